/*
 * Feeds a dropdown menu with DesignerListSearchBean.ItemValueBean entries and renders each one as
 * a TextView inflated from item_drop_down that shows the bean's label. The list is supplied by
 * addData and read directly by getItems, getShowKey, getCount and getView. setSelectedPosition
 * only records the index.
 */
package com.dorvavel.sxk.role.dealer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.bean.DesignerListSearchBean;
import com.dorvavel.sxk.custom.view.dropdownmenu.MAdapter;

import java.util.List;

public class SearchAdapter extends MAdapter<DesignerListSearchBean.ItemValueBean> {

    private Context context;
    private LayoutInflater inflater;
    private List<DesignerListSearchBean.ItemValueBean> items;
    private int selectColor = Color.GRAY;   // 当前选中项的颜色
    private int selectPosition = -1;        // 当前选中项的位置

    public SearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference itself. It must be called before getCount or getView,
     * which dereference items and would throw while it is still null.
     */
    public void addData(List<DesignerListSearchBean.ItemValueBean> items) {
        this.items = items;
    }

    @Override
    public List<?> getItems() {
        return items;
    }

    @Override
    public void setSelectedPosition(int position) {
        this.selectPosition = position;
    }

    @Override
    public DesignerListSearchBean.ItemValueBean getShowKey(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused; parent is passed
        // with attachToRoot false, so its layout params apply without the view being added.
        TextView item  = (TextView) LayoutInflater.from(context).inflate(R.layout.item_drop_down, parent, false);
        item.setText(items.get(position).getLabel());
        return item;
    }
}
