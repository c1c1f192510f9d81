/*
 * Binds MyFollowFragment's two view fields from the inflated layout and clears them on unbind.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class MyFollowFragment_ViewBinding implements Unbinder {
  private MyFollowFragment target;

  /**
   * Each lookup throws if the view is missing or has another type.
   */
  public MyFollowFragment_ViewBinding(MyFollowFragment target, View source) {
    this.target = target;

    target.recyclerview_orderlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_orderlist, "field 'recyclerview_orderlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_orderlist = null;
    target.refreshLayout = null;
  }
}
