/*
 * Connects DesignerListFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches debouncing click listeners that call
 * the fragment's handler methods. The clickable views are also kept here so unbind can detach
 * their listeners. unbind clears the fragment fields and those listeners, and a second call
 * throws.
 */
package com.dorvavel.sxk.role.dealer.index.fragment;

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

public class DesignerListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeat unbind detects this and throws.
   */
  private DesignerListFragment target;

  /**
   * Held only so unbind can remove the click listener from the view it was attached to.
   */
  private View view7f09019a;

  private View view7f090595;

  private View view7f090597;

  private View view7f090660;

  private View view7f090268;

  @UiThread
  public DesignerListFragment_ViewBinding(final DesignerListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type, so layout mismatches surface at bind time.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // designerType is both a field and a click target, so the view is found once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.designerType, "field 'designerType' and method 'designerType'");
    target.designerType = Utils.castView(view, R.id.designerType, "field 'designerType'", TextView.class);
    view7f09019a = view;
    // DebouncingOnClickListener ignores repeat clicks until the first has been handled, so a quick
    // double tap opens one menu rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.designerType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceArea, "field 'serviceAreaTv' and method 'designerServiceArea'");
    target.serviceAreaTv = Utils.castView(view, R.id.serviceArea, "field 'serviceAreaTv'", TextView.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.designerServiceArea(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servicePrice, "field 'servicePrice' and method 'designerServicePrice'");
    target.servicePrice = Utils.castView(view, R.id.servicePrice, "field 'servicePrice'", TextView.class);
    view7f090597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.designerServicePrice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'openCitySelect'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view7f090660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCitySelect(p0);
      }
    });
    // image_find has no field on the fragment; it is looked up only to attach the findDesigner
    // click.
    view = Utils.findRequiredView(source, R.id.image_find, "method 'findDesigner'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findDesigner(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later call hits the exception above.
    this.target = null;

    target.list = null;
    target.refreshView = null;
    target.designerType = null;
    target.serviceAreaTv = null;
    target.servicePrice = null;
    target.tv_city = null;

    // Each listener is removed so these views no longer call back into the fragment after unbind.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f090660.setOnClickListener(null);
    view7f090660 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
