/*
 * Wires a ChatViewPagerFragment's view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor must run after the layout exists, and unbind may
 * run only once per binding.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class ChatViewPagerFragment_ViewBinding implements Unbinder {
  private ChatViewPagerFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * so the layout must contain all four views.
   */
  public ChatViewPagerFragment_ViewBinding(ChatViewPagerFragment target, View source) {
    this.target = target;

    target.chatViewPager = Utils.findRequiredViewAsType(source, R.id.chatViewPager, "field 'chatViewPager'", ViewPager.class);
    target.chatViewPagerSearch = Utils.findRequiredViewAsType(source, R.id.chatViewPagerSearch, "field 'chatViewPagerSearch'", EditText.class);
    target.chatSearchView = Utils.findRequiredViewAsType(source, R.id.chatSearchView, "field 'chatSearchView'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatViewPagerFragment target = this.target;
    // Because this.target is nulled before the fields are, a second unbind call fails at this
    // check instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatViewPager = null;
    target.chatViewPagerSearch = null;
    target.chatSearchView = null;
    target.llRoot = null;
  }
}
