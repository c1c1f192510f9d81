/*
 * Connects PropertyLinkUpActivity's annotated view fields to views found by id under a root view,
 * and routes clicks on the back image to back(). unbind reverses both, clearing the fields and
 * detaching the listener.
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

public class PropertyLinkUpActivity_ViewBinding implements Unbinder {
  private PropertyLinkUpActivity target;

  private View view7f09027b;

  public PropertyLinkUpActivity_ViewBinding(PropertyLinkUpActivity target) {
    // An activity is bound against its window's decor view, so every id is looked up in the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails immediately if the id is missing or the view has the wrong type,
   * so a layout that drops one of these ids breaks the screen at bind time.
   */
  public PropertyLinkUpActivity_ViewBinding(final PropertyLinkUpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mLinkUpRefresh = Utils.findRequiredViewAsType(source, R.id.linkUpRefresh, "field 'mLinkUpRefresh'", SmartRefreshLayout.class);
    target.mLinkUpList = Utils.findRequiredViewAsType(source, R.id.linkUpList, "field 'mLinkUpList'", RecyclerView.class);
    target.nullDataHint = Utils.findRequiredViewAsType(source, R.id.nullDataHint, "field 'nullDataHint'", TextView.class);
    target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view7f09027b = view;
    // The debouncing listener swallows rapid repeat taps, so back() is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PropertyLinkUpActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mLinkUpRefresh = null;
    target.mLinkUpList = null;
    target.nullDataHint = null;
    target.nullView = null;

    // Removes the listener so the view no longer holds the anonymous listener that refers to the
    // activity.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
