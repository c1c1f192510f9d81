/*
 * Binds the views of a ChatMainActivity layout to the activity's fields and sends clicks on four
 * of those views, plus the back button, to the activity's handler methods. The constructor looks
 * up each view by id under a root view and casts it to the field's type. It keeps each clickable
 * view in a private field, so that unbind can detach the listeners later. unbind clears both the
 * activity's fields and those listeners, and it may run only once.
 */
package com.dorvavel.sxk.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class ChatMainActivity_ViewBinding implements Unbinder {
  private ChatMainActivity target;

  /**
   * The five View fields keep the clickable views so that unbind can remove their listeners after
   * the target fields are nulled. The back button has no target field, so one of these fields is
   * the only reference to it.
   */
  private View view2131296537;

  private View view2131296530;

  private View view2131296531;

  private View view2131296529;

  private View view2131296891;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail and throw.
   */
  public ChatMainActivity_ViewBinding(ChatMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatMainActivity_ViewBinding(final ChatMainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string names both,
    // so an error about a missing id points at each use.
    view = Utils.findRequiredView(source, R.id.beingBuilding, "field 'beingBuilding' and method 'openDidBuilding'");
    target.beingBuilding = Utils.castView(view, R.id.beingBuilding, "field 'beingBuilding'", LinearLayout.class);
    view2131296537 = view;
    // The listener ignores rapid repeat taps, so openDidBuilding is not fired twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDidBuilding(p0);
      }
    });
    target.beingBuildingImg = Utils.findRequiredViewAsType(source, R.id.beingBuildingImg, "field 'beingBuildingImg'", ImageView.class);
    target.beingBuildingTitle = Utils.findRequiredViewAsType(source, R.id.beingBuildingTitle, "field 'beingBuildingTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chatDetailPhone, "field 'chatDetailPhone' and method 'sendPhone'");
    target.chatDetailPhone = Utils.castView(view, R.id.chatDetailPhone, "field 'chatDetailPhone'", LinearLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatDetailWx, "field 'chatDetailWx' and method 'sendWeChat'");
    target.chatDetailWx = Utils.castView(view, R.id.chatDetailWx, "field 'chatDetailWx'", LinearLayout.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendWeChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatDetailDescribe, "field 'chatDetailDescribe' and method 'sendDetailDescribe'");
    target.chatDetailDescribe = Utils.castView(view, R.id.chatDetailDescribe, "field 'chatDetailDescribe'", LinearLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendDetailDescribe(p0);
      }
    });
    target.chatDetailDescribeTitle = Utils.findRequiredViewAsType(source, R.id.chatDetailDescribeTitle, "field 'chatDetailDescribeTitle'", TextView.class);
    target.chatDetailPhoneIcon = Utils.findRequiredViewAsType(source, R.id.chatDetailPhoneIcon, "field 'chatDetailPhoneIcon'", ImageView.class);
    target.chatDetailPhoneText = Utils.findRequiredViewAsType(source, R.id.chatDetailPhoneText, "field 'chatDetailPhoneText'", TextView.class);
    target.chatDetailWxIcon = Utils.findRequiredViewAsType(source, R.id.chatDetailWxIcon, "field 'chatDetailWxIcon'", ImageView.class);
    target.chatDetailWxText = Utils.findRequiredViewAsType(source, R.id.chatDetailWxText, "field 'chatDetailWxText'", TextView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_titlejob = Utils.findRequiredViewAsType(source, R.id.tv_titlejob, "field 'tv_titlejob'", TextView.class);
    // This view is looked up only so a click handler can be attached to it; the activity gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMainActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beingBuilding = null;
    target.beingBuildingImg = null;
    target.beingBuildingTitle = null;
    target.chatDetailPhone = null;
    target.chatDetailWx = null;
    target.chatDetailDescribe = null;
    target.chatDetailDescribeTitle = null;
    target.chatDetailPhoneIcon = null;
    target.chatDetailPhoneText = null;
    target.chatDetailWxIcon = null;
    target.chatDetailWxText = null;
    target.tv_titlename = null;
    target.tv_titlejob = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
