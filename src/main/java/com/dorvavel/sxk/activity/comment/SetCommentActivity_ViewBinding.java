/*
 * Binds SetCommentActivity's annotated view fields to the views with matching ids and routes
 * clicks to its handlers. The publish button sends clicks to setCommentdata and the back button
 * sends clicks to returnbackactivity. unbind nulls the fields and detaches both listeners, and it
 * can run only once.
 */
package com.dorvavel.sxk.activity.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class SetCommentActivity_ViewBinding implements Unbinder {
  private SetCommentActivity target;

  /**
   * Both clicked views are kept so unbind can remove their listeners.
   */
  private View tvRightDataView;
  private View imageReturnBackView;

  public SetCommentActivity_ViewBinding(SetCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetCommentActivity_ViewBinding(final SetCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // One lookup serves both the tv_rightdata field and its click handler, so the view is then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "field 'tv_rightdata' and method 'setCommentdata'");
    target.tv_rightdata = Utils.castView(view, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
    tvRightDataView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommentdata();
      }
    });
    target.recyclerview_comment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerview_comment'", RecyclerView.class);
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
    SetCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.tv_rightdata = null;
    target.recyclerview_comment = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvRightDataView.setOnClickListener(null);
    tvRightDataView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
