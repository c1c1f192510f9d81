/*
 * Callback with one argument-free Onclick method, called when a click is reported.
 */
package com.dorvavel.sxk.listener;

public interface DialogClickListener {
    void Onclick();
}
