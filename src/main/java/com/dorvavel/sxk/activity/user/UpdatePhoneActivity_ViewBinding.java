/*
 * Binds UpdatePhoneActivity's views. It stores each view found by id into the activity's fields
 * and attaches click listeners that call getcode, returnbackactivity and nextbtn. This binding has
 * no tv_phone field. unbind nulls every field, detaches every listener, and may run only once.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View getCodeView;
  private View imageFinishView;
  private View imageReturnBackView;
  private View nextBtnView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Searches from the decor view, so the layout must be set before this runs, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, with the field named in the message.
    target.edi_phone = Utils.findRequiredViewAsType(source, R.id.edi_inputphone, "field 'edi_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getcode'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", Button.class);
    getCodeView = view;
    // Repeat taps are debounced, so one burst sends at most one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.tv_tutlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_tutlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_finish, "field 'image_finish' and method 'returnbackactivity'");
    target.image_finish = Utils.castView(view, R.id.image_finish, "field 'image_finish'", ImageView.class);
    imageFinishView = view;
    // returnbackactivity receives the clicked view. For this icon it also finishes
    // SendCodeActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity(p0);
      }
    });
    target.edi_code = Utils.findRequiredViewAsType(source, R.id.edi_getcode, "field 'edi_code'", EditText.class);
    // The back arrow is looked up only to attach a listener, so it has no field to clear in
    // unbind.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextbtn, "method 'nextbtn'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextbtn();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // target is the marker for an active binding: null means unbind already ran, and calling again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_phone = null;
    target.get_code = null;
    target.tv_tutlename = null;
    target.image_finish = null;
    target.edi_code = null;

    // Listeners are removed before the view references are dropped, so the activity is no longer
    // reachable through these views.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    imageFinishView.setOnClickListener(null);
    imageFinishView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
