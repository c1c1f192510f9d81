/*
 * Wires MyGeneralizeActivity's three click targets under a root view to its myCard, myEarnings and
 * back methods, and removes those listeners in unbind. No activity fields are set here, because
 * the activity declares only click handlers. Each clicked view is kept in a field of this object
 * only so that unbind can detach its listener.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class MyGeneralizeActivity_ViewBinding implements Unbinder {
  private MyGeneralizeActivity target;

  private View view7f090290;

  private View view7f090165;

  private View view7f09037b;

  public MyGeneralizeActivity_ViewBinding(MyGeneralizeActivity target) {
    // Uses the window's decor view as the root, so each of the three ids must be in the activity's
    // view tree or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyGeneralizeActivity_ViewBinding(final MyGeneralizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.generalizeBusinessCard, "method 'myCard'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earnings, "method 'myEarnings'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myEarnings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGeneralizeActivity target = this.target;
    // A second unbind throws here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
  }
}
