/*
 * Looks up DistributorListFragment's recycler, refresh layout and empty-data view by id and
 * assigns them to its fields, and each lookup must succeed. unbind clears those fields once and
 * throws if it is called again.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class DistributorListFragment_ViewBinding implements Unbinder {
  private DistributorListFragment target;

  public DistributorListFragment_ViewBinding(DistributorListFragment target, View source) {
    this.target = target;

    target.recyclerview_orderlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_orderlist, "field 'recyclerview_orderlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistributorListFragment target = this.target;
    // The first unbind nulls target, so a repeated call is caught here instead of running a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_orderlist = null;
    target.refreshLayout = null;
    target.lin_nulldata = null;
  }
}
