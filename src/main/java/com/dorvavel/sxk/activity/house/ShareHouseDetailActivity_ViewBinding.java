/*
 * Binds the detail screen's views by id onto the activity's fields. Clicks on the back button go
 * to returnbackactivity and clicks on the follow row go to setFollowType. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind undoes
 * all of it and may be called only once.
 */
package com.dorvavel.sxk.activity.house;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class ShareHouseDetailActivity_ViewBinding implements Unbinder {
  private ShareHouseDetailActivity target;

  private View view2131296891;

  private View view2131297077;

  public ShareHouseDetailActivity_ViewBinding(ShareHouseDetailActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public ShareHouseDetailActivity_ViewBinding(final ShareHouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_sharehouse = Utils.findRequiredViewAsType(source, R.id.recyclerview_sharehouse, "field 'recyclerview_sharehouse'", RecyclerView.class);
    target.tv_rightdata = Utils.findRequiredViewAsType(source, R.id.tv_rightdata, "field 'tv_rightdata'", TextView.class);
    target.tv_housename = Utils.findRequiredViewAsType(source, R.id.tv_housename, "field 'tv_housename'", TextView.class);
    target.tv_housepath = Utils.findRequiredViewAsType(source, R.id.tv_housepath, "field 'tv_housepath'", TextView.class);
    target.tv_stylename = Utils.findRequiredViewAsType(source, R.id.tv_stylename, "field 'tv_stylename'", TextView.class);
    target.tv_huxingtype = Utils.findRequiredViewAsType(source, R.id.tv_huxingtype, "field 'tv_huxingtype'", TextView.class);
    target.image_follow = Utils.findRequiredViewAsType(source, R.id.image_follow, "field 'image_follow'", ImageView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_looksize = Utils.findRequiredViewAsType(source, R.id.tv_looksize, "field 'tv_looksize'", TextView.class);
    target.mwebview = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mwebview'", WebView.class);
    target.image_huxingt = Utils.findRequiredViewAsType(source, R.id.image_huxingt, "field 'image_huxingt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    // Kept so unbind can remove this listener later.
    view2131296891 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_follow, "method 'setFollowType'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFollowType();
      }
    });
  }

  @Override
  public void unbind() {
    ShareHouseDetailActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners cuts the links between the views and the activity in
    // both directions.
    target.tv_titlename = null;
    target.recyclerview_sharehouse = null;
    target.tv_rightdata = null;
    target.tv_housename = null;
    target.tv_housepath = null;
    target.tv_stylename = null;
    target.tv_huxingtype = null;
    target.image_follow = null;
    target.tv_follow = null;
    target.tv_looksize = null;
    target.mwebview = null;
    target.image_huxingt = null;

    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
