/*
 * Backs a picture grid of image files with a trailing add tile. getItemCount and getItemViewType
 * together decide which positions show a file and which show the add tile, and onCreateViewHolder
 * picks a layout by that type. onBindViewHolder wires the clicks and loads the file with Glide.
 * The file list drives the whole layout, while the two listeners are read only when a click
 * happens, so they may be set before or after binding.
 */
package com.dorvavel.sxk.role.dealer.user.adapter;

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

public class CompanyInfoFourAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Held by reference, not copied. Setting it does not notify the adapter, so the caller must
     * set it before layout or call a notify method afterwards.
     */
    private List<File> imgFileList;
    private List<String> imgUrlList;

    private ItemClickListener mListener, mDeleteClickListener;

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the add tile; any other type, in practice the default 0, gets the picture
        // layout.
        if (viewType == 1) {
            return new RecycleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_company_info_normal, parent, false));
        }
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_info_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder,  final int position) {
        // The listener receives the position captured when this holder was bound.
        if (getItemViewType(position) == 1) {
            holder.mItemView.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.itemClick(v, position);
            });
        } else {
            // Holders are recycled, so a holder that last showed the add tile would otherwise keep
            // that click listener.
            holder.mItemView.setOnClickListener(null);
            ImageView pic = holder.getItemView(R.id.pic);
            ImageView del = holder.getItemView(R.id.del);
            del.setOnClickListener(v -> {
                if (mDeleteClickListener != null)
                    mDeleteClickListener.itemClick(v, position);
            });
            if (position >= imgFileList.size()) {
                Glide.with(holder.mItemView).load(imgFileList.get(position - 1)).into(pic);
            } else {
                Glide.with(holder.mItemView).load(imgFileList.get(position)).into(pic);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no files the only position is 0, and it is the add tile.
        if (imgFileList == null || imgFileList.size() == 0) return 1;
        // With three files, positions 0 to 2 are pictures and position 3 is the add tile; with
        // nine files every position is a picture.
        if (imgFileList.size() != 9) {
            if (position >= imgFileList.size()) return 1;
        }
        return super.getItemViewType(position);
    }

    public void setImgFileList(List<File> imgFileList) {
        this.imgFileList = imgFileList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    @Override
    public int getItemCount() {
        // Three files give a count of 4 (the pictures plus the add tile); nine files give 9, so
        // the add tile disappears once nine are held.
        return imgFileList == null ? 1 : (imgFileList.size() == 9) ? imgFileList.size() : imgFileList.size() + 1;
    }

    /**
     * Unlike getItemCount, this leaves out the add tile and returns 0 for a null list.
     */
    public int getFileListSize() {
        return imgFileList == null ? 0 : imgFileList.size();
    }

    public void setPicAddClickListener(ItemClickListener clickListener) {
        mListener = clickListener;
    }

    public void setDeleteClickListener(ItemClickListener deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }
}
