/*
 * ButterKnife view binding for CompanyInfoFiveFragmentNew. The constructor looks up the fragment's
 * six display and input views by id and assigns them to its fields. It also wires three clickable
 * views to the fragment's selectCheckTime, submitCompanyInfo and selectCity methods. unbind
 * reverses both steps and may run only once per binding.
 */
package com.dorvavel.sxk.role.dealer.user.fargment.newfargment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoFiveFragmentNew_ViewBinding implements Unbinder {
  private CompanyInfoFiveFragmentNew target;

  /**
   * The clickable views are kept here rather than on the fragment, so unbind can detach their
   * listeners.
   */
  private View companyCheckTimeView;

  private View submitAllCompanyInfoView;

  private View companyAreaView;

  public CompanyInfoFiveFragmentNew_ViewBinding(final CompanyInfoFiveFragmentNew target,
      View source) {
    this.target = target;

    View view;
    target.companyCheckTimeShow = Utils.findRequiredViewAsType(source, R.id.companyCheckTimeShow, "field 'companyCheckTimeShow'", TextView.class);
    target.companyAreaShow = Utils.findRequiredViewAsType(source, R.id.companyAreaShow, "field 'companyAreaShow'", TextView.class);
    target.edtCompanyMobile = Utils.findRequiredViewAsType(source, R.id.edtCompanyMobile, "field 'edtCompanyMobile'", EditText.class);
    target.edtCompanyEmail = Utils.findRequiredViewAsType(source, R.id.edtCompanyEmail, "field 'edtCompanyEmail'", EditText.class);
    target.companyDetailAddressShow = Utils.findRequiredViewAsType(source, R.id.companyDetailAddressShow, "field 'companyDetailAddressShow'", EditText.class);
    target.serviceScope = Utils.findRequiredViewAsType(source, R.id.serviceScope, "field 'serviceScope'", EditText.class);
    // The lookup message names the target method, so a missing view reports which handler could
    // not be bound.
    view = Utils.findRequiredView(source, R.id.companyCheckTimeView, "method 'selectCheckTime'");
    companyCheckTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a double
    // tap from opening two dialogs or sending two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCheckTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitAllCompanyInfo, "method 'submitCompanyInfo'");
    submitAllCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCompanyInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyAreaView, "method 'selectCity'");
    companyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoFiveFragmentNew target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyCheckTimeShow = null;
    target.companyAreaShow = null;
    target.edtCompanyMobile = null;
    target.edtCompanyEmail = null;
    target.companyDetailAddressShow = null;
    target.serviceScope = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound fragment.
    companyCheckTimeView.setOnClickListener(null);
    companyCheckTimeView = null;
    submitAllCompanyInfoView.setOnClickListener(null);
    submitAllCompanyInfoView = null;
    companyAreaView.setOnClickListener(null);
    companyAreaView = null;
  }
}
