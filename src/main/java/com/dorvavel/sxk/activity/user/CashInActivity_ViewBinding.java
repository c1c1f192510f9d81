package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

/**
 * Looks up the title TextView in CashInActivity's layout into tv_titlename, and nulls that field
 * again on unbind.
 */
public class CashInActivity_ViewBinding implements Unbinder {
  private CashInActivity target;

  public CashInActivity_ViewBinding(CashInActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CashInActivity_ViewBinding(CashInActivity target, View source) {
    this.target = target;

    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
  }

  @Override
  public void unbind() {
    CashInActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
  }
}
