/*
 * Callback reporting an item click with a selection flag, the view and its position.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface OnViewItemClickListener {
    void onItemClick(boolean isSelected, View view, int position);
}
