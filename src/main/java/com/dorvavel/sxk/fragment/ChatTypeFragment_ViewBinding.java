/*
 * Finds ChatTypeFragment's RecyclerView and SmartRefreshLayout by id in the inflated view and
 * assigns them to its fields; unbind clears them again.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class ChatTypeFragment_ViewBinding implements Unbinder {
  private ChatTypeFragment target;

  public ChatTypeFragment_ViewBinding(ChatTypeFragment target, View source) {
    this.target = target;

    target.chatConcat = Utils.findRequiredViewAsType(source, R.id.chatConcat, "field 'chatConcat'", RecyclerView.class);
    target.chatRefresh = Utils.findRequiredViewAsType(source, R.id.chatRefresh, "field 'chatRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.chatConcat = null;
    target.chatRefresh = null;
  }
}
