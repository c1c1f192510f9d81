/*
 * Supplies an image viewer's page indicator: a dot row pinned bottom-centre, 50dp above the bottom
 * edge. initialView creates the indicator and clears the layout flag. The first page change then
 * builds the dots for the list size, and later changes only move the highlight. initialView must
 * therefore run before onPageChanged, which uses the indicator it stores.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import byc.imagewatcher.ImageWatcher;

import com.dorvavel.sxk.R;

import java.util.List;

public class CustomDotIndexProvider implements ImageWatcher.IndexProvider{
    private IndicatorView indicatorView;
    /**
     * False until the dots have been built for the current indicator; set back to false each time
     * a new indicator view is created.
     */
    private boolean initLayout;

    @Override
    public View initialView(Context context) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        indicatorView = new IndicatorView(context);
        indicatorView.setLayoutParams(lp);

        // Converts 50dp to pixels and rounds to nearest: a density of 2.0 gives 100.5, truncated
        // to 100 px. The margin is set on the same params object already attached to the view, so
        // it still takes effect.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        lp.setMargins(0, 0, 0, (int) (dm.density * 50 + 0.5));

        initLayout = false;
        return indicatorView;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList) {
        // The first call passes the total count and the starting position to reset. Every later
        // call only passes the new position to select, with the same grey and yellow oval
        // drawables.
        if (! initLayout) {
            initLayout = true;
            indicatorView.reset(dataList.size(), position,
                    R.drawable.b_gray_dcdcdc_oval, R.drawable.b_yellow_ffb100_oval);
        } else {
            indicatorView.select(position,
                    R.drawable.b_gray_dcdcdc_oval, R.drawable.b_yellow_ffb100_oval);
        }
    }
}
