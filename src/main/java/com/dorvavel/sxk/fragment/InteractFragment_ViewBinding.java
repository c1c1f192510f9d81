/*
 * Looks up InteractFragment's RecyclerView, refresh layout and empty view in the inflated layout
 * and assigns them to its fields; unbind sets them back to null.
 */
package com.dorvavel.sxk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;

public class InteractFragment_ViewBinding implements Unbinder {
    private InteractFragment target;

    public InteractFragment_ViewBinding(InteractFragment target, View source) {
        this.target = target;

        // The findRequired lookups throw if an id is missing or the view has the wrong type, so a
        // broken layout fails on binding.
        target.chatConcat = Utils.findRequiredViewAsType(source, R.id.chatConcat, "field 'chatConcat'", RecyclerView.class);
        target.chatRefresh = Utils.findRequiredViewAsType(source, R.id.chatRefresh, "field 'chatRefresh'", SmartRefreshLayout.class);
        target.nullView = Utils.findRequiredView(source, R.id.nullView, "field 'nullView'");
    }

    @Override
    public void unbind() {
        InteractFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatConcat = null;
        target.chatRefresh = null;
        target.nullView = null;
    }
}
