/*
 * Callback reporting a click with the view, its position and an int status.
 */
package com.dorvavel.sxk.listener;

import android.view.View;

public interface CoiceClassReturnDataLister {
    void OnCLick(View view, int position, int status);
}
