/*
 * Connects RefundNoticeActivity's four view fields and two click targets to the layout and
 * releases them on unbind. Both refundOk and image_return_back call back through a
 * DebouncingOnClickListener, passing the clicked view. The clicked views are kept in fields
 * because unbind must detach their listeners after clearing the activity's references. A second
 * unbind throws IllegalStateException.
 */
package com.dorvavel.sxk.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class RefundNoticeActivity_ViewBinding implements Unbinder {
  private RefundNoticeActivity target;

  private View mRefundOkView;

  private View mImageReturnBackView;

  @UiThread
  public RefundNoticeActivity_ViewBinding(RefundNoticeActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundNoticeActivity_ViewBinding(final RefundNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.refundNoticeTitle = Utils.findRequiredViewAsType(source, R.id.refundNoticeTitle, "field 'refundNoticeTitle'", TextView.class);
    target.refundNotice = Utils.findRequiredViewAsType(source, R.id.refundNotice, "field 'refundNotice'", TextView.class);
    // refundOk serves as both the refundBtn field and a click target, so it is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.refundOk, "field 'refundBtn' and method 'back'");
    target.refundBtn = Utils.castView(view, R.id.refundOk, "field 'refundBtn'", Button.class);
    mRefundOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // The back arrow has no field in the activity and is kept only here, for unbind.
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
    RefundNoticeActivity target = this.target;
    // target is nulled before the views, so a second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundNoticeTitle = null;
    target.refundNotice = null;
    target.refundBtn = null;
    target.tv_titlename = null;

    // Detaching the listeners drops the references from the views back to the activity.
    mRefundOkView.setOnClickListener(null);
    mRefundOkView = null;
    mImageReturnBackView.setOnClickListener(null);
    mImageReturnBackView = null;
  }
}
