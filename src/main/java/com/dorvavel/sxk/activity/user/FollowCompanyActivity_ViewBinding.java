/*
 * Binds FollowCompanyActivity's title, refresh layout and list fields to their views, and sends
 * clicks on the back image to finish(View). unbind reverses all of this and may run only once.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class FollowCompanyActivity_ViewBinding implements Unbinder {
  private FollowCompanyActivity target;

  private View imageReturnBackView;

  public FollowCompanyActivity_ViewBinding(FollowCompanyActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public FollowCompanyActivity_ViewBinding(final FollowCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing from the layout or has a different view type, so the layout set
    // in initView must contain all three ids.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.followRefresh = Utils.findRequiredViewAsType(source, R.id.followRefresh, "field 'followRefresh'", SmartRefreshLayout.class);
    target.followRecyclerView = Utils.findRequiredViewAsType(source, R.id.followRecyclerView, "field 'followRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'finish'");
    imageReturnBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowCompanyActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.followRefresh = null;
    target.followRecyclerView = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
