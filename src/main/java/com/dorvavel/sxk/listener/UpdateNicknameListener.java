/*
 * Callback that hands one string back through OnDataReturn.
 */
package com.dorvavel.sxk.listener;

public interface UpdateNicknameListener {

   void  OnDataReturn(String title);
}
