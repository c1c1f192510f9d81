/*
 * Assigns FindFragment's container and pager from the inflated view by id, and fails if either is
 * missing; unbind clears both fields and may run only once.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.viewpager_find = Utils.findRequiredViewAsType(source, R.id.viewpager_find, "field 'viewpager_find'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of running again.
    this.target = null;

    target.lin_main = null;
    target.viewpager_find = null;
  }
}
