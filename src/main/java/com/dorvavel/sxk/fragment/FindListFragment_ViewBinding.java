/*
 * Binds FindListFragment's four view fields from an inflated layout and clears them again on
 * unbind.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class FindListFragment_ViewBinding implements Unbinder {
  private FindListFragment target;

  public FindListFragment_ViewBinding(FindListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all four views.
    target.rl_cb = Utils.findRequiredViewAsType(source, R.id.rl_cb, "field 'rl_cb'", RelativeLayout.class);
    target.recyclerview_findlist = Utils.findRequiredViewAsType(source, R.id.recyclerview_findlist, "field 'recyclerview_findlist'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindListFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbinding.
    target.rl_cb = null;
    target.recyclerview_findlist = null;
    target.banner = null;
    target.refreshLayout = null;
  }
}
