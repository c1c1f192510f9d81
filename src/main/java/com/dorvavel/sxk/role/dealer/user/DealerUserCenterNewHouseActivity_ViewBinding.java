/*
 * Connects DealerUserCenterNewHouseActivity to its layout. The title TextView goes into
 * tv_titlename and the back-arrow click is forwarded to back; unbind undoes both and throws if it
 * is called twice.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class DealerUserCenterNewHouseActivity_ViewBinding implements Unbinder {
  private DealerUserCenterNewHouseActivity target;

  private View imageReturnBackView;

  public DealerUserCenterNewHouseActivity_ViewBinding(DealerUserCenterNewHouseActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DealerUserCenterNewHouseActivity_ViewBinding(final DealerUserCenterNewHouseActivity target,
      View source) {
    this.target = target;

    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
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
    DealerUserCenterNewHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;

    // Removing the listener drops its reference to the activity, so the back view can no longer
    // call into it.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
