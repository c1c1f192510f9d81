/*
 * Binds the confirmation screen's four text views by id onto the activity. Clicks on the back
 * button go to returnbackactivity and clicks on the confirm button go to gotoheto. unbind clears
 * the fields and removes both listeners.
 */
package com.dorvavel.sxk.activity.house;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class SureClassActivity_ViewBinding implements Unbinder {
  private SureClassActivity target;

  private View view2131296891;

  private View view2131297233;

  public SureClassActivity_ViewBinding(SureClassActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SureClassActivity_ViewBinding(final SureClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing or its view is not a TextView.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_dian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'tv_dian'", TextView.class);
    target.tv_dou = Utils.findRequiredViewAsType(source, R.id.tv_dou, "field 'tv_dou'", TextView.class);
    target.tv_ke = Utils.findRequiredViewAsType(source, R.id.tv_ke, "field 'tv_ke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ojbk_btn, "method 'gotoheto'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoheto();
      }
    });
  }

  @Override
  public void unbind() {
    SureClassActivity target = this.target;
    // The bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.tv_dian = null;
    target.tv_dou = null;
    target.tv_ke = null;

    // Detaching the listeners stops the views from holding on to the activity.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
