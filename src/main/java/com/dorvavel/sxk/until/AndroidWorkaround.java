/*
 * assistActivity attaches a global layout listener to the given view and keeps no reference to the
 * new instance, which the listener keeps alive. On every layout pass, resizeContent reads the
 * visible window frame and, when its bottom changes, sets the view's layout height to that value.
 * checkDeviceHasNavigationBar works on its own and reads the platform's config_showNavigationBar
 * boolean resource.
 */
package com.dorvavel.sxk.until;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the content above a software navigation bar: the content view's height follows the
 * visible part of the window.
 */
public class AndroidWorkaround {
    private final View mContent;
    private int mUsableHeight;

    private AndroidWorkaround(View content) {
        mContent = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    private void resizeContent() {
        Rect r = new Rect();
        mContent.getWindowVisibleDisplayFrame(r);
        // Uses bottom, not the frame's height, so space above the visible frame, such as a status
        // bar, is still counted in the height.
        int height = r.bottom;
        ViewGroup.LayoutParams params = mContent.getLayoutParams();
        // Comparing with mUsableHeight keeps the requestLayout below from starting another resize
        // on the next layout pass.
        if (height > 0 && height != mUsableHeight && params != null) {
            params.height = height;
            mContent.requestLayout();
            mUsableHeight = height;
        }
    }

    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, and that case counts as having
        // no bar.
        return id > 0 && rs.getBoolean(id);
    }
}
