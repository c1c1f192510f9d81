/*
 * Connects SetingActivity's layout to its fields and click handlers. The constructor finds every
 * view by id under a root view and assigns the five view fields. It also attaches a debouncing
 * click listener to each clickable view that calls the matching SetingActivity method. Three views
 * are both a field and a click target, so each is looked up once and then cast. The clicked views
 * are kept here so unbind can detach their listeners; unbind reverses all of this and may be
 * called only once.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class SetingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private SetingActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View linZuxiaoView;
  private View tvLoginoutView;
  private View linSetingnumView;
  private View imageReturnBackView;
  private View linPrivacyPolicyView;
  private View linCathView;
  private View linAboutusView;
  private View linGetnewversionView;

  public SetingActivity_ViewBinding(SetingActivity target) {
    // Uses the activity window's decor view as the lookup root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type. The
    // quoted text names the field in that error.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_cathsize = Utils.findRequiredViewAsType(source, R.id.tv_cathsize, "field 'tv_cathsize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zuxiao, "field 'lin_zuxiao' and method 'clearuser'");
    target.lin_zuxiao = Utils.castView(view, R.id.lin_zuxiao, "field 'lin_zuxiao'", LinearLayout.class);
    linZuxiaoView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // cannot open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearuser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tv_loginout' and method 'loginout'");
    target.tv_loginout = Utils.castView(view, R.id.tv_loginout, "field 'tv_loginout'", TextView.class);
    tvLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginout();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setingnum, "field 'lin_setingnum' and method 'gotoAccountSeting'");
    target.lin_setingnum = Utils.castView(view, R.id.lin_setingnum, "field 'lin_setingnum'", LinearLayout.class);
    linSetingnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAccountSeting();
      }
    });
    // The back, privacy, cache, about-us and version rows have no field, only a handler, so only
    // the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackacyivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackacyivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_privacy_policy, "method 'privacyPolicy'");
    linPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // privacyPolicy is the only handler that takes the clicked view, and the view is passed
        // through.
        target.privacyPolicy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cath, "method 'lincleancath'");
    linCathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lincleancath();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_aboutus, "method 'gotoAboutUs'");
    linAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_getnewversion, "method 'getnewversion'");
    linGetnewversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getnewversion();
      }
    });
  }

  @Override
  public void unbind() {
    SetingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views after unbinding.
    target.tv_titlename = null;
    target.tv_cathsize = null;
    target.lin_zuxiao = null;
    target.tv_loginout = null;
    target.lin_setingnum = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    linZuxiaoView.setOnClickListener(null);
    linZuxiaoView = null;
    tvLoginoutView.setOnClickListener(null);
    tvLoginoutView = null;
    linSetingnumView.setOnClickListener(null);
    linSetingnumView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    linPrivacyPolicyView.setOnClickListener(null);
    linPrivacyPolicyView = null;
    linCathView.setOnClickListener(null);
    linCathView = null;
    linAboutusView.setOnClickListener(null);
    linAboutusView = null;
    linGetnewversionView.setOnClickListener(null);
    linGetnewversionView = null;
  }
}
