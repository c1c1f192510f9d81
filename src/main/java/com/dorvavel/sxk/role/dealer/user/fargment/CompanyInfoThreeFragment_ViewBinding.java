/*
 * Connects the company-info step fragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's handlers. Utils lookups throw when an id is missing from the layout,
 * so layout ids and these calls must change together. unbind() undoes this work and may run only
 * once.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses null to detect a second call.
   */
  private CompanyInfoThreeFragment target;

  /**
   * The clickable views are kept so that unbind() can remove their listeners.
   */
  private View viewDeadlineStart;

  private View viewDeadlineEnd;

  private View viewNext;

  private View viewCreateTime;

  private View viewCompanyType;

  public CompanyInfoThreeFragment_ViewBinding(final CompanyInfoThreeFragment target, View source) {
    this.target = target;

    View view;
    // The companyCreateTimeView field comes from companyCreateTimeShow, while the date picker's
    // click target is the separate companyCreateTimeView id bound further down.
    target.companyCreateTimeView = Utils.findRequiredViewAsType(source, R.id.companyCreateTimeShow, "field 'companyCreateTimeView'", TextView.class);
    target.companyTypeShow = Utils.findRequiredViewAsType(source, R.id.companyTypeShow, "field 'companyTypeShow'", TextView.class);
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edtCompanyAddress, "field 'edtCompanyAddress'", EditText.class);
    target.edtCompanyCreateMoney = Utils.findRequiredViewAsType(source, R.id.edtCompanyCreateMoney, "field 'edtCompanyCreateMoney'", EditText.class);
    target.edtCompanyOffice = Utils.findRequiredViewAsType(source, R.id.edtCompanyOffice, "field 'edtCompanyOffice'", EditText.class);
    target.companySizeText = Utils.findRequiredViewAsType(source, R.id.companySizeText, "field 'companySizeText'", EditText.class);
    // The start and end term views are both fields and click targets, so one lookup feeds both
    // castView and the listener.
    view = Utils.findRequiredView(source, R.id.companyDeadlineStart, "field 'companyDeadlineStart' and method 'companyDeadlineStart'");
    target.companyDeadlineStart = Utils.castView(view, R.id.companyDeadlineStart, "field 'companyDeadlineStart'", TextView.class);
    viewDeadlineStart = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyDeadlineStart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyDeadlineEnd, "field 'companyDeadlineEnd' and method 'companyDeadlineEnd'");
    target.companyDeadlineEnd = Utils.castView(view, R.id.companyDeadlineEnd, "field 'companyDeadlineEnd'", TextView.class);
    viewDeadlineEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyDeadlineEnd(p0);
      }
    });
    // The next, companyCreateTimeView and companyTypeView ids have no matching fields, only
    // listeners.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyCreateTimeView, "method 'selectCreateTime'");
    viewCreateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCreateTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyTypeView, "method 'selectCompanyType'");
    viewCompanyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompanyType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoThreeFragment target = this.target;
    // A second unbind() throws instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyCreateTimeView = null;
    target.companyTypeShow = null;
    target.edtCompanyAddress = null;
    target.edtCompanyCreateMoney = null;
    target.edtCompanyOffice = null;
    target.companySizeText = null;
    target.companyDeadlineStart = null;
    target.companyDeadlineEnd = null;

    // Listeners are cleared before the references are dropped, so no click can reach the fragment
    // after unbinding.
    viewDeadlineStart.setOnClickListener(null);
    viewDeadlineStart = null;
    viewDeadlineEnd.setOnClickListener(null);
    viewDeadlineEnd = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCreateTime.setOnClickListener(null);
    viewCreateTime = null;
    viewCompanyType.setOnClickListener(null);
    viewCompanyType = null;
  }
}
