/*
 * Binds PropertyDetailActivity's annotated fields to views in its layout and wires two click
 * handlers. unbind releases all of it again. The constructor fails fast through
 * Utils.findRequiredView when an id is missing. It keeps each clicked view so unbind can clear
 * that view's listener. unbind may run once; a second call throws.
 */
package com.dorvavel.sxk.activity.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class PropertyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already released.
   */
  private PropertyDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131297174;

  private View view2131296891;

  public PropertyDetailActivity_ViewBinding(PropertyDetailActivity target) {
    // Looking up from the window's decor view lets every view of the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  public PropertyDetailActivity_ViewBinding(final PropertyDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleRightImage, "field 'titleRightImage' and method 'clickCollect'");
    target.titleRightImage = Utils.castView(view, R.id.titleRightImage, "field 'titleRightImage'", ImageView.class);
    view2131297174 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has moved past
    // the previous one. A fast double tap therefore calls clickCollect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCollect(v);
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.propertyDetailLogo = Utils.findRequiredViewAsType(source, R.id.propertyDetailLogo, "field 'propertyDetailLogo'", ImageView.class);
    target.propertyDetailName = Utils.findRequiredViewAsType(source, R.id.propertyDetailName, "field 'propertyDetailName'", TextView.class);
    target.propertyDetailDesc = Utils.findRequiredViewAsType(source, R.id.propertyDetailDesc, "field 'propertyDetailDesc'", TextView.class);
    target.propertyDetailRefresh = Utils.findRequiredViewAsType(source, R.id.propertyDetailRefresh, "field 'propertyDetailRefresh'", SmartRefreshLayout.class);
    target.propertyDetailHouseCount = Utils.findRequiredViewAsType(source, R.id.propertyDetailHouseCount, "field 'propertyDetailHouseCount'", TextView.class);
    target.propertyDetailHouseList = Utils.findRequiredViewAsType(source, R.id.propertyDetailHouseList, "field 'propertyDetailHouseList'", RecyclerView.class);
    // The back arrow has no field; only its click is bound, to back(v).
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyDetailActivity target = this.target;
    // this.target is cleared first, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightImage = null;
    target.tv_titlename = null;
    target.propertyDetailLogo = null;
    target.propertyDetailName = null;
    target.propertyDetailDesc = null;
    target.propertyDetailRefresh = null;
    target.propertyDetailHouseCount = null;
    target.propertyDetailHouseList = null;

    // Removing the listeners stops the kept views from calling into the activity after unbind.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
