/*
 * Binds HelpCheckInActivity's one title field and routes taps on the back icon to
 * returnBackActivity. unbind reverses both actions and may only be called once.
 */
package com.dorvavel.sxk.activity.house;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class HelpCheckInActivity_ViewBinding implements Unbinder {
  private HelpCheckInActivity target;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view7f09027b;

  public HelpCheckInActivity_ViewBinding(HelpCheckInActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCheckInActivity_ViewBinding(final HelpCheckInActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // The back icon is only a click target, so no field is bound for it.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnBackActivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBackActivity();
      }
    });
  }

  @Override
  public void unbind() {
    HelpCheckInActivity target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;

    // Removing the listener drops the back icon's reference to the activity.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
