/*
 * Does the same wiring for WebViewActivity: it binds the web view and title fields and sends
 * back-button clicks to returnbackactivity through a debouncing listener. The root is either the
 * window's decor view or the given view. unbind nulls the fields, detaches the listener, and
 * throws if it is called twice.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View imageReturnBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mwebview = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mwebview'", WebView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mwebview = null;
    target.tv_titlename = null;

    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
