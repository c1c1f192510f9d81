/*
 * Fills a RecyclerView with one row per HouseBean on a property company's detail page, showing the
 * house image, the house name and the developer. Each bind looks up the views through
 * RecycleViewHolder.getItemView. The list passed in is read directly, so the caller must notify
 * the adapter after changing it.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

/**
 * 物业公司详情楼盘列表适配器
 */
public class PropertyDetailHouseAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<HouseBean> mHouseList;

    public PropertyDetailHouseAdapter(Context mContext, List<HouseBean> mHouseList) {
        this.mContext = mContext;
        this.mHouseList = mHouseList;

    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot set to false, so the row takes its layout
        // params from the RecyclerView while the RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_houes,parent,false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView propertyHouseLogo = holder.getItemView(R.id.propertyHouseLogo);
        TextView propertyHouseName = holder.getItemView(R.id.propertyHouseName);
        TextView propertyHouseCompanyName = holder.getItemView(R.id.propertyHouseCompanyName);
        TextView propertyHouseAddress = holder.getItemView(R.id.propertyHouseAddress);
        LinearLayout propertyHouseLabel = holder.getItemView(R.id.propertyHouseLabel);
        HouseBean houseBean = mHouseList.get(position);

        // The image source comes from getHouseImage and is handed to GlideUntils.loadImage for
        // this row's logo view.
        GlideUntils.loadImage(mContext, houseBean.getHouseImage(), propertyHouseLogo);
        propertyHouseName.setText(houseBean.getHouseName());
        // The company-name view shows the developer value taken from the bean.
        propertyHouseCompanyName.setText(houseBean.getHouseDevelopers());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before its data arrives.
        return mHouseList == null ? 0 : mHouseList.size();
    }

}
