/*
 * Adapter base adding abstract hooks for each position's display key, the item list and the
 * selected position.
 */
package com.dorvavel.sxk.custom.view.dropdownmenu;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter {

    public abstract T getShowKey(int position);

    public abstract List<?> getItems();

    public abstract void setSelectedPosition(int position);
}
