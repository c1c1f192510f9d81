/*
 * Binds CommentListDataActivity's annotated view fields to the views with matching ids and sends
 * back-button clicks to returnbackactivity. unbind reverses all of this. Binding has to run after
 * the layout is set, because the required lookups throw when an id is not found.
 */
package com.dorvavel.sxk.activity.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class CommentListDataActivity_ViewBinding implements Unbinder {
  private CommentListDataActivity target;

  /**
   * Keeps a reference to the back button so unbind can detach its listener.
   */
  private View view7f09027b;

  public CommentListDataActivity_ViewBinding(CommentListDataActivity target) {
    // Searches the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CommentListDataActivity_ViewBinding(final CommentListDataActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_comment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerview_comment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    CommentListDataActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a repeated unbind call be detected.
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_comment = null;
    target.refreshLayout = null;
    target.lin_nulldata = null;

    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
