/*
 * Callback reporting an item click with its view and position through ItemOnclick.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface ListOnClickListener {
    void ItemOnclick(View view, int postion);
}
