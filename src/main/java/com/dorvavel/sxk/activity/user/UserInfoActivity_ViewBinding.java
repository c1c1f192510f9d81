/*
 * Connects UserInfoActivity's annotated fields and click handlers to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each click goes through a DebouncingOnClickListener, and each clicked view is kept in
 * a field so that unbind can detach its listener. Both the nickname field and its row call
 * updateNickname.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * These view fields are kept only so that unbind can remove their listeners.
   */
  private View ediNicknameView;
  private View imageReturnBackView;
  private View linChoiceimageView;
  private View linGanderView;
  private View linUpdatenicknameView;

  private View linChoicebirthdayView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description when the id is missing or the
    // view has the wrong type.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.image_heand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'image_heand'", ImageView.class);
    target.tv_gander = Utils.findRequiredViewAsType(source, R.id.tv_gander, "field 'tv_gander'", TextView.class);
    // The nickname view is both a bound field and a click target, so it is looked up once, cast,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.edi_nickname, "field 'edi_nickname' and method 'updateNickname'");
    target.edi_nickname = Utils.castView(view, R.id.edi_nickname, "field 'edi_nickname'", EditText.class);
    ediNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNickname();
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choiceimage, "method 'choiceImage'");
    linChoiceimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gander, "method 'ChoiceGander'");
    linGanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoiceGander();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_updatenickname, "method 'updateNickname'");
    linUpdatenicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choicebirthday, "method 'ChoiceBirthday'");
    linChoicebirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoiceBirthday();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.image_heand = null;
    target.tv_gander = null;
    target.edi_nickname = null;
    target.tv_birthday = null;

    // Detaching the listeners drops the views' references back to the activity.
    ediNicknameView.setOnClickListener(null);
    ediNicknameView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    linChoiceimageView.setOnClickListener(null);
    linChoiceimageView = null;
    linGanderView.setOnClickListener(null);
    linGanderView = null;
    linUpdatenicknameView.setOnClickListener(null);
    linUpdatenicknameView = null;
    linChoicebirthdayView.setOnClickListener(null);
    linChoicebirthdayView = null;
  }
}
