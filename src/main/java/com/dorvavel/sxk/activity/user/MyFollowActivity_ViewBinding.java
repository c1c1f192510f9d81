/*
 * Binds MyFollowActivity's title, pager and tab container fields and its back-button click to
 * views found in a root. unbind nulls those fields, detaches the listener and throws if called
 * twice.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  private View view7f08011b;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Works only once the activity's content view is set, since the views are searched in the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // lin_main must exist in the layout, since initData inserts the tab strip into it.
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tv_titlename = null;
    target.viewpager = null;
    target.lin_main = null;

    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
  }
}
