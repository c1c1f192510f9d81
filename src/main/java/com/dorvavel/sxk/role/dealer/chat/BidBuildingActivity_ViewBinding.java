/*
 * Binds BidBuildingActivity's views and its back button for ButterKnife. The constructor looks up
 * each required view in the source, assigns it to the activity's fields and wires
 * image_return_back to target.back. unbind reverses this and succeeds only once.
 */
package com.dorvavel.sxk.role.dealer.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class BidBuildingActivity_ViewBinding implements Unbinder {
    private BidBuildingActivity target;
    private View backView;

    public BidBuildingActivity_ViewBinding(BidBuildingActivity target) {
        // With no explicit source, views are searched under the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BidBuildingActivity_ViewBinding(final BidBuildingActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or has the wrong type.
        target.bidBuildList = Utils.findRequiredViewAsType(source, R.id.bidBuildList, "field 'bidBuildList'", RecyclerView.class);
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.image_return_back, "method 'back'");
        this.backView = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    public void unbind() {
        BidBuildingActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.bidBuildList = null;
            target.tv_titlename = null;
            target.nullView = null;
            target.refreshView = null;
            // The listener is detached, so the view no longer holds a reference to the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        // A second unbind finds target null and reaches this throw.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
