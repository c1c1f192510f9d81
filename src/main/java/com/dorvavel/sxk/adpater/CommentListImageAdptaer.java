/*
 * Adapter for a grid of comment images, one cell per URL. Each image is loaded through GlideUntils
 * into the cell's ImageView.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/** 评论的九宫图: one image per URL; a null list shows none. */
public class CommentListImageAdptaer extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 when the constructor gets null. A non-null list is kept
     * by reference, so changes to it show after notifyDataSetChanged.
     */
    private List<String> datas = new ArrayList<>();

    public CommentListImageAdptaer(Context context, List<String> data) {
        this.mContext = context;
        if (data != null) {
            this.datas = data;
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A cell is inflated only when the grid has none to recycle. A recycled cell just gets a
        // new image load for its position.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_image, viewGroup, false);
        }
        ImageView image = view.findViewById(R.id.image);
        GlideUntils.loadImage(mContext, datas.get(position), image);
        return view;
    }
}
