/*
 * Binds PropertyCooperationActivity's views by id and routes a tap on the back image to back(View)
 * through a debouncing click listener. The one-argument constructor uses the window's decor view
 * as the search root. A missing required view makes binding throw. unbind clears the four view
 * fields and the stored back view. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.dorvavel.sxk.role.property.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class PropertyCooperationActivity_ViewBinding implements Unbinder {
  private PropertyCooperationActivity target;

  /**
   * Holds the back view so that unbind can detach its listener.
   */
  private View view2131296891;

  public PropertyCooperationActivity_ViewBinding(PropertyCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyCooperationActivity_ViewBinding(final PropertyCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNullDataView = Utils.findRequiredView(source, R.id.view_null_data, "field 'mNullDataView'");
    target.cooperationRefresh = Utils.findRequiredViewAsType(source, R.id.cooperationRefresh, "field 'cooperationRefresh'", SmartRefreshLayout.class);
    target.cooperationList = Utils.findRequiredViewAsType(source, R.id.cooperationList, "field 'cooperationList'", RecyclerView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyCooperationActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNullDataView = null;
    target.cooperationRefresh = null;
    target.cooperationList = null;
    target.tvTitleName = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
