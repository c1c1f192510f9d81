/*
 * Draws a row of page-indicator dots as ImageViews, each a 6dp square. reset rebuilds the dots for
 * a page count and marks one. select then only swaps the images of the existing dots, so it does
 * nothing until reset has built at least two.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout {
    private final List<ImageView> dotList = new ArrayList<ImageView>();
    private final int size;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts 6dp to pixels, rounded to nearest; at density 3 this gives (int)18.5 = 18.
        size = (int) (dm.density * 6 + 0.5);
        setPadding(size, 0, 0, 0);
    }

    public void reset(int count, int current, int src_normal, int src_select) {
        if (count < 0)
            count = 0;
        // current may equal count; then no index matches and every dot shows src_normal.
        if (current > count)
            current = count;

        dotList.clear();
        removeAllViewsInLayout();

        // A single page shows no dots, so count 0 or 1 leaves the view empty.
        if (count > 1) {
            LayoutParams p = new LayoutParams(size, size);
            p.setMargins(0, 0, size, 0);
            for (int i = 0; i < count; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setLayoutParams(p);
                iv.setImageResource(i == current ? src_select : src_normal);
                dotList.add(iv);
                addView(iv);
            }
        }
    }

    public void select(int current, int src_normal, int src_select) {
        if (dotList.size() == 0)
            return;
        // Wraps the index, so with 3 dots current 4 selects dot 1; a negative current matches no
        // dot.
        current %= dotList.size();
        for (int i = 0; i < dotList.size(); i++) {
            dotList.get(i).setImageResource(i == current ? src_select : src_normal);
        }
    }
}
