/*
 * Binds MyProjectActivity's annotated view fields and back-button click to views under a root, and
 * releases them in unbind. With one argument the root is the window's decor view, so the activity
 * must have set its content view first. Each lookup throws when the id is not found or the view
 * type does not match. unbind works once per binding; a repeat call throws.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class MyProjectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MyProjectActivity target;

  /**
   * Retained only so unbind can clear the back button's listener.
   */
  private View view7f09027b;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(final MyProjectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type fails here, before initData
    // touches the field.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_myprojrct = Utils.findRequiredViewAsType(source, R.id.recyclerview_myprojrct, "field 'recyclerview_myprojrct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lin_data = Utils.findRequiredViewAsType(source, R.id.lin_data, "field 'lin_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    // The debouncing listener collapses rapid repeat taps, so finish is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails the check above.
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_myprojrct = null;
    target.refreshLayout = null;
    target.lin_data = null;

    // Clearing the listener releases the activity reference that the listener captured.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
