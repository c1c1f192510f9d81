/*
 * Both values come in pixels from the context's resource DisplayMetrics, with no dp conversion.
 */
package com.dorvavel.sxk.until;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DisplayUtils {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
