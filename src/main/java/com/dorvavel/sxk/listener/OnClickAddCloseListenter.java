/*
 * Callback reporting a click with its view, position, an int status, a count and a stock count.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface OnClickAddCloseListenter {
    /**
     * 点击事件
     *
     * @param view
     */
    void onItemClick(View view, int position, int status, int count,int stockCount);
}
