/*
 * Connects DesignerEquityActivity's view fields to views found under a root view, and routes
 * clicks on the submit and back views to the activity's submit and back methods. A constructor
 * must run before those fields are used, and unbind undoes it by nulling the fields and removing
 * both listeners.
 */
package com.dorvavel.sxk.role.designer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavel.sxk.R;

public class DesignerEquityActivity_ViewBinding implements Unbinder {
    private DesignerEquityActivity target;

    private View view7f0905d3;
    private View view7f09027b;

    public DesignerEquityActivity_ViewBinding(DesignerEquityActivity target) {
        // With only the activity given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DesignerEquityActivity_ViewBinding(final DesignerEquityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has another type,
        // naming the field in the message.
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.equityInfo = Utils.findRequiredViewAsType(source, R.id.equityInfo, "field 'equityInfo'", LinearLayout.class);
        target.vipWarn1 = Utils.findRequiredViewAsType(source, R.id.vipWarn1, "field 'vipWarn1'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        // The submit view is kept so unbind can later remove its listener.
        view7f0905d3 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DesignerEquityActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_titlename = null;
        target.equityInfo = null;
        target.vipWarn1 = null;
        target.priceTv = null;
        target.submit = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // classes hold through target.
        view7f0905d3.setOnClickListener(null);
        view7f0905d3 = null;
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
    }
}
