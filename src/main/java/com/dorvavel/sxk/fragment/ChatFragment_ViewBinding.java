/*
 * Binds ChatFragment's pager and container fields from the inflated view, failing if either id is
 * missing, and nulls them on unbind.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.chatViewPager = Utils.findRequiredViewAsType(source, R.id.chatViewPager, "field 'chatViewPager'", ViewPager.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Unbind works once; calling it again throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatViewPager = null;
    target.lin_main = null;
  }
}
