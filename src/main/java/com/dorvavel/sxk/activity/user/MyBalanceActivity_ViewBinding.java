/*
 * Connects MyBalanceActivity to its layout. It fills the activity's five amount TextViews, the
 * pager, the tab container, the placeholder view and the app bar from views found in a root, and
 * wires the back and cash-in buttons to their handlers. unbind reverses this by nulling those
 * fields and detaching both click listeners, and may be called only once.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvavel.sxk.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View view7f08011b;

  private View view7f080941;

  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Uses the window's decor view as the search root, so it only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, rather
    // than leaving a null field.
    target.tv_myprice = Utils.findRequiredViewAsType(source, R.id.tv_myprice, "field 'tv_myprice'", TextView.class);
    target.tv_allprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tv_allprice'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.lin_main = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'lin_main'", LinearLayout.class);
    // Bound as a plain View with no cast, since the activity only changes its visibility.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f08011b = view;
    // The debouncing listener keeps rapid repeat taps from calling the handler more than once in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cashin, "method 'gotoCashIn'");
    view7f080941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCashIn();
      }
    });
  }

  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_myprice = null;
    target.tv_allprice = null;
    target.tv_price1 = null;
    target.tv_price2 = null;
    target.tv_price3 = null;
    target.viewpager = null;
    target.lin_main = null;
    target.view = null;
    target.layout_1 = null;

    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f080941.setOnClickListener(null);
    view7f080941 = null;
  }
}
