/*
 * Connects CaseListActivity to its layout. The constructors look up each annotated view by id in a
 * root view, store it on the activity and attach the back-button click. unbind reverses this, and
 * it may be called only once.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class CaseListActivity_ViewBinding implements Unbinder {
  private CaseListActivity target;

  private View view7f09027b;

  public CaseListActivity_ViewBinding(CaseListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CaseListActivity_ViewBinding(final CaseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the layout lacks the id or the view has a different
    // type.
    target.recyclerview_caselist = Utils.findRequiredViewAsType(source, R.id.recyclerview_caselist, "field 'recyclerview_caselist'", RecyclerView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    // Kept so unbind can remove the click listener later.
    view7f09027b = view;
    // Debounced so several rapid taps do not call returnbackactivity repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    CaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.recyclerview_caselist = null;
    target.tv_titlename = null;
    target.refreshLayout = null;

    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
