/*
 * Connects MyEarningsActivity's view fields and click handlers to views found under a root view,
 * and undoes that in unbind. The constructor looks up each required view, casts it when the field
 * has a specific type and stores it in the activity. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to the activity method. Those clickable views are kept
 * in this object's own fields so that unbind can later remove their listeners. unbind may run only
 * once.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  private View view7f0900d5;

  private View view7f090171;

  private View view7f090294;

  private View view7f0900ce;

  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // The single-argument form uses the activity window's decor view as the root, so every id must
    // exist somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
    this.target = target;

    View view;
    target.earningsContent = Utils.findRequiredViewAsType(source, R.id.earningsContent, "field 'earningsContent'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. This view is both stored as a field and wired to
    // tabChange, and withdrawRecodeTv below is handled the same way.
    view = Utils.findRequiredView(source, R.id.earningsRecodeTv, "field 'earningsRecodeTv' and method 'tabChange'");
    target.earningsRecodeTv = Utils.castView(view, R.id.earningsRecodeTv, "field 'earningsRecodeTv'", TextView.class);
    view7f0900d5 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap on a tab reaches
    // tabChange only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawRecodeTv, "field 'withdrawRecodeTv' and method 'tabChange'");
    target.withdrawRecodeTv = Utils.castView(view, R.id.withdrawRecodeTv, "field 'withdrawRecodeTv'", TextView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabChange(p0);
      }
    });
    target.underLine = Utils.findRequiredView(source, R.id.underLine, "field 'underLine'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.canUseMoneyTv = Utils.findRequiredViewAsType(source, R.id.canUseMoney, "field 'canUseMoneyTv'", TextView.class);
    target.addUpMoneyTv = Utils.findRequiredViewAsType(source, R.id.addUpMoney, "field 'addUpMoneyTv'", TextView.class);
    target.withdrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdrawMoney, "field 'withdrawMoneyTv'", TextView.class);
    // earningsWithdraw and back are only click targets, so they get no activity field and are held
    // only here for unbind.
    view = Utils.findRequiredView(source, R.id.earningsWithdraw, "method 'toWithdraw'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithdraw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any view is released, so a second unbind fails the check above
    // instead of touching fields already set to null.
    this.target = null;

    target.earningsContent = null;
    target.earningsRecodeTv = null;
    target.withdrawRecodeTv = null;
    target.underLine = null;
    target.content = null;
    target.canUseMoneyTv = null;
    target.addUpMoneyTv = null;
    target.withdrawMoneyTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through the view.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
