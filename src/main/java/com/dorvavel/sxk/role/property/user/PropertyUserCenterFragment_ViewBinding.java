/*
 * Connects PropertyUserCenterFragment's view fields to views under a given root and wires ten
 * click targets to the fragment's handler methods. Each clickable view is kept in its own field
 * here so that unbind can detach its listener later. Fields the fragment reads are assigned
 * directly on the target, while views used only for clicks are held solely by this class. unbind
 * clears both sets and may run only once.
 */
package com.dorvavel.sxk.role.property.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class PropertyUserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses that null as the already-cleared signal.
   */
  private PropertyUserCenterFragment target;

  private View view7f090348;

  private View view7f090764;

  private View view7f090366;

  private View view7f090313;

  private View view7f09032c;

  private View view7f090322;

  private View view7f09040a;

  private View view7f090357;

  private View view7f09040c;

  private View view7f09041a;

  /**
   * There is only a two-argument form here, so the caller must supply the root view that holds the
   * fragment's layout.
   */
  public PropertyUserCenterFragment_ViewBinding(final PropertyUserCenterFragment target,
      View source) {
    this.target = target;

    View view;
    target.image_heand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'image_heand'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.propertyLinkUpCount = Utils.findRequiredViewAsType(source, R.id.propertyLinkUpCount, "field 'propertyLinkUpCount'", TextView.class);
    target.propertyCooperationCount = Utils.findRequiredViewAsType(source, R.id.propertyCooperationCount, "field 'propertyCooperationCount'", TextView.class);
    target.propertyCollectCount = Utils.findRequiredViewAsType(source, R.id.propertyCollectCount, "field 'propertyCollectCount'", TextView.class);
    // lin_myproject is both a field and a click target. It is found once as a View, cast to
    // LinearLayout for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.lin_myproject, "field 'lin_myproject' and method 'gotoMyProjectActivity'");
    target.lin_myproject = Utils.castView(view, R.id.lin_myproject, "field 'lin_myproject'", LinearLayout.class);
    view7f090348 = view;
    // Handlers declared with a View parameter get the clicked view p0. Handlers declared without
    // one are called with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyProjectActivity(p0);
      }
    });
    // Kept as a plain View because the fragment only changes its visibility.
    target.view_project_line = Utils.findRequiredView(source, R.id.view_project_line, "field 'view_project_line'");
    target.lin_mymember = Utils.findRequiredViewAsType(source, R.id.lin_mymember, "field 'lin_mymember'", LinearLayout.class);
    target.userCenterTitle = Utils.findRequiredViewAsType(source, R.id.userCenterTitle, "field 'userCenterTitle'", TextView.class);
    // userNewHouse is bound only for clicks, so the view is kept here and not on the fragment.
    view = Utils.findRequiredView(source, R.id.userNewHouse, "method 'userNewHouse'");
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userNewHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'gotoUserInfo'");
    view7f090366 = view;
    // Like every listener here, this is a debouncing listener, so rapid repeat taps do not open
    // the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'toAbout'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_company, "method 'toCompany'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCompany(p0);
      }
    });
    // lingocallphone takes no argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.lin_callphone, "method 'lingocallphone'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lingocallphone();
      }
    });
    view = Utils.findRequiredView(source, R.id.propertyCollect, "method 'toCollect'");
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seting, "method 'gotoSetingActivity'");
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetingActivity();
      }
    });
    // The last two bindings, toPropertyCooperation and toLinkUp, both pass the view. Those
    // handlers ignore it and use only the login check.
    view = Utils.findRequiredView(source, R.id.propertyCooperation, "method 'toPropertyCooperation'");
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPropertyCooperation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.propertyLinkUp, "method 'toLinkUp'");
    view7f09041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLinkUp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyUserCenterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them after
    // unbinding, such as a late network callback, would hit a null field.
    target.image_heand = null;
    target.tv_nickname = null;
    target.tv_login = null;
    target.propertyLinkUpCount = null;
    target.propertyCooperationCount = null;
    target.propertyCollectCount = null;
    target.lin_myproject = null;
    target.view_project_line = null;
    target.lin_mymember = null;
    target.userCenterTitle = null;

    // Each of the ten click views loses its listener, so none keeps a reference to the fragment
    // through its anonymous listener. Then the field holding it is cleared.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
  }
}
