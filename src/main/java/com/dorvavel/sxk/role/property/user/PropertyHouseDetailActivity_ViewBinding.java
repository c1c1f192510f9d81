/*
 * Binds PropertyHouseDetailActivity's views by id and attaches debouncing click listeners that
 * call six of its handler methods. Some views are both stored in a field and clickable, some are
 * only stored, and some are only clickable. A tap on tvRightData calls openShare(v) and then
 * sharedata(), in that order. unbind nulls the ten view fields and detaches all six listeners. It
 * throws IllegalStateException if called a second time.
 */
package com.dorvavel.sxk.role.property.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class PropertyHouseDetailActivity_ViewBinding implements Unbinder {
  private PropertyHouseDetailActivity target;

  /**
   * Each of the six view fields below holds one clickable view so that unbind can remove its
   * listener.
   */
  private View view2131297233;

  private View view2131298018;

  private View view2131296837;

  private View view2131296891;

  private View view2131297058;

  private View view2131297077;

  /**
   * Searches from the window's decor view, so the activity's content must be set before binding.
   */
  public PropertyHouseDetailActivity_ViewBinding(PropertyHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyHouseDetailActivity_ViewBinding(final PropertyHouseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitleName'", TextView.class);
    target.listHouseDetail = Utils.findRequiredViewAsType(source, R.id.list_housedetail, "field 'listHouseDetail'", ListView.class);
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.imageFollow = Utils.findRequiredViewAsType(source, R.id.image_follow, "field 'imageFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bootom, "field 'linBottom'", RelativeLayout.class);
    // The view is looked up first and then cast to Button; either step throws if the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ojbk_btn, "field 'ojbk_btn' and method 'ShowDialog'");
    target.ojbk_btn = Utils.castView(view, R.id.ojbk_btn, "field 'ojbk_btn'", Button.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ShowDialog();
      }
    });
    // One click runs two handlers in sequence, so openShare finishes before sharedata starts.
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "field 'tvRightData', method 'openShare', and method 'sharedata'");
    target.tvRightData = Utils.castView(view, R.id.tv_rightdata, "field 'tvRightData'", TextView.class);
    view2131298018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openShare(v);
        target.sharedata();
      }
    });
    view = Utils.findRequiredView(source, R.id.houseDetailRefund, "field 'houseDetailRefund' and method 'toRefund'");
    target.houseDetailRefund = Utils.castView(view, R.id.houseDetailRefund, "field 'houseDetailRefund'", TextView.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRefund(v);
      }
    });
    // chatFlow is only stored; it gets no listener here.
    target.chatFlow = Utils.findRequiredViewAsType(source, R.id.chatFllow, "field 'chatFlow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnbackactivity();
      }
    });
    // The call and follow containers get handlers but are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.lin_callphone, "method 'callphone'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_follow, "method 'setFollowType'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFollowType();
      }
    });
  }

  @Override
  public void unbind() {
    PropertyHouseDetailActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.listHouseDetail = null;
    target.linMain = null;
    target.imageFollow = null;
    target.tvFollow = null;
    target.linBottom = null;
    target.ojbk_btn = null;
    target.tvRightData = null;
    target.houseDetailRefund = null;
    target.chatFlow = null;

    // Listeners are detached from the stored views so they no longer reach the activity after
    // unbinding.
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
