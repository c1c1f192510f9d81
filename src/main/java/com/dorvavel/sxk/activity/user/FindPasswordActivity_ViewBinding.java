package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

/**
 * Connects FindPasswordActivity to its layout: it fills the four input fields, the code label and
 * both eye icons, and attaches listeners that call getcode, seepassword, ojbkbtn and
 * returnbackactivity. The confirm text and back image get listeners only, no fields. unbind
 * reverses both.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * These viewNNN fields keep each view given a listener so unbind can detach it; they are
   * declared in a different order from the one in which they are filled.
   */
  private View view2131297992;

  private View view2131297928;

  private View view2131296893;

  private View view2131296884;

  private View view2131296911;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edi_username = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'edi_username'", EditText.class);
    target.edi_code = Utils.findRequiredViewAsType(source, R.id.edi_code, "field 'edi_code'", EditText.class);
    target.edi_pass1 = Utils.findRequiredViewAsType(source, R.id.edi_pass1, "field 'edi_pass1'", EditText.class);
    target.edi_pass2 = Utils.findRequiredViewAsType(source, R.id.edi_pass2, "field 'edi_pass2'", EditText.class);
    // A view that needs both a field and a click is looked up once, cast to the field's type, then
    // given a listener; castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'getcode'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    view2131297928 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    // Both eye icons call the same seepassword, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.image_seepass, "field 'image_seepass' and method 'seepassword'");
    target.image_seepass = Utils.castView(view, R.id.image_seepass, "field 'image_seepass'", ImageView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seepassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_look, "field 'image_look' and method 'seepassword'");
    target.image_look = Utils.castView(view, R.id.image_look, "field 'image_look'", ImageView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seepassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ojbkbtn, "method 'ojbkbtn'");
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ojbkbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws; otherwise target is cleared, the seven view fields are nulled and the
    // five click listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_username = null;
    target.edi_code = null;
    target.edi_pass1 = null;
    target.edi_pass2 = null;
    target.tv_getcode = null;
    target.image_seepass = null;
    target.image_look = null;

    view2131297928.setOnClickListener(null);
    view2131297928 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}
