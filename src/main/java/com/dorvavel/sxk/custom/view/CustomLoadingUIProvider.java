/*
 * Provides the loading indicator for an image viewer: a centred ImageView whose drawable runs as a
 * frame animation. start shows the view and starts the animation, and stop halts it and hides the
 * view. Both casts require the dice_action drawable to be an AnimationDrawable, and the view
 * passed in to be one returned by initialView.
 */
package com.dorvavel.sxk.custom.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import com.dorvavel.sxk.R;

public class CustomLoadingUIProvider implements ImageWatcher.LoadingUIProvider{
    /**
     * One params instance per provider, reused by each view initialView creates.
     */
    private final FrameLayout.LayoutParams lpCenterInParent = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    public View initialView(Context context) {
        ImageView loadingIndicator = new ImageView(context);
        lpCenterInParent.gravity = Gravity.CENTER;
        loadingIndicator.setLayoutParams(lpCenterInParent);
        loadingIndicator.setImageResource(R.drawable.dice_action);
        return loadingIndicator;
    }

    @Override
    public void start(View view) {
        view.setVisibility(View.VISIBLE);
        ((AnimationDrawable) ((ImageView) view).getDrawable()).start();
    }

    @Override
    public void stop(View view) {
        ((AnimationDrawable) ((ImageView) view).getDrawable()).stop();
        // GONE rather than INVISIBLE, so the stopped indicator takes no layout space.
        view.setVisibility(View.GONE);
    }
}
