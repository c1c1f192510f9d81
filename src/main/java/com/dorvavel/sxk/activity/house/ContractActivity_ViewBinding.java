/*
 * Connects ContractActivity to its layout: it finds five views by id, assigns them to the
 * activity's fields and installs debouncing click listeners that call submitdata, checkclick and
 * returnbackactivity. The three clicked views are kept in fields so unbind can remove their
 * listeners after clearing the activity's references. unbind may run only once.
 */
package com.dorvavel.sxk.activity.house;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * One field per clicked view, held only so unbind can detach that view's listener.
   */
  private View view7f0903d1;

  private View view7f090324;

  private View view7f09027b;

  public ContractActivity_ViewBinding(ContractActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    // ojbk_btn is both a bound field and a click target, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.ojbk_btn, "field 'ojbk_btn' and method 'submitdata'");
    target.ojbk_btn = Utils.castView(view, R.id.ojbk_btn, "field 'ojbk_btn'", Button.class);
    view7f0903d1 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // calls submitdata once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitdata();
      }
    });
    target.mwebview = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mwebview'", WebView.class);
    target.tv_agreemment = Utils.findRequiredViewAsType(source, R.id.tv_agreemment, "field 'tv_agreemment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_check, "method 'checkclick'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.check_box = null;
    target.ojbk_btn = null;
    target.mwebview = null;
    target.tv_agreemment = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
