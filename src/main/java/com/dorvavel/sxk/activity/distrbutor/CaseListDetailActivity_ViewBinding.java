/*
 * Connects CaseListDetailActivity to its layout. The constructors look up the image, title, tag
 * and WebView by id in a root view, store them on the activity and route the back-button tap to
 * returnbackactivity. unbind clears these references and may be called only once.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CaseListDetailActivity_ViewBinding implements Unbinder {
  private CaseListDetailActivity target;

  private View view7f090560;

  public CaseListDetailActivity_ViewBinding(CaseListDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CaseListDetailActivity_ViewBinding(final CaseListDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the layout lacks the id or the view has a
    // different type.
    target.image_conetnt = Utils.findRequiredViewAsType(source, R.id.image_conetnt, "field 'image_conetnt'", ImageView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.mwebview = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mwebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.reurn_back, "method 'returnbackactivity'");
    // Kept so unbind can detach the listener.
    view7f090560 = view;
    // Debounced so rapid repeated taps do not call returnbackactivity more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    CaseListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.image_conetnt = null;
    target.tv_titlename = null;
    target.tv_tag = null;
    target.mwebview = null;

    // Detaching the listener stops the back view from keeping a reference to the activity through
    // the click callback.
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
  }
}
