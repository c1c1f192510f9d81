package com.dorvavel.sxk.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder shared by the list adapters; child views are looked up once and cached by id.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    public View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getItemView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public View getView() {
        return mItemView;
    }
}
