/*
 * Binds CompanyInfoOneFragmentNew's annotated fields and click handlers to views found in a source
 * view. The constructor looks up each required id, assigns it to the target, and attaches
 * debouncing click listeners that forward to selectType, selectCarrBag, next and companySubmit.
 * unbind nulls the target's fields, removes those listeners and drops its own references, and it
 * may run only once.
 */
package com.dorvavel.sxk.role.dealer.user.fargment.newfargment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoOneFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private CompanyInfoOneFragmentNew target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners.
   */
  private View companyTypeClickView;
  private View carryBagClickView;
  private View nextClickView;
  private View companySubmitClickView;

  public CompanyInfoOneFragmentNew_ViewBinding(final CompanyInfoOneFragmentNew target, View source) {
    this.target = target;

    View view;
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", EditText.class);
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edtCompanyAddress, "field 'edtCompanyAddress'", EditText.class);
    target.edtContactPerson = Utils.findRequiredViewAsType(source, R.id.edtContactPerson, "field 'edtContactPerson'", EditText.class);
    target.edtContactNumber = Utils.findRequiredViewAsType(source, R.id.edtContactNumber, "field 'edtContactNumber'", EditText.class);
    // findRequiredView fails if the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.edtCompanyType, "field 'edtCompanyType' and method 'selectType'");
    target.edtCompanyType = Utils.castView(view, R.id.edtCompanyType, "field 'edtCompanyType'", TextView.class);
    companyTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CarryBag, "field 'CarryBag' and method 'selectCarrBag'");
    target.CarryBag = Utils.castView(view, R.id.CarryBag, "field 'CarryBag'", TextView.class);
    carryBagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCarrBag(p0);
      }
    });
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.companyIntroduce, "field 'companyIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    // companySubmit has a handler but no field, so the view is kept only in
    // companySubmitClickView.
    view = Utils.findRequiredView(source, R.id.companySubmit, "method 'companySubmit'");
    companySubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companySubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoOneFragmentNew target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCompanyName = null;
    target.edtCompanyAddress = null;
    target.edtContactPerson = null;
    target.edtContactNumber = null;
    target.edtCompanyType = null;
    target.CarryBag = null;
    target.companyIntroduce = null;
    target.next = null;

    // Removing each listener drops the anonymous class's reference to target, so the fragment is
    // no longer reachable through its views.
    companyTypeClickView.setOnClickListener(null);
    companyTypeClickView = null;
    carryBagClickView.setOnClickListener(null);
    carryBagClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    companySubmitClickView.setOnClickListener(null);
    companySubmitClickView = null;
  }
}
