/*
 * Links ChoiceHouseActivity's annotated fields and click handlers to views under a root view. The
 * constructor looks up the checkbox, title, list and refresh layout, and attaches listeners that
 * call choiceall, returnbackactivity and submitdata. unbind clears those fields and listeners so
 * the views stop referencing the activity. It can run only once.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class ChoiceHouseActivity_ViewBinding implements Unbinder {
  private ChoiceHouseActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners.
   */
  private View view7f090324;

  private View view7f09027b;

  private View view7f090096;

  public ChoiceHouseActivity_ViewBinding(ChoiceHouseActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceHouseActivity_ViewBinding(final ChoiceHouseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.checkall = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkall'", CheckBox.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_houslist = Utils.findRequiredViewAsType(source, R.id.recyclerview_houslist, "field 'recyclerview_houslist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_check, "method 'choiceall'");
    view7f090324 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceall();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submitdata, "method 'submitdata'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitdata();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceHouseActivity target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkall = null;
    target.tv_titlename = null;
    target.recyclerview_houslist = null;
    target.refreshLayout = null;

    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
