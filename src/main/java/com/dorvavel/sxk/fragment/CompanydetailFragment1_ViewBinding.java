/*
 * Binds the seven TextView fields of CompanydetailFragment1 to views looked up by id in a root
 * view, and releases them on unbind. Field names and ids match one to one, so each new @BindView
 * field needs a matching lookup here and a matching null in unbind.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanydetailFragment1_ViewBinding implements Unbinder {
  private CompanydetailFragment1 target;

  /**
   * A missing id, or a view that is not a TextView, makes the lookup throw, so the inflated layout
   * must contain all seven views.
   */
  public CompanydetailFragment1_ViewBinding(CompanydetailFragment1 target, View source) {
    this.target = target;

    target.tv_establishtimestr = Utils.findRequiredViewAsType(source, R.id.tv_establishtimestr, "field 'tv_establishtimestr'", TextView.class);
    target.tv_companysize = Utils.findRequiredViewAsType(source, R.id.tv_companysize, "field 'tv_companysize'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_undertakeprice = Utils.findRequiredViewAsType(source, R.id.tv_undertakeprice, "field 'tv_undertakeprice'", TextView.class);
    target.tv_servicearea = Utils.findRequiredViewAsType(source, R.id.tv_servicearea, "field 'tv_servicearea'", TextView.class);
    target.tv_businesstime = Utils.findRequiredViewAsType(source, R.id.tv_businesstime, "field 'tv_businesstime'", TextView.class);
    target.tv_companydesc = Utils.findRequiredViewAsType(source, R.id.tv_companydesc, "field 'tv_companydesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanydetailFragment1 target = this.target;
    // A binding can be unbound once. The target is nulled before the fields, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_establishtimestr = null;
    target.tv_companysize = null;
    target.tv_style = null;
    target.tv_undertakeprice = null;
    target.tv_servicearea = null;
    target.tv_businesstime = null;
    target.tv_companydesc = null;
  }
}
