/*
 * Butter Knife binding for CompanyInfoFiveFragment: the constructor looks up six views by id into
 * the fragment's fields. It also wires three clickable views to selectCheckTime, submitCompanyInfo
 * and selectCity, keeping those views so that unbind can detach them. unbind clears all of this
 * and may run only once.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoFiveFragment_ViewBinding implements Unbinder {
  private CompanyInfoFiveFragment target;

  private View companyCheckTimeView;

  private View submitAllCompanyInfoView;

  private View companyAreaView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an exception
   * that quotes the field or method named in the description string.
   */
  @UiThread
  public CompanyInfoFiveFragment_ViewBinding(final CompanyInfoFiveFragment target, View source) {
    this.target = target;

    View view;
    target.companyCheckTimeShow = Utils.findRequiredViewAsType(source, R.id.companyCheckTimeShow, "field 'companyCheckTimeShow'", TextView.class);
    target.companyAreaShow = Utils.findRequiredViewAsType(source, R.id.companyAreaShow, "field 'companyAreaShow'", TextView.class);
    target.edtCompanyMobile = Utils.findRequiredViewAsType(source, R.id.edtCompanyMobile, "field 'edtCompanyMobile'", EditText.class);
    target.edtCompanyEmail = Utils.findRequiredViewAsType(source, R.id.edtCompanyEmail, "field 'edtCompanyEmail'", EditText.class);
    target.companyDetailAddressShow = Utils.findRequiredViewAsType(source, R.id.companyDetailAddressShow, "field 'companyDetailAddressShow'", EditText.class);
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.companyIntroduce, "field 'companyIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.companyCheckTimeView, "method 'selectCheckTime'");
    companyCheckTimeView = view;
    // DebouncingOnClickListener ignores a click that comes before an earlier one has been
    // re-enabled on the main thread, so a quick double tap calls the target method once.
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
    CompanyInfoFiveFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyCheckTimeShow = null;
    target.companyAreaShow = null;
    target.edtCompanyMobile = null;
    target.edtCompanyEmail = null;
    target.companyDetailAddressShow = null;
    target.companyIntroduce = null;

    // Listeners are removed through the view references kept here, because the fragment holds no
    // fields for these clickable views.
    companyCheckTimeView.setOnClickListener(null);
    companyCheckTimeView = null;
    submitAllCompanyInfoView.setOnClickListener(null);
    submitAllCompanyInfoView = null;
    companyAreaView.setOnClickListener(null);
    companyAreaView = null;
  }
}
