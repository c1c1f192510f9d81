/*
 * Connects CaseDetailActivity to its layout: the constructor looks up each view by id under the
 * source view and stores it in the matching activity field. It also wires the follow button and
 * the back image to btnProfile and back through debouncing click listeners. unbind undoes all of
 * this by clearing the fields and both listeners, and may be called only once.
 */
package com.dorvavel.sxk.role.designer.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.custom.view.CircleImageView;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already gone.
   */
  private CaseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View caseFollowBtnView;

  private View imageReturnBackView;

  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.caseName = Utils.findRequiredViewAsType(source, R.id.caseName, "field 'caseName'", TextView.class);
    target.caseTitle = Utils.findRequiredViewAsType(source, R.id.caseTitle, "field 'caseTitle'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.houseType, "field 'houseType'", TextView.class);
    target.caseArea = Utils.findRequiredViewAsType(source, R.id.caseArea, "field 'caseArea'", TextView.class);
    target.caseAddress = Utils.findRequiredViewAsType(source, R.id.caseAddress, "field 'caseAddress'", TextView.class);
    target.caseStyle = Utils.findRequiredViewAsType(source, R.id.caseStyle, "field 'caseStyle'", TextView.class);
    target.caseBudget = Utils.findRequiredViewAsType(source, R.id.caseBudget, "field 'caseBudget'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titleName'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.caseFollowBtn, "field 'caseFollowBtn' and method 'btnProfile'");
    target.caseFollowBtn = Utils.castView(view, R.id.caseFollowBtn, "field 'caseFollowBtn'", Button.class);
    caseFollowBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to btnProfile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnProfile(p0);
      }
    });
    target.caseBanner = Utils.findRequiredViewAsType(source, R.id.caseBanner, "field 'caseBanner'", ConvenientBanner.class);
    target.caseWebView = Utils.findRequiredViewAsType(source, R.id.caseWebView, "field 'caseWebView'", WebView.class);
    // Only a click handler is bound here; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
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
    CaseDetailActivity target = this.target;
    // A second call to unbind throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseName = null;
    target.caseTitle = null;
    target.houseType = null;
    target.caseArea = null;
    target.caseAddress = null;
    target.caseStyle = null;
    target.caseBudget = null;
    target.tv_titleName = null;
    target.circleImageView = null;
    target.caseFollowBtn = null;
    target.caseBanner = null;
    target.caseWebView = null;

    // Removing the listeners drops their references to the activity.
    caseFollowBtnView.setOnClickListener(null);
    caseFollowBtnView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
