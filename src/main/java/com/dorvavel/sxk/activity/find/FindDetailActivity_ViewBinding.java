/*
 * Finds the activity's views in a root view, assigns them to its fields, and attaches its click
 * handlers; unbind undoes both. Each lookup is required, so a missing id or a view of the wrong
 * type fails while this object is constructed. tv_rightdata is both a field and the share trigger,
 * and lin_comment and tv_comment both call ShowComment.
 */
package com.dorvavel.sxk.activity.find;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dorvavel.sxk.R;

public class FindDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind so that a second unbind can be detected.
   */
  private FindDetailActivity target;

  /**
   * view7f0906e2 and the four View fields below it hold the click views so unbind can remove their
   * listeners.
   */
  private View view7f0906e2;

  private View view7f090367;

  private View view7f09027b;

  private View view7f09032b;

  private View view7f090663;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mwebview = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mwebview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    target.tv_zansize = Utils.findRequiredViewAsType(source, R.id.tv_zansize, "field 'tv_zansize'", TextView.class);
    target.image_zan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'image_zan'", ImageView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    // A single lookup serves both the field and the share click, and the view is cast to TextView
    // only for the field.
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "field 'tv_rightdata' and method 'openShare'");
    target.tv_rightdata = Utils.castView(view, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
    view7f0906e2 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one before it
    // reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShare(p0);
      }
    });
    target.rl_cb = Utils.findRequiredViewAsType(source, R.id.rl_cb, "field 'rl_cb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_zan, "method 'linzan'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linzan();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_comment, "method 'ShowComment'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowComment();
      }
    });
    // A second view bound to the same ShowComment handler as lin_comment.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'ShowComment'");
    view7f090663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowComment();
      }
    });
  }

  @Override
  public void unbind() {
    FindDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mwebview = null;
    target.tv_title = null;
    target.banner = null;
    target.tv_commentcount = null;
    target.tv_zansize = null;
    target.image_zan = null;
    target.detailPlayer = null;
    target.tv_rightdata = null;
    target.rl_cb = null;

    // Removing the listeners stops these views from reaching the activity through their click
    // handlers.
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
  }
}
