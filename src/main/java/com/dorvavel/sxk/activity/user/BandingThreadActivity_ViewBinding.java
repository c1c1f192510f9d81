package com.dorvavel.sxk.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

/**
 * Connects BandingThreadActivity to its layout: it looks up the title text and three bind buttons
 * into the activity's fields, routes the buttons to Bangdingclick and the back image to
 * returnbackactivity, and keeps each clicked view so unbind can detach its listener.
 */
public class BandingThreadActivity_ViewBinding implements Unbinder {
  private BandingThreadActivity target;

  /**
   * The four viewNNN fields hold btn_bingd1, btn_bingd2, btn_bingd3 and image_return_back, in that
   * order, for listener removal in unbind.
   */
  private View view2131296396;

  private View view2131296397;

  private View view2131296398;

  private View view2131296891;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public BandingThreadActivity_ViewBinding(BandingThreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandingThreadActivity_ViewBinding(final BandingThreadActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // findRequiredView throws when the id is absent, naming the field and method in its message;
    // DebouncingOnClickListener drops a click that follows right after another.
    view = Utils.findRequiredView(source, R.id.btn_bingd1, "field 'btn_bingd1' and method 'Bangdingclick'");
    target.btn_bingd1 = Utils.castView(view, R.id.btn_bingd1, "field 'btn_bingd1'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Bangdingclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bingd2, "field 'btn_bingd2' and method 'Bangdingclick'");
    target.btn_bingd2 = Utils.castView(view, R.id.btn_bingd2, "field 'btn_bingd2'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Bangdingclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bingd3, "field 'btn_bingd3' and method 'Bangdingclick'");
    target.btn_bingd3 = Utils.castView(view, R.id.btn_bingd3, "field 'btn_bingd3'", Button.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Bangdingclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  public void unbind() {
    BandingThreadActivity target = this.target;
    // A second call throws; otherwise target is cleared first, then the activity's view fields are
    // nulled and all four listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.btn_bingd1 = null;
    target.btn_bingd2 = null;
    target.btn_bingd3 = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
