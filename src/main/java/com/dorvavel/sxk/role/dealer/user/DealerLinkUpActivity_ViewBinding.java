/*
 * Connects DealerLinkUpActivity to its layout by finding each bound view by id inside a root view
 * and storing it in the matching field, then routes clicks on the return-back view to target.back,
 * which takes no view argument. The one-argument constructor passes the activity window's decor
 * view as that root. unbind clears all five view fields and removes the click listener, so the
 * activity keeps no view references afterwards.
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

public class DealerLinkUpActivity_ViewBinding implements Unbinder {
  private DealerLinkUpActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View view2131296891;

  @UiThread
  public DealerLinkUpActivity_ViewBinding(DealerLinkUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerLinkUpActivity_ViewBinding(final DealerLinkUpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mLinkUpRefresh = Utils.findRequiredViewAsType(source, R.id.linkUpRefresh, "field 'mLinkUpRefresh'", SmartRefreshLayout.class);
    target.mLinkUpList = Utils.findRequiredViewAsType(source, R.id.linkUpList, "field 'mLinkUpList'", RecyclerView.class);
    target.nullDataHint = Utils.findRequiredViewAsType(source, R.id.nullDataHint, "field 'nullDataHint'", TextView.class);
    target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view2131296891 = view;
    // The debouncing listener drops a click that follows another too closely, so one quick double
    // tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerLinkUpActivity target = this.target;
    // Throws on a second unbind because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mLinkUpRefresh = null;
    target.mLinkUpList = null;
    target.nullDataHint = null;
    target.nullView = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
