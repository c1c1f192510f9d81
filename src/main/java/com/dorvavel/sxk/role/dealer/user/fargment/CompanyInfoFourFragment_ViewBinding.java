/*
 * Connects the fragment's annotated view fields and its next() click handler to the views under a
 * given root view, and undoes both in unbind. The constructor needs the inflated layout, and
 * unbind may run only once.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanyInfoFourFragment_ViewBinding implements Unbinder {
	private CompanyInfoFourFragment target;

	/**
	 * Kept only so that unbind can remove the click listener from the next button.
	 */
	private View view7f0903c3;

	public CompanyInfoFourFragment_ViewBinding(final CompanyInfoFourFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view has another type, so the layout must
		// contain all six views.
		target.companyList = Utils.findRequiredViewAsType(source, R.id.CompanyList, "field 'companyList'", RecyclerView.class);
		target.companyRongyuList = Utils.findRequiredViewAsType(source, R.id.CompanyRongyuList, "field 'companyRongyuList'", RecyclerView.class);
		target.companyZhiziList = Utils.findRequiredViewAsType(source, R.id.CompanyZhiziList, "field 'companyZhiziList'", RecyclerView.class);
		target.companyPicCount = Utils.findRequiredViewAsType(source, R.id.companyPicCount, "field 'companyPicCount'", TextView.class);
		target.companyRongYuCount = Utils.findRequiredViewAsType(source, R.id.companyRongYuCount, "field 'companyRongYuCount'", TextView.class);
		target.companyZhiZiCount = Utils.findRequiredViewAsType(source, R.id.companyZhiZiCount, "field 'companyZhiZiCount'", TextView.class);
		view = Utils.findRequiredView(source, R.id.next, "method 'next'");
		view7f0903c3 = view;
		// DebouncingOnClickListener ignores a click that arrives right after another, so a double
		// tap calls next() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.next(v);
			}
		});
	}

	@Override
	public void unbind() {
		CompanyInfoFourFragment target = this.target;
		// A second unbind fails here instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment must not touch these views after unbind.
		target.companyList = null;
		target.companyRongyuList = null;
		target.companyZhiziList = null;
		target.companyPicCount = null;
		target.companyRongYuCount = null;
		target.companyZhiZiCount = null;

		view7f0903c3.setOnClickListener(null);
		view7f0903c3 = null;
	}
}
