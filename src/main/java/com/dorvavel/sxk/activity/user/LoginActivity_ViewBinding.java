/*
 * Binds LoginActivity's two input fields and the visibility icon. It also attaches debouncing
 * click listeners that call the activity's handlers for eight views. Each clickable view is kept
 * in its own field so unbind can detach its listener. unbind also nulls the activity's fields and
 * throws if it runs twice.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imageSeepassView;

  private View registerView;

  private View skipView;

  private View imgQqView;

  private View imgWechartView;

  private View forgetPasswordView;

  private View loginView;

  private View loginMessageView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so activity_login
    // must contain every id bound here.
    target.edi_password = Utils.findRequiredViewAsType(source, R.id.edi_password, "field 'edi_password'", EditText.class);
    target.edi_username = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'edi_username'", EditText.class);
    // image_seepass is looked up once as a plain View and then cast for the field, because the
    // same view also gets the seepassword listener. The description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.image_seepass, "field 'image_seepass' and method 'seepassword'");
    target.image_seepass = Utils.castView(view, R.id.image_seepass, "field 'image_seepass'", ImageView.class);
    imageSeepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seepassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'gtotoRegisterActivity'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gtotoRegisterActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_tiaog, "method 'tiaoguo'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiaoguo();
      }
    });
    // img_qq, img_wechart and tv_forgetpassword all call ThreedLogin with the clicked view, and
    // ThreedLogin tells them apart by id.
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'ThreedLogin'");
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ThreedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechart, "method 'ThreedLogin'");
    imgWechartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ThreedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "method 'ThreedLogin'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ThreedLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'gotoMainActivity'");
    loginView = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMainActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginmessage, "method 'loginmessage'");
    loginMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginmessage();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_password = null;
    target.edi_username = null;
    target.image_seepass = null;

    // Each listener captures target, so all eight stored views have their listeners removed before
    // their references are cleared.
    imageSeepassView.setOnClickListener(null);
    imageSeepassView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgWechartView.setOnClickListener(null);
    imgWechartView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginMessageView.setOnClickListener(null);
    loginMessageView = null;
  }
}
