/*
 * Lists the files in imgFileList, loaded with Glide, and always adds one add cell after them. The
 * count is therefore the file count plus one, and a null list shows only the add cell.
 * getItemViewType marks positions at or past the file count as type 1, and the create and bind
 * methods branch on that type to choose the layout and the listeners. Taps pass the bound position
 * to the add or delete listener when one is set.
 */
package com.dorvavel.sxk.role.designer.index.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.listener.ItemClickListener;

import java.io.File;
import java.util.List;

/**
 * The picked comment images, each with a delete button, followed by one add cell (view type 1).
 */
public class CommentImgAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<File> imgFileList;
    private ItemClickListener mAddClickListener, mDeleteClickListener;

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1, the add cell, uses item_company_info_normal. Image cells use
        // item_company_info_pic, which holds the pic and del views read below.
        int layout = viewType == 1 ? R.layout.item_company_info_normal : R.layout.item_company_info_pic;
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            holder.mItemView.setOnClickListener(v -> {
                if (mAddClickListener != null)
                    mAddClickListener.itemClick(v, position);
            });
        } else {
            ImageView pic = holder.getItemView(R.id.pic);
            ImageView del = holder.getItemView(R.id.del);
            del.setOnClickListener(v -> {
                if (mDeleteClickListener != null)
                    mDeleteClickListener.itemClick(v, position);
            });
            // This branch runs only for positions below the file count, so get(position) stays in
            // range.
            Glide.with(holder.mItemView).load(imgFileList.get(position)).into(pic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 files, positions 0 to 2 are images and position 3 is the add cell.
        return position >= getFileCount() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getFileCount() + 1;
    }

    private int getFileCount() {
        // A null list counts as empty, so the add cell still shows before setImgFileList is
        // called.
        return imgFileList == null ? 0 : imgFileList.size();
    }

    /**
     * Keeps the list by reference; notify after changing it.
     */
    public void setImgFileList(List<File> imgFileList) {
        this.imgFileList = imgFileList;
    }

    public void setPicAddClickListener(ItemClickListener listener) {
        mAddClickListener = listener;
    }

    public void setDeleteClickListener(ItemClickListener listener) {
        mDeleteClickListener = listener;
    }
}
