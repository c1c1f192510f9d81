/*
 * Links ComPanyDetailActivity's title, tab strip and pager fields to views under a root view, and
 * sends back-icon clicks to returnbackactivity through a debounced listener. unbind clears the
 * fields and that listener and throws if it is called a second time.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvavel.sxk.R;

public class ComPanyDetailActivity_ViewBinding implements Unbinder {
  private ComPanyDetailActivity target;

  private View view7f09027b;

  public ComPanyDetailActivity_ViewBinding(ComPanyDetailActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ComPanyDetailActivity_ViewBinding(final ComPanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_7, "field 'tabLayout'", SlidingTabLayout.class);
    // A missing view or a view of the wrong type throws here, and the message names the field.
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mviewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    ComPanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.tabLayout = null;
    target.mviewpager = null;

    // Removing the listener drops the view's reference to the activity.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
