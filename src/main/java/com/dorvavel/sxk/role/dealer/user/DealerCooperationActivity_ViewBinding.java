/*
 * Connects DealerCooperationActivity to its layout by looking up each bound view by id in a root
 * view and assigning it to the matching field, and routes clicks on the return-back view to
 * target.back. The single-argument constructor uses the activity window's decor view as that root.
 * unbind reverses every assignment and detaches the click listener, so the activity stops holding
 * views once it is called.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class DealerCooperationActivity_ViewBinding implements Unbinder {
  private DealerCooperationActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131296891;

  @UiThread
  public DealerCooperationActivity_ViewBinding(DealerCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerCooperationActivity_ViewBinding(final DealerCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNullDataView = Utils.findRequiredView(source, R.id.view_null_data, "field 'mNullDataView'");
    target.cooperationRefresh = Utils.findRequiredViewAsType(source, R.id.cooperationRefresh, "field 'cooperationRefresh'", SmartRefreshLayout.class);
    target.cooperationList = Utils.findRequiredViewAsType(source, R.id.cooperationList, "field 'cooperationList'", RecyclerView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view2131296891 = view;
    // A debouncing listener ignores a second click that arrives right after the first, so a quick
    // double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerCooperationActivity target = this.target;
    // A second unbind fails here, because target is set to null at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNullDataView = null;
    target.cooperationRefresh = null;
    target.cooperationList = null;
    target.tv_titlename = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
