/*
 * Binds UpdatePhoneActivity1's views: each id in the layout is looked up and stored in its field.
 * Click listeners on four views forward taps to getcode, returnbackactivity and nextbtn. unbind
 * reverses this by nulling the fields and detaching the listeners, so the views no longer reach
 * the activity. The binding must be built after the layout is set, because each lookup is required
 * to succeed.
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

public class UpdatePhoneActivity1_ViewBinding implements Unbinder {
  private UpdatePhoneActivity1 target;

  private View getCodeView;
  private View imageFinishView;
  private View imageReturnBackView;
  private View nextBtnView;

  public UpdatePhoneActivity1_ViewBinding(UpdatePhoneActivity1 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity1_ViewBinding(final UpdatePhoneActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.edi_phone = Utils.findRequiredViewAsType(source, R.id.edi_inputphone, "field 'edi_phone'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // One lookup serves both the get_code field and its click listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getcode'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call getcode
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.tv_tutlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_tutlename'", TextView.class);
    // The finish icon and the back arrow both call returnbackactivity, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.image_finish, "field 'image_finish' and method 'returnbackactivity'");
    target.image_finish = Utils.castView(view, R.id.image_finish, "field 'image_finish'", ImageView.class);
    imageFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity(p0);
      }
    });
    target.edi_code = Utils.findRequiredViewAsType(source, R.id.edi_getcode, "field 'edi_code'", EditText.class);
    // The back arrow gets a listener but no field.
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
    UpdatePhoneActivity1 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_phone = null;
    target.tv_phone = null;
    target.get_code = null;
    target.tv_tutlename = null;
    target.image_finish = null;
    target.edi_code = null;

    // Detaching listeners removes the views' path back to the activity.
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
