/*
 * Binds CompanyInfoOneFragment's annotated fields to views found in the inflated layout and
 * forwards clicks on five views to its handler methods through debouncing listeners. The
 * constructor does all lookups and listener wiring; unbind undoes both. A binding instance can be
 * unbound only once.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoOneFragment_ViewBinding implements Unbinder {
    private CompanyInfoOneFragment target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view7f0903c3;
    private View view7f0901d5;
    private View view7f090637;
    private View view7f090638;
    private View view7f090153;

    public CompanyInfoOneFragment_ViewBinding(final CompanyInfoOneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        view7f0903c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
        target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edtCompanyType, "field 'edtCompanyType' and method 'selectType'");
        target.edtCompanyType = Utils.castView(view, R.id.edtCompanyType, "field 'edtCompanyType'", TextView.class);
        view7f0901d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType(p0);
            }
        });
        target.edtCompanyCode = Utils.findRequiredViewAsType(source, R.id.edtCompanyCode, "field 'edtCompanyCode'", EditText.class);
        target.edtCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.edtCompanyLegalPerson, "field 'edtCompanyLegalPerson'", EditText.class);
        // The hint text and the image view both open the picker, so the user can pick again after
        // an image is shown.
        view = Utils.findRequiredView(source, R.id.tvHintPicLicense, "field 'tvHintPicLicense' and method 'picSelect'");
        target.tvHintPicLicense = Utils.castView(view, R.id.tvHintPicLicense, "field 'tvHintPicLicense'", TextView.class);
        view7f090637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHintPicLicenseShow, "field 'tvHintPicLicenseShow' and method 'picSelect'");
        target.tvHintPicLicenseShow = Utils.castView(view, R.id.tvHintPicLicenseShow, "field 'tvHintPicLicenseShow'", ImageView.class);
        view7f090638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picSelect();
            }
        });
        // The submit button has no field, only a click handler, so it is kept just in this
        // binding.
        view = Utils.findRequiredView(source, R.id.companySubmit, "method 'companySubmit'");
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.companySubmit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyInfoOneFragment target = this.target;
        // target is cleared below, so a second call reaches this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields keeps it from holding views after unbinding.
        target.next = null;
        target.edtCompanyName = null;
        target.edtCompanyType = null;
        target.edtCompanyCode = null;
        target.edtCompanyLegalPerson = null;
        target.tvHintPicLicense = null;
        target.tvHintPicLicenseShow = null;

        // Removing listeners stops clicks on the detached views from reaching the fragment.
        view7f0903c3.setOnClickListener(null);
        view7f0903c3 = null;
        view7f0901d5.setOnClickListener(null);
        view7f0901d5 = null;
        view7f090637.setOnClickListener(null);
        view7f090637 = null;
        view7f090638.setOnClickListener(null);
        view7f090638 = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
    }
}
