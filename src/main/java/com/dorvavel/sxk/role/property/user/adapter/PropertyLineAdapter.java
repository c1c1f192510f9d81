/*
 * Binds each CooperationBean in the given list to one item_myproject row. The row shows the house
 * name in two text views, the developer, the house image through GlideUntils, the earnest money as
 * a price prefixed with ¥, and the apartment types after a 户型: label. A tap on the row calls
 * ItemOnclick on the ListOnClickListener set by setListOnclickLister, if there is one. A null list
 * shows no rows.
 */
package com.dorvavel.sxk.role.property.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.CooperationBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

/**
 * 物业的上线楼盘, one item_myproject row per CooperationBean, held by reference.
 */
public class PropertyLineAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<CooperationBean> mHouses;
    /**
     * Set through setListOnclickLister. While it is null, taps on rows are ignored.
     */
    private ListOnClickListener mlister;

    public PropertyLineAdapter(Context context, List<CooperationBean> houses) {
        mContext = context;
        mHouses = houses;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myproject, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        CooperationBean bean = mHouses.get(position);
        TextView tvHouseName = holder.getItemView(R.id.tv_housename);
        TextView tvHouseName2 = holder.getItemView(R.id.tv_housename2);
        ImageView tvHouseImage = holder.getItemView(R.id.tv_houseimage);
        TextView tvDevelopers = holder.getItemView(R.id.tv_developers);
        TextView tvHouseType = holder.getItemView(R.id.tv_huxing);
        TextView tvPrice = holder.getItemView(R.id.tv_price);
        tvHouseName.setText(bean.getHouseName());
        // The same house name fills both name views.
        tvHouseName2.setText(bean.getHouseName());
        tvDevelopers.setText(bean.getHouseDevelopers());
        GlideUntils.loadImage(mContext, bean.getHouseImage(), tvHouseImage);
        // Example: an earnest money value of 5000 is shown as ¥5000.
        tvPrice.setText("¥" + bean.getEarnestmoney());
        // Example: content "一室Σ两室" is shown as "户型:一室、两室". A null or empty content shows just
        // "户型:".
        String content = bean.getHouseApartmentContent();
        // Σ separates the apartment types; it is shown as 、.
        tvHouseType.setText("户型:" + (TextUtils.isEmpty(content) ? "" : content.replace("Σ", "、")));
        holder.getView().setOnClickListener(view -> {
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHouses != null ? mHouses.size() : 0;
    }

    public void setListOnclickLister(ListOnClickListener lister) {
        mlister = lister;
    }
}
