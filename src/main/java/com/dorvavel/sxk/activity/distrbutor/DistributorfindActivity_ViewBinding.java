/*
 * Connects DistributorfindActivity's annotated fields to views found under a root view and routes
 * four views' clicks to its handler methods through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root, so it must run after setContentView.
 * unbind nulls the fields, detaches the listeners and may run only once.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.custom.view.XCFlowLayout;

public class DistributorfindActivity_ViewBinding implements Unbinder {
  private DistributorfindActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f08012a;

  private View view7f080127;

  private View view7f080124;

  private View view7f08012b;

  public DistributorfindActivity_ViewBinding(DistributorfindActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DistributorfindActivity_ViewBinding(final DistributorfindActivity target, View source) {
    this.target = target;

    View view;
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    target.recyclerview_history = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerview_history'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edi_inputdata = Utils.findRequiredViewAsType(source, R.id.edi_inputdata, "field 'edi_inputdata'", EditText.class);
    // image_delete is both a bound field and a click target, so it is looked up once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'deleteInputdata'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    view7f08012a = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteInputdata();
      }
    });
    target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.layout_xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
    target.recyclerview_lianxiang = Utils.findRequiredViewAsType(source, R.id.recyclerview_lianxiang, "field 'recyclerview_lianxiang'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'finadtata'");
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finadtata();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_deletehisory, "method 'deletehistory'");
    view7f08012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletehistory();
      }
    });
  }

  @Override
  public void unbind() {
    DistributorfindActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_history = null;
    target.recyclerview_history = null;
    target.refreshLayout = null;
    target.edi_inputdata = null;
    target.image_delete = null;
    target.xcflowlayout = null;
    target.recyclerview_lianxiang = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
  }
}
