/*
 * Binds MessageCenterActivity's three TextViews and its click handlers to views found in a given
 * root, and undoes all of it in unbind. The constructor looks up each view by id. It either
 * assigns the view to the activity's field or wires its click to the matching method, and it keeps
 * the clickable views so unbind can detach their listeners.
 */
package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view7f08011b;

  private View view7f080112;

  private View view7f080114;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_cout1 = Utils.findRequiredViewAsType(source, R.id.tv_cout1, "field 'tv_cout1'", TextView.class);
    target.tv_cont2 = Utils.findRequiredViewAsType(source, R.id.tv_cont2, "field 'tv_cont2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    // lin_1 and lin_2 both route to gotomessagelist and pass the clicked view, which is how that
    // method tells the rows apart.
    view = Utils.findRequiredView(source, R.id.lin_1, "method 'gotomessagelist'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomessagelist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_2, "method 'gotomessagelist'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomessagelist(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.tv_cout1 = null;
    target.tv_cont2 = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
