/*
 * Looks up the three RecyclerViews of CompanydetailFragment2 by id in a root view and nulls them
 * on unbind. A missing id, or a view of another class, makes construction throw. Unbinding twice
 * throws IllegalStateException because the first call clears target.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class CompanydetailFragment2_ViewBinding implements Unbinder {
  private CompanydetailFragment2 target;

  public CompanydetailFragment2_ViewBinding(CompanydetailFragment2 target, View source) {
    this.target = target;

    target.recyclerview_1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_1, "field 'recyclerview_1'", RecyclerView.class);
    target.recyclerview_2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_2, "field 'recyclerview_2'", RecyclerView.class);
    target.recyclerview_3 = Utils.findRequiredViewAsType(source, R.id.recyclerview_3, "field 'recyclerview_3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanydetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets the check above detect a repeated call.
    this.target = null;

    target.recyclerview_1 = null;
    target.recyclerview_2 = null;
    target.recyclerview_3 = null;
  }
}
