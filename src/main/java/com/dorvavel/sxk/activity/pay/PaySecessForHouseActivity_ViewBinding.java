/*
 * Connects PaySecessForHouseActivity's views and click handlers to its layout and undoes that
 * wiring on unbind. The constructor looks up each required view in the source and stores three of
 * them in the activity's fields. It keeps the clickable views so that unbind can detach their
 * listeners. Clicks go through DebouncingOnClickListener to checkTalkMsg, gotomyprocject and back.
 * unbind can run once, and a second call throws.
 */
package com.dorvavel.sxk.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class PaySecessForHouseActivity_ViewBinding implements Unbinder {
  private PaySecessForHouseActivity target;

  private View mGotoorderView;

  private View mFinishView;

  private View mImageReturnBackView;

  @UiThread
  public PaySecessForHouseActivity_ViewBinding(PaySecessForHouseActivity target) {
    // The single-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySecessForHouseActivity_ViewBinding(final PaySecessForHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every id bound here;
    // the message string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_gotoorder, "field 'tv_gotoorder' and method 'checkTalkMsg'");
    target.tv_gotoorder = Utils.castView(view, R.id.tv_gotoorder, "field 'tv_gotoorder'", TextView.class);
    // Kept only so that unbind can clear its listener.
    mGotoorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkTalkMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'gotomyprocject'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    mFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomyprocject();
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    // image_return_back has no field in the activity, so this binding alone holds the view.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
    mImageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySecessForHouseActivity target = this.target;
    // Clearing target before the views makes a repeated unbind fail at this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gotoorder = null;
    target.tv_finish = null;
    target.hintText = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    mGotoorderView.setOnClickListener(null);
    mGotoorderView = null;
    mFinishView.setOnClickListener(null);
    mFinishView = null;
    mImageReturnBackView.setOnClickListener(null);
    mImageReturnBackView = null;
  }
}
