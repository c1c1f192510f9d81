/*
 * Connects the fragment's annotated fields and click methods to views of the inflated layout. The
 * constructor looks up each view by id, assigns the typed view to the target's field, and installs
 * a DebouncingOnClickListener on clickable views that forwards to the target method. unbind undoes
 * this: it clears the target, nulls the view fields and detaches the eight click listeners kept
 * here.
 */
package com.dorvavel.sxk.role.dealer.user.fargment.newfargment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoTwoFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private CompanyInfoTwoFragmentNew target;

  /**
   * Click views are kept only so unbind can remove their listeners; next has no field in the
   * fragment, so nextClickView is its only reference.
   */
  private View companyLogoClickView;
  private View companyLogoIvClickView;
  private View companyStyleShowClickView;
  private View companyPriceShowClickView;
  private View companyServerAreaShowClickView;
  private View tvHintPicLicenseClickView;
  private View tvHintPicLicenseShowClickView;
  private View nextClickView;

  public CompanyInfoTwoFragmentNew_ViewBinding(CompanyInfoTwoFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.companyLogo, "field 'companyLogo' and method 'selectCompanyLogo'");
    // castView checks the type; the same view both fills the field and receives the click
    // listener.
    target.companyLogo = Utils.castView(view, R.id.companyLogo, "field 'companyLogo'", TextView.class);
    companyLogoClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens the picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompanyLogo();
      }
    });
    // The logo prompt text and the logo image both route to selectCompanyLogo.
    view = Utils.findRequiredView(source, R.id.companyLogoIv, "field 'companyLogoIv' and method 'selectCompanyLogo'");
    target.companyLogoIv = Utils.castView(view, R.id.companyLogoIv, "field 'companyLogoIv'", ImageView.class);
    companyLogoIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompanyLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.companyStyleShow, "field 'companyStyleShow' and method 'companyStyleShow'");
    target.companyStyleShow = Utils.castView(view, R.id.companyStyleShow, "field 'companyStyleShow'", TextView.class);
    companyStyleShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyStyleShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.companyPriceShow, "field 'companyPriceShow' and method 'companyPriceShow'");
    target.companyPriceShow = Utils.castView(view, R.id.companyPriceShow, "field 'companyPriceShow'", TextView.class);
    companyPriceShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyPriceShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.companyServerAreaShow, "field 'companyServerAreaShow' and method 'companyServerAreaShow'");
    target.companyServerAreaShow = Utils.castView(view, R.id.companyServerAreaShow, "field 'companyServerAreaShow'", TextView.class);
    companyServerAreaShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyServerAreaShow();
      }
    });
    // The text inputs get no listeners; their contents are read only when next runs.
    target.companyOpenTimeEdit = Utils.findRequiredViewAsType(source, R.id.companyOpenTimeEdit, "field 'companyOpenTimeEdit'", EditText.class);
    target.edtCompanyCode = Utils.findRequiredViewAsType(source, R.id.edtCompanyCode, "field 'edtCompanyCode'", EditText.class);
    target.edtCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.edtCompanyLegalPerson, "field 'edtCompanyLegalPerson'", EditText.class);
    // Both license views call picSelect, which points the picker result at the license slot.
    view = Utils.findRequiredView(source, R.id.tvHintPicLicense, "field 'tvHintPicLicense' and method 'picSelect'");
    target.tvHintPicLicense = Utils.castView(view, R.id.tvHintPicLicense, "field 'tvHintPicLicense'", TextView.class);
    tvHintPicLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHintPicLicenseShow, "field 'tvHintPicLicenseShow' and method 'picSelect'");
    target.tvHintPicLicenseShow = Utils.castView(view, R.id.tvHintPicLicenseShow, "field 'tvHintPicLicenseShow'", ImageView.class);
    tvHintPicLicenseShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picSelect();
      }
    });
    // Bound for its click only; the clicked view is passed through to next.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInfoTwoFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even though the cleanup below
    // is still running.
    this.target = null;

    target.companyLogo = null;
    target.companyLogoIv = null;
    target.companyStyleShow = null;
    target.companyPriceShow = null;
    target.companyServerAreaShow = null;
    target.companyOpenTimeEdit = null;
    target.edtCompanyCode = null;
    target.edtCompanyLegalPerson = null;
    target.tvHintPicLicense = null;
    target.tvHintPicLicenseShow = null;

    // Detaching the listeners stops clicks from reaching the fragment after its view fields are
    // nulled.
    companyLogoClickView.setOnClickListener(null);
    companyLogoClickView = null;
    companyLogoIvClickView.setOnClickListener(null);
    companyLogoIvClickView = null;
    companyStyleShowClickView.setOnClickListener(null);
    companyStyleShowClickView = null;
    companyPriceShowClickView.setOnClickListener(null);
    companyPriceShowClickView = null;
    companyServerAreaShowClickView.setOnClickListener(null);
    companyServerAreaShowClickView = null;
    tvHintPicLicenseClickView.setOnClickListener(null);
    tvHintPicLicenseClickView = null;
    tvHintPicLicenseShowClickView.setOnClickListener(null);
    tvHintPicLicenseShowClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
