/*
 * Integer codes for four kinds of chat list item, numbered 0 to 3.
 */
package com.dorvavel.sxk.contans;

public interface ChatItemType {
    int PUBLISH = 0;
    int CHAT = 1;
    int NOTICE = 2;
    int LOOK_PERSON = 3;
}
