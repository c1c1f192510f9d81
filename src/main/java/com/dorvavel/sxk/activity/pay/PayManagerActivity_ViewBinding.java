/*
 * Connects PayManagerActivity's annotated fields and click methods to views found by ID under a
 * source view, and undoes this in unbind. The constructor looks up each view, casts the ones
 * stored in fields, and attaches a listener that forwards to choicePay, Submitdata or
 * returnbackactivity. Each clickable view is also kept in a field here so unbind can detach its
 * listener. unbind clears the activity's view fields and listeners and may run only once.
 */
package com.dorvavel.sxk.activity.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class PayManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayManagerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296484;

  private View view2131296485;

  private View view2131296486;

  private View view2131297119;

  private View view2131296891;

  private View view2131297031;

  private View view2131297035;

  private View view2131297036;

  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayManagerActivity_ViewBinding(final PayManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an ID is absent, so every view bound here must exist in the
    // layout.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_box1, "field 'box1' and method 'choicePay'");
    target.box1 = Utils.castView(view, R.id.check_box1, "field 'box1'", CheckBox.class);
    view2131296484 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a rapid
    // second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Box clicks and row clicks share choicePay, which switches on p0's ID.
        target.choicePay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box2, "field 'box2' and method 'choicePay'");
    target.box2 = Utils.castView(view, R.id.check_box2, "field 'box2'", CheckBox.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box3, "field 'box3' and method 'choicePay'");
    target.box3 = Utils.castView(view, R.id.check_box3, "field 'box3'", CheckBox.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePay(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_submitdata, "field 'lin_submitdata' and method 'Submitdata'");
    target.lin_submitdata = Utils.castView(view, R.id.lin_submitdata, "field 'lin_submitdata'", LinearLayout.class);
    view2131297119 = view;
    // The pay button calls Submitdata, which takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submitdata();
      }
    });
    // The back image has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_1, "method 'choicePay'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_2, "method 'choicePay'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_3, "method 'choicePay'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayManagerActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.box1 = null;
    target.box2 = null;
    target.box3 = null;
    target.tv_price = null;
    target.lin_submitdata = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
