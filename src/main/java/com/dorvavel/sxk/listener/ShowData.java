/*
 * Callback with a single argument-free showData method that the caller triggers.
 */
package com.dorvavel.sxk.listener;

public interface ShowData {
    void showData();
}
