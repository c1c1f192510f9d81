/*
 * Looks up the activity's bound fields inside a root view and wires the back button's click to
 * back(). The single-argument constructor searches the activity window's decor view. unbind clears
 * every field and the click listener, and a second call throws.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class DesignerCommentListActivity_ViewBinding implements Unbinder {
  private DesignerCommentListActivity target;

  /**
   * The back-button view is kept so unbind can detach its click listener.
   */
  private View view7f09027b;

  public DesignerCommentListActivity_ViewBinding(DesignerCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignerCommentListActivity_ViewBinding(final DesignerCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view7f09027b = view;
    // The DebouncingOnClickListener ignores rapid repeated taps before forwarding the click to
    // back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignerCommentListActivity target = this.target;
    // The null target marks bindings already released, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listView = null;
    target.nullView = null;
    target.tv_titleName = null;

    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
