/*
 * Binds UpdatePasswordActivity's title, finish icon and two password fields. It attaches
 * debouncing click listeners to the finish icon, the back arrow and the confirm button. Both icons
 * call the same returnbackactivity with the clicked view, which then branches on its id. unbind
 * clears the fields and listeners and throws if called twice.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View imageFinishView;
  private View imageReturnBackView;
  private View btnNextbtnView;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or if that view is not a TextView.
    target.tv_tutlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_tutlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_finish, "field 'image_finish' and method 'returnbackactivity'");
    target.image_finish = Utils.castView(view, R.id.image_finish, "field 'image_finish'", ImageView.class);
    imageFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so returnbackactivity can tell the finish icon from the
        // back arrow.
        target.returnbackactivity(p0);
      }
    });
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.eid_inputpass1, "field 'pass1'", EditText.class);
    target.pass2 = Utils.findRequiredViewAsType(source, R.id.eid_inputpass2, "field 'pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity(p0);
      }
    });
    // The confirm button has no field. Its listener runs the password checks in ojbkbtn.
    view = Utils.findRequiredView(source, R.id.btn_nextbtn, "method 'ojbkbtn'");
    btnNextbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ojbkbtn();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tutlename = null;
    target.image_finish = null;
    target.pass1 = null;
    target.pass2 = null;

    // Listeners are detached before their references are dropped, so no view keeps calling into
    // the released activity.
    imageFinishView.setOnClickListener(null);
    imageFinishView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    btnNextbtnView.setOnClickListener(null);
    btnNextbtnView = null;
  }
}
