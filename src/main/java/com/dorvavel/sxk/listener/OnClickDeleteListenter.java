/*
 * Callback reporting a click with its view, an int status and a count.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface OnClickDeleteListenter {
    /**
     * 点击事件
     *
     * @param view
     */
    void onItemClick(View view, int status, int count);
}
