/*
 * Connects a DealerUserCenterFragment to its inflated layout. The constructor looks up each
 * required view under source, stores typed references in the fragment's fields and attaches
 * debounced click listeners that forward taps to the fragment's handler methods. Views that carry
 * listeners are also kept in this object's own fields. unbind is valid once after construction: it
 * nulls the fragment's view fields and detaches all thirteen listeners, and a second call throws
 * IllegalStateException.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

/**
 * One instance exists per bound fragment view; it owns the listener references, while the
 * looked-up views themselves are handed to the fragment's fields.
 */
public class DealerUserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DealerUserCenterFragment target;

  /**
   * Each of the thirteen *View fields keeps the exact view that received a click listener, so
   * unbind can detach it without repeating the lookup.
   */
  private View linMyprojectView;

  private View dealerUserCenterCompanyView;

  private View linGeneralizeClickView;

  private View linRengzhenView;

  private View linEquityView;

  private View dealerCollectView;

  private View userNewHouseView;

  private View dealerCooperationView;

  private View dealerLinkUpView;

  private View linAboutView;

  private View linCallphoneView;

  private View linUserView;

  private View linSetingView;

  /**
   * source must be the root of the fragment's inflated layout. Each required lookup throws if its
   * id is absent from that tree, and the quoted text passed with it names the field or method in
   * that error message.
   */
  public DealerUserCenterFragment_ViewBinding(final DealerUserCenterFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each such id is looked up
    // only once.
    View view;
    target.image_heand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'image_heand'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.dealerLinkUpCount = Utils.findRequiredViewAsType(source, R.id.dealerLinkUpCount, "field 'dealerLinkUpCount'", TextView.class);
    target.dealerCooperationCount = Utils.findRequiredViewAsType(source, R.id.dealerCooperationCount, "field 'dealerCooperationCount'", TextView.class);
    target.dealerCollectCount = Utils.findRequiredViewAsType(source, R.id.dealerCollectCount, "field 'dealerCollectCount'", TextView.class);
    // The view is found once and then cast, so the field and the click listener refer to the same
    // object; castView fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_myproject, "field 'lin_myproject' and method 'gotoMyProjectActivity'");
    target.lin_myproject = Utils.castView(view, R.id.lin_myproject, "field 'lin_myproject'", LinearLayout.class);
    linMyprojectView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, which keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyProjectActivity();
      }
    });
    // Plain View fields are looked up without a cast, so any view type under that id is accepted.
    target.view_project_line = Utils.findRequiredView(source, R.id.view_project_line, "field 'view_project_line'");
    target.lin_mymember = Utils.findRequiredViewAsType(source, R.id.lin_mymember, "field 'lin_mymember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dealerUserCenterCompany, "field 'dealerUserCenterCompany' and method 'dealerUserCenterCompany'");
    target.dealerUserCenterCompany = Utils.castView(view, R.id.dealerUserCenterCompany, "field 'dealerUserCenterCompany'", LinearLayout.class);
    dealerUserCenterCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dealerUserCenterCompany();
      }
    });
    target.dealerUserCenterCompanyLineView = Utils.findRequiredView(source, R.id.dealerUserCenterCompanyLineView, "field 'dealerUserCenterCompanyLineView'");
    // Id lin_generalize feeds the field dealerUserGeneralize and the listener holder
    // linGeneralizeClickView. The similarly named linGeneralizeView below uses a different id,
    // lin_generalizeView, and gets no listener.
    view = Utils.findRequiredView(source, R.id.lin_generalize, "field 'dealerUserGeneralize' and method 'toGeneralize'");
    target.dealerUserGeneralize = Utils.castView(view, R.id.lin_generalize, "field 'dealerUserGeneralize'", LinearLayout.class);
    linGeneralizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Some handlers take the clicked view and others take nothing. Each forwarding call
        // matches its handler's signature, so changing a handler's parameters means changing the
        // call here too.
        target.toGeneralize(p0);
      }
    });
    target.linGeneralizeView = Utils.findRequiredView(source, R.id.lin_generalizeView, "field 'linGeneralizeView'");
    view = Utils.findRequiredView(source, R.id.lin_rengzhen, "field 'lin_rengzhen' and method 'gotorenzen'");
    target.lin_rengzhen = Utils.castView(view, R.id.lin_rengzhen, "field 'lin_rengzhen'", LinearLayout.class);
    linRengzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotorenzen();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_equity, "field 'lin_equity' and method 'toEquity'");
    target.lin_equity = Utils.castView(view, R.id.lin_equity, "field 'lin_equity'", LinearLayout.class);
    linEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEquity(p0);
      }
    });
    target.userCenterTitle = Utils.findRequiredViewAsType(source, R.id.userCenterTitle, "field 'userCenterTitle'", TextView.class);
    target.view_renzheng = Utils.findRequiredView(source, R.id.view_renzheng, "field 'view_renzheng'");
    // From here on, views only get listeners: the fragment has no field for them, so it cannot
    // reach these views through the binding.
    view = Utils.findRequiredView(source, R.id.dealerCollect, "method 'toCollect'");
    dealerCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNewHouse, "method 'userNewHouse'");
    userNewHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userNewHouse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealerCooperation, "method 'toDealerCooperation'");
    dealerCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDealerCooperation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealerLinkUp, "method 'toLinkUp'");
    dealerLinkUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLinkUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'toAbout'");
    linAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_callphone, "method 'lingocallphone'");
    linCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lingocallphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'gotoUserInfo'");
    linUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seting, "method 'gotoSetingActivity'");
    linSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetingActivity();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled
    // on the next line.
    DealerUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be released while the fragment
    // object itself lives on.
    target.image_heand = null;
    target.tv_nickname = null;
    target.tv_login = null;
    target.dealerLinkUpCount = null;
    target.dealerCooperationCount = null;
    target.dealerCollectCount = null;
    target.lin_myproject = null;
    target.view_project_line = null;
    target.lin_mymember = null;
    target.dealerUserCenterCompany = null;
    target.dealerUserCenterCompanyLineView = null;
    target.dealerUserGeneralize = null;
    target.linGeneralizeView = null;
    target.lin_rengzhen = null;
    target.lin_equity = null;
    target.userCenterTitle = null;
    target.view_renzheng = null;

    // Each listener captures target. Detaching it means a view that outlives this binding no
    // longer calls into the fragment, and the holder field is nulled right after.
    linMyprojectView.setOnClickListener(null);
    linMyprojectView = null;
    dealerUserCenterCompanyView.setOnClickListener(null);
    dealerUserCenterCompanyView = null;
    linGeneralizeClickView.setOnClickListener(null);
    linGeneralizeClickView = null;
    linRengzhenView.setOnClickListener(null);
    linRengzhenView = null;
    linEquityView.setOnClickListener(null);
    linEquityView = null;
    dealerCollectView.setOnClickListener(null);
    dealerCollectView = null;
    userNewHouseView.setOnClickListener(null);
    userNewHouseView = null;
    dealerCooperationView.setOnClickListener(null);
    dealerCooperationView = null;
    dealerLinkUpView.setOnClickListener(null);
    dealerLinkUpView = null;
    linAboutView.setOnClickListener(null);
    linAboutView = null;
    linCallphoneView.setOnClickListener(null);
    linCallphoneView = null;
    linUserView.setOnClickListener(null);
    linUserView = null;
    linSetingView.setOnClickListener(null);
    linSetingView = null;
  }
}
