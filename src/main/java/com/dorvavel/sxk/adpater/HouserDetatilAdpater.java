package com.dorvavel.sxk.adpater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 楼盘详情的分段列表: each row is one of the prepared section views, kept by reference.
 */
public class HouserDetatilAdpater extends BaseAdapter {
    private List<View> views;

    public HouserDetatilAdpater(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object getItem(int i) {
        return views.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row is its own view, so none is handed back for reuse by another row.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return views.get(position);
    }
}
