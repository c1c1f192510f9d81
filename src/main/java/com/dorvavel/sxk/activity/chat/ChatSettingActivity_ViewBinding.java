/*
 * Binds the ChatSettingActivity fields (three switches, their rows and the title) to the views in
 * its layout, and routes back-button clicks to finish(View). The constructor looks each id up
 * under a root view and casts it to the field's type. unbind nulls the fields and detaches the
 * single listener, and a second call throws.
 */
package com.dorvavel.sxk.activity.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.dorvavel.sxk.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  /**
   * Holds the back button so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View view2131296891;

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // The decor view is the search root, so this constructor only works once the activity's layout
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.chatSettingAttentionSwitchView = Utils.findRequiredViewAsType(source, R.id.chatSettingAttentionSwitchView, "field 'chatSettingAttentionSwitchView'", SwitchView.class);
    target.chatSettingAttention = Utils.findRequiredViewAsType(source, R.id.chatSettingAttention, "field 'chatSettingAttention'", LinearLayout.class);
    target.chatSettingNoLikeSwitchView = Utils.findRequiredViewAsType(source, R.id.chatSettingNoLikeSwitchView, "field 'chatSettingNoLikeSwitchView'", SwitchView.class);
    target.chatSettingNoLike = Utils.findRequiredViewAsType(source, R.id.chatSettingNoLike, "field 'chatSettingNoLike'", LinearLayout.class);
    target.chatSettingBlackListSwitchView = Utils.findRequiredViewAsType(source, R.id.chatSettingBlackListSwitchView, "field 'chatSettingBlackListSwitchView'", SwitchView.class);
    target.chatSettingBlackList = Utils.findRequiredViewAsType(source, R.id.chatSettingBlackList, "field 'chatSettingBlackList'", LinearLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // The lookup exists only to attach the click handler, so its description names the method and
    // no field.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finish'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    // After the first unbind the target is null, so any further call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatSettingAttentionSwitchView = null;
    target.chatSettingAttention = null;
    target.chatSettingNoLikeSwitchView = null;
    target.chatSettingNoLike = null;
    target.chatSettingBlackListSwitchView = null;
    target.chatSettingBlackList = null;
    target.tv_titlename = null;

    // Clearing the listener releases the anonymous class that holds the activity.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
