/*
 * Binds CompanydetailFragment3's single LinearLayout field to the view with id lin_main in a root
 * view, throwing if that view is absent or not a LinearLayout. The binding clears the field on
 * unbind, which may be called only once.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanydetailFragment3_ViewBinding implements Unbinder {
  private CompanydetailFragment3 target;

  public CompanydetailFragment3_ViewBinding(CompanydetailFragment3 target, View source) {
    this.target = target;

    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanydetailFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_main = null;
  }
}
