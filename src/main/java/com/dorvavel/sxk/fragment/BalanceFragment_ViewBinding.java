/*
 * Binds BalanceFragment's list and refresh layout fields from the inflated view and clears them
 * again on unbind. The constructor fails if either view id is absent, and unbind may run only
 * once.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    target.recyclerview_myprojrct = Utils.findRequiredViewAsType(source, R.id.recyclerview_orderlist, "field 'recyclerview_myprojrct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_myprojrct = null;
    target.refreshLayout = null;
  }
}
