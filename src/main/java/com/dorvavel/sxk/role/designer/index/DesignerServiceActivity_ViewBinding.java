/*
 * Binds DesignerServiceActivity's views with ButterKnife. The constructor looks up six TextViews
 * by id, stores them in the activity's fields, and wires the back button to the activity's back
 * method. unbind later undoes both. The constructor must run after the activity's layout is set,
 * because each required lookup throws if its id is absent.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class DesignerServiceActivity_ViewBinding implements Unbinder {
  private DesignerServiceActivity target;

  private View view7f09027b;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public DesignerServiceActivity_ViewBinding(DesignerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignerServiceActivity_ViewBinding(final DesignerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.serviceArea = Utils.findRequiredViewAsType(source, R.id.serviceArea, "field 'serviceArea'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.servicePrice, "field 'servicePrice'", TextView.class);
    target.serviceScope = Utils.findRequiredViewAsType(source, R.id.serviceScope, "field 'serviceScope'", TextView.class);
    target.adeptStyle = Utils.findRequiredViewAsType(source, R.id.adeptStyle, "field 'adeptStyle'", TextView.class);
    target.serviceIntroduce = Utils.findRequiredViewAsType(source, R.id.serviceIntroduce, "field 'serviceIntroduce'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view7f09027b = view;
    // The debouncing listener suppresses a rapid second tap, so one tap reaches back only once,
    // with the clicked view passed along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignerServiceActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceArea = null;
    target.servicePrice = null;
    target.serviceScope = null;
    target.adeptStyle = null;
    target.serviceIntroduce = null;
    target.tv_titleName = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // activity.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
