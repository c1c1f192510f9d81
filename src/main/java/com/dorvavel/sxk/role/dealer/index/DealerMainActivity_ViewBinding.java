/*
 * Connects the activity's two @BindView fields to views found under a root view, which defaults to
 * the window's decor view, and sets them back to null on unbind.
 */
package com.dorvavel.sxk.role.dealer.index;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvavel.sxk.R;

public class DealerMainActivity_ViewBinding implements Unbinder {
    private DealerMainActivity target;

    public DealerMainActivity_ViewBinding(DealerMainActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DealerMainActivity_ViewBinding(DealerMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted field name appears in that error.
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
        target.mainBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.mainBottomNavigationView, "field 'mainBottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        DealerMainActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mviewpager = null;
        target.mainBottomNavigationView = null;
    }
}
