/*
 * Connects ChoiceServiceActivity to its layout: the constructor looks up four views by id, stores
 * them in the activity's fields and wires the back image to returnbackactivity through a
 * debouncing listener. unbind reverses both steps and can run only once.
 */
package com.dorvavel.sxk.activity.house;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class ChoiceServiceActivity_ViewBinding implements Unbinder {
  private ChoiceServiceActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back image.
   */
  private View view7f09027b;

  public ChoiceServiceActivity_ViewBinding(ChoiceServiceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceServiceActivity_ViewBinding(final ChoiceServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks that id or the
    // view has another type.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.recyclerview_service = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'recyclerview_service'", RecyclerView.class);
    target.ojbk_btn = Utils.findRequiredViewAsType(source, R.id.ojbk_btn, "field 'ojbk_btn'", Button.class);
    target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceServiceActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.recyclerview_service = null;
    target.ojbk_btn = null;
    target.lin_nulldata = null;

    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
