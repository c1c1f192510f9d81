/*
 * Binds DistributorFragment's views by id and routes clicks on the location and search views to
 * its two handler methods through debouncing listeners. The clicked views are kept so unbind can
 * detach their listeners; unbind also clears the fragment's fields and may be called only once.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvavel.sxk.R;

public class DistributorFragment_ViewBinding implements Unbinder {
  private DistributorFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view7f0901a2;

  private View view7f090268;

  public DistributorFragment_ViewBinding(final DistributorFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'tabLayout'", SlidingTabLayout.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    target.distributorCity = Utils.findRequiredViewAsType(source, R.id.distributorCity, "field 'distributorCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.disLocation, "method 'startSelectLocation'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSelectLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_find, "method 'gotofindActvivity'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofindActvivity();
      }
    });
  }

  @Override
  public void unbind() {
    DistributorFragment target = this.target;
    // A second unbind fails immediately instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mviewpager = null;
    target.distributorCity = null;

    // Removing the listeners drops their references to target, so these views no longer hold the
    // fragment.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
