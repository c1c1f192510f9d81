/*
 * Connects FindHouseActivity's annotated fields to views found by id under a root view, and routes
 * clicks on four views to the activity's handler methods. The constructor fills the fields and
 * attaches the listeners. unbind nulls the same fields and detaches the same listeners, so both
 * methods must list the same views.
 */
package com.dorvavel.sxk.activity.house;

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

public class FindHouseActivity_ViewBinding implements Unbinder {
  private FindHouseActivity target;

  /**
   * Each view field holds a clicked view so that unbind can remove its listener later.
   */
  private View view7f090265;

  private View view7f09027b;

  private View view7f090681;

  private View view7f090266;

  public FindHouseActivity_ViewBinding(FindHouseActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FindHouseActivity_ViewBinding(final FindHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, using the quoted description, when the id is missing or the view
    // has a different type.
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    target.recyclerview_history = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerview_history'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edi_inputdata = Utils.findRequiredViewAsType(source, R.id.edi_inputdata, "field 'edi_inputdata'", EditText.class);
    // image_delete serves as both a bound field and a click target, so it is found once and then
    // cast to its type.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'deleteInputdata'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteInputdata();
      }
    });
    target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.layout_xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
    // nulldata is bound as a plain View, with no type cast.
    target.nulldata = Utils.findRequiredView(source, R.id.nulldata, "field 'nulldata'");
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
    FindHouseActivity target = this.target;
    // A second unbind fails fast because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seven fields drops the activity's references to the views after unbinding.
    target.lin_history = null;
    target.recyclerview_history = null;
    target.refreshLayout = null;
    target.edi_inputdata = null;
    target.image_delete = null;
    target.xcflowlayout = null;
    target.nulldata = null;

    // Removing each of the four listeners drops the references back to the activity held by the
    // views.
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
