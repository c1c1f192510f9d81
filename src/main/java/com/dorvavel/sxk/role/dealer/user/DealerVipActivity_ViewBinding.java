/*
 * Binds DealerVipActivity's layout views into its fields and wires two click handlers, then undoes
 * all of it on unbind. The constructor looks up each required view by id in the source view and
 * casts it to the field's type. The recharge button and the back arrow each get a debouncing
 * listener, and their views are kept in fields so unbind can detach the listeners. unbind clears
 * the target first, so a second call throws.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class DealerVipActivity_ViewBinding implements Unbinder {
  private DealerVipActivity target;

  /**
   * Keeps the recharge button's view, which also becomes vipSubmit, so unbind can remove its click
   * listener.
   */
  private View view7f0902a5;

  /**
   * Keeps the back-arrow view; it is not stored on the activity and is held only so unbind can
   * detach its listener.
   */
  private View view7f090581;

  public DealerVipActivity_ViewBinding(DealerVipActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DealerVipActivity_ViewBinding(final DealerVipActivity target, View source) {
    this.target = target;

    View view;
    target.vipRootView = Utils.findRequiredViewAsType(source, R.id.vipRootView, "field 'vipRootView'", ConstraintLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.vipCount = Utils.findRequiredViewAsType(source, R.id.vipCount, "field 'vipCount'", TextView.class);
    target.vipExpireTime = Utils.findRequiredViewAsType(source, R.id.vipExpireTime, "field 'vipExpireTime'", TextView.class);
    target.vipWarn1 = Utils.findRequiredViewAsType(source, R.id.vipWarn1, "field 'vipWarn1'", TextView.class);
    // The button is found once as a plain View so the same reference can be cast into vipSubmit
    // and given the listener; the description text is used in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.vipSubmit, "field 'vipSubmit' and method 'recharge'");
    target.vipSubmit = Utils.castView(view, R.id.vipSubmit, "field 'vipSubmit'", Button.class);
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    target.vipExclusiveListTitle = Utils.findRequiredViewAsType(source, R.id.vipExclusiveListTitle, "field 'vipExclusiveListTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike recharge, back receives the clicked view.
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealerVipActivity target = this.target;
    // Nulling the field before clearing makes a repeated unbind fail fast instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipRootView = null;
    target.tv_titlename = null;
    target.vipCount = null;
    target.vipExpireTime = null;
    target.vipWarn1 = null;
    target.vipSubmit = null;
    target.vipExclusiveListTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
  }
}
