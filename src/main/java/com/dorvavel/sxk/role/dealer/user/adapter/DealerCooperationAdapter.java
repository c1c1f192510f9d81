/*
 * Shows a list of CooperationBean entries, one item_myproject row each. The constructor keeps an
 * inflater and the caller's list. onBindViewHolder fills the name, developer, image, price and
 * apartment-type text for the row at that position, and sends clicks to the listener set through
 * setListener. The list is read on every bind but never changed here, so the caller must notify
 * the adapter after changing it.
 */
package com.dorvavel.sxk.role.dealer.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.CooperationBean;
import com.dorvavel.sxk.listener.ItemClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

public class DealerCooperationAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private LayoutInflater mInflater;
    private List<CooperationBean> mCooperations;
    private ItemClickListener mListener;

    /**
     * The context is used only to build the inflater, and the list is stored by reference, so
     * later edits to it show only after a notify call.
     */
    public DealerCooperationAdapter(Context context, List<CooperationBean> cooperations) {
        mInflater = LayoutInflater.from(context);
        mCooperations = cooperations;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_myproject, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {
        TextView tvHouseName = holder.getItemView(R.id.tv_housename);
        ImageView tvHouseImage = holder.getItemView(R.id.tv_houseimage);
        TextView tvHouseName2 = holder.getItemView(R.id.tv_housename2);
        TextView tvHouseDevelopers = holder.getItemView(R.id.tv_developers);
        TextView tvHouseType = holder.getItemView(R.id.tv_huxing);
        TextView tvPrice = holder.getItemView(R.id.tv_price);
        CooperationBean bean = mCooperations.get(position);
        // Missing text is set to an empty string rather than left alone, because a recycled holder
        // would otherwise still show the previous row's text.
        if (!TextUtils.isEmpty(bean.getHouseName())) {
            tvHouseName.setText(bean.getHouseName());
            tvHouseName2.setText(bean.getHouseName());
        } else {
            tvHouseName.setText("");
            tvHouseName2.setText("");
        }
        if (!TextUtils.isEmpty(bean.getHouseDevelopers())) {
            tvHouseDevelopers.setText(bean.getHouseDevelopers());
        } else {
            tvHouseDevelopers.setText("");
        }
        // The image is loaded with the holder's own context, not the one given to the constructor.
        GlideUntils.loadImage(holder.itemView.getContext(), bean.getHouseImage(), tvHouseImage);
        // The value from getEarnestmoney is concatenated after the ¥ sign as is, with no number
        // formatting here.
        tvPrice.setText("¥"+bean.getEarnestmoney());
        String houseApartmentContent = bean.getHouseApartmentContent();
        if (!TextUtils.isEmpty(houseApartmentContent)) {
            // The stored Σ separator is swapped for the Chinese enumeration comma, so AΣB becomes
            // A、B; an empty or null value leaves just the 户型: label.
            if (houseApartmentContent.contains("Σ")) {
                houseApartmentContent = houseApartmentContent.replace("Σ", "、");
            }
        } else {
            houseApartmentContent = "";
        }
        tvHouseType.setText("户型:"+houseApartmentContent);
        // As with the other rows, the listener receives the position captured at bind time.
        holder.mItemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.itemClick(v, position);
        });
    }

    public void setListener(ItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives without a
        // bind ever running.
        return mCooperations !=null ? mCooperations.size() : 0;
    }
}
