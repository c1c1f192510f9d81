/*
 * Callback reporting a click with a selection flag, the view, a status and a count.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface OnClickListenterModel {
    void onItemClick(boolean isSelected, View view, int status, int count);
}
