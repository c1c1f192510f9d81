/*
 * Binds ApartmentBean rows, each with an image loaded through GlideUntils and a caption built from
 * spec and size, and passes taps to the listener. While binding, it records each image row's
 * ImageView in imagelist, keyed by position, and appends the parsed image Uri to urilist. Getters
 * and setters expose both collections. Because binding fills them, their contents depend on which
 * rows have been bound since position 0 was last bound.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.ApartmentBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HuXingAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private ListOnClickListener mlister;
    private List<ApartmentBean> choicedata = new ArrayList<>();
    private Context mContext;
    private SparseArray<ImageView> imagelist = new SparseArray<>();
    private List<Uri> urilist = new ArrayList<>();

    public HuXingAdpater(Context mContext, List<ApartmentBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hx, viewGroup, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, int i) {
        ImageView xxtv = recycleViewHolder.getItemView(R.id.image_hux);
        TextView shitv = recycleViewHolder.getItemView(R.id.tv_houtype);
        TextView mjtv = recycleViewHolder.getItemView(R.id.tv_houstype);
        // Binding position 0 resets both collections, so they restart whenever the top row is
        // bound again. Until then, a row bound a second time keeps its one urilist entry.
        if (i == 0) {
            imagelist.clear();
            urilist.clear();
        }
        ApartmentBean mdata = choicedata.get(i);
        if (!TextUtils.isEmpty(mdata.getApartmentSpec())) {
            // Joins spec, size and the square-metre sign: spec "2B" with size 89 gives "2B 89㎡".
            shitv.setText(mdata.getApartmentSpec() + " " + mdata.getApartmentSize() + "㎡");
        }
        // Loads even when the image string is empty; the collections below only track rows that
        // have an image.
        GlideUntils.loadImage(mContext, mdata.getApartmentImage(), xxtv);
        if (!TextUtils.isEmpty(mdata.getApartmentImage())) {
            // The key is checked before put, so binding a row again adds no second Uri.
            if (imagelist.indexOfKey(i) < 0) {
                // urilist keeps rows in first-bind order and skips rows without images, so its
                // indexes need not match positions. With images on rows 0 and 2 only, row 2's Uri
                // sits at index 1.
                urilist.add(Uri.parse(mdata.getApartmentImage()));
            }
            imagelist.put(i, xxtv);
        }

        recycleViewHolder.getView().setOnClickListener(v -> {
            if (mlister != null)
                mlister.ItemOnclick(v, i);
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener mlister) {
        this.mlister = mlister;
    }

    public SparseArray<ImageView> getImagelist() {
        return imagelist;
    }

    public void setImagelist(SparseArray<ImageView> imagelist) {
        this.imagelist = imagelist;
    }

    public List<Uri> getUrilist() {
        return urilist;
    }

    public void setUrilist(List<Uri> urilist) {
        this.urilist = urilist;
    }
}
