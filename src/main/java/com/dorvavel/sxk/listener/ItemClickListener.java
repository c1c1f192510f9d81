/*
 * Callback reporting a click on an item with its view and position.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface ItemClickListener {
    void itemClick(View view, int position);
}
