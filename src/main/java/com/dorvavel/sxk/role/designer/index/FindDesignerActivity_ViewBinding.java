/*
 * Binds FindDesignerActivity's views with ButterKnife. The constructor finds seven views by id and
 * stores them in the activity's fields. It also attaches click listeners that forward to
 * deleteInputdata, returnbackactivity, finadtata and deletehistory. Each clickable view is kept in
 * its own field so unbind can detach its listener. Every required lookup throws if its id is
 * missing, so the constructor must run once the layout is in place. unbind clears fields and
 * listeners and may run only once.
 */
package com.dorvavel.sxk.role.designer.index;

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

public class FindDesignerActivity_ViewBinding implements Unbinder {
  private FindDesignerActivity target;

  private View view7f090265;

  private View view7f09027b;

  private View view7f090681;

  private View view7f090266;

  public FindDesignerActivity_ViewBinding(FindDesignerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FindDesignerActivity_ViewBinding(final FindDesignerActivity target, View source) {
    this.target = target;

    View view;
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    target.recyclerview_history = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerview_history'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edi_inputdata = Utils.findRequiredViewAsType(source, R.id.edi_inputdata, "field 'edi_inputdata'", EditText.class);
    // image_delete is both a field and a click target. It is found once, cast to ImageView for the
    // field, and also kept in view7f090265 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'deleteInputdata'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    view7f090265 = view;
    // The debouncing listener suppresses a rapid second tap, so one tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteInputdata();
      }
    });
    target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.layout_xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
    // nulldata is stored as a plain View, so no cast is done.
    target.nulldata = Utils.findRequiredView(source, R.id.nulldata, "field 'nulldata'");
    // These three views are only click targets, so they are kept in listener fields and not
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'finadtata'");
    view7f090681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finadtata();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_deletehisory, "method 'deletehistory'");
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletehistory();
      }
    });
  }

  @Override
  public void unbind() {
    FindDesignerActivity target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_history = null;
    target.recyclerview_history = null;
    target.refreshLayout = null;
    target.edi_inputdata = null;
    target.image_delete = null;
    target.xcflowlayout = null;
    target.nulldata = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // back into the activity.
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090681.setOnClickListener(null);
    view7f090681 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
  }
}
