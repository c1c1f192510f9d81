/*
 * Looks up the ViewPager and the bottom navigation view by id under a root view and assigns them
 * to MainActivity's fields. The one-argument constructor uses the window's decor view as that
 * root, and unbind nulls both fields.
 */
package com.dorvavel.sxk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvavel.sxk.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong type throws here, before the
    // activity uses either field.
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    target.mainBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.mainBottomNavigationView, "field 'mainBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mviewpager = null;
    target.mainBottomNavigationView = null;
  }
}
