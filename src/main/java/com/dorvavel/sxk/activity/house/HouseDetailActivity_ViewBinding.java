/*
 * Connects HouseDetailActivity's view fields to views found by id and routes clicks on seven views
 * to its handler methods. The constructor binds ten fields and attaches seven listeners. unbind
 * clears exactly those, and each view field kept here exists only so its listener can be removed
 * during unbind.
 */
package com.dorvavel.sxk.activity.house;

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

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  private View view7f0903d1;

  private View view7f0906e2;

  private View view7f090245;

  private View view7f09027b;

  private View view7f090322;

  private View view7f090317;

  private View view7f090335;

  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, using the quoted description, when the id is missing or the view
    // has a different type.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.list_housedetail = Utils.findRequiredViewAsType(source, R.id.list_housedetail, "field 'list_housedetail'", ListView.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    target.image_follow = Utils.findRequiredViewAsType(source, R.id.image_follow, "field 'image_follow'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.lin_bootom = Utils.findRequiredViewAsType(source, R.id.lin_bootom, "field 'lin_bootom'", RelativeLayout.class);
    // ojbk_btn serves as both a Button field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ojbk_btn, "field 'ojbk_btn' and method 'ShowDialog'");
    target.ojbk_btn = Utils.castView(view, R.id.ojbk_btn, "field 'ojbk_btn'", Button.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowDialog();
      }
    });
    // One tap on tv_rightdata calls two handlers in a fixed order: openShare receives the tapped
    // view first, then sharedata runs with no argument.
    view = Utils.findRequiredView(source, R.id.tv_rightdata, "field 'tv_rightdata', method 'openShare', and method 'sharedata'");
    target.tv_rightdata = Utils.castView(view, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShare(p0);
        target.sharedata();
      }
    });
    // toRefund receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.houseDetailRefund, "field 'houseDetailRefund' and method 'toRefund'");
    target.houseDetailRefund = Utils.castView(view, R.id.houseDetailRefund, "field 'houseDetailRefund'", TextView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRefund(p0);
      }
    });
    // chatFllow is bound as a field only and gets no listener here.
    target.chatFllow = Utils.findRequiredViewAsType(source, R.id.chatFllow, "field 'chatFllow'", LinearLayout.class);
    // The last four targets are click-only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnBackActivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBackActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_callphone, "method 'callphone'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_advisory, "method 'advisory'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.advisory();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_follow, "method 'setFollowType'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFollowType();
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailActivity target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten fields bound by the constructor, which drops the activity's references to the
    // views.
    target.tv_titlename = null;
    target.list_housedetail = null;
    target.lin_main = null;
    target.image_follow = null;
    target.tv_follow = null;
    target.lin_bootom = null;
    target.ojbk_btn = null;
    target.tv_rightdata = null;
    target.houseDetailRefund = null;
    target.chatFllow = null;

    // Removes all seven click listeners, so that no view keeps a reference back to the activity.
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
