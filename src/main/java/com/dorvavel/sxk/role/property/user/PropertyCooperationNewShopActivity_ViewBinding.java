/*
 * Binds the title TextView of PropertyCooperationNewShopActivity and routes a tap on the back
 * image to its no-argument back() through a debouncing listener. The one-argument constructor
 * searches from the window's decor view. unbind clears the title field, detaches the back
 * listener, and throws if the bindings were already cleared.
 */
package com.dorvavel.sxk.role.property.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class PropertyCooperationNewShopActivity_ViewBinding implements Unbinder {
  private PropertyCooperationNewShopActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View view2131296891;

  public PropertyCooperationNewShopActivity_ViewBinding(PropertyCooperationNewShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyCooperationNewShopActivity_ViewBinding(
      final PropertyCooperationNewShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PropertyCooperationNewShopActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
