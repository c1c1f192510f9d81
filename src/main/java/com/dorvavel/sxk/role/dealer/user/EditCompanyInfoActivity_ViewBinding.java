/*
 * Looks up EditCompanyInfoActivity's back arrow and title text in the source view, which defaults
 * to the window's decor view, and assigns them to its fields. unbind nulls both fields and throws
 * if called a second time. No click handler is wired here; the activity sets the back arrow's
 * listener itself.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyInfoActivity target;

  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target, View source) {
    this.target = target;

    target.image_return_back = Utils.findRequiredViewAsType(source, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_return_back = null;
    target.tv_titlename = null;
  }
}
