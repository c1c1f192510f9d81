/*
 * ButterKnife view binding for WithdrawRecodeFragment. The constructor looks up the refresh
 * layout, list and placeholder by id in the given root view and assigns them to the fragment's
 * fields, failing if a required view is absent. unbind sets those fields back to null and may run
 * only once per binding.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class WithdrawRecodeFragment_ViewBinding implements Unbinder {
  private WithdrawRecodeFragment target;

  public WithdrawRecodeFragment_ViewBinding(WithdrawRecodeFragment target, View source) {
    this.target = target;

    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srfRefresh, "field 'srfRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The placeholder is bound as a plain View because the fragment only toggles its visibility.
    target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
  }

  @Override
  public void unbind() {
    WithdrawRecodeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srfRefresh = null;
    target.rvList = null;
    target.nullView = null;
  }
}
