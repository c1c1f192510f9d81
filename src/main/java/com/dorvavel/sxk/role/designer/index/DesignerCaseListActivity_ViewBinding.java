/*
 * Binds DesignerCaseListActivity's view fields and its back handler to the layout. The constructor
 * finds each view by id, assigns it to the activity and throws if one is missing. It wires
 * image_return_back to back through a debouncing listener. unbind undoes all of this and may run
 * only once per binding.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class DesignerCaseListActivity_ViewBinding implements Unbinder {
  private DesignerCaseListActivity target;

  private View imageReturnBackView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when
   * binding.
   */
  public DesignerCaseListActivity_ViewBinding(DesignerCaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DesignerCaseListActivity_ViewBinding(final DesignerCaseListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception thrown if the id is absent from the
    // layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    // The clicked view is kept separately so unbind can remove its listener after the target's
    // fields are cleared.
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DesignerCaseListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listView = null;
    target.nullView = null;
    target.tv_titleName = null;

    // The listener captures the activity, so removing it breaks the view's reference back to the
    // activity.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
