/*
 * Lists the user's house projects, filling each row with name, developer, image, a "¥"
 * earnest-money price, apartment types and a row of label tags. Apartment types and labels are
 * both "Σ"-separated strings from HouseBean: the first is joined with "、", the second split into
 * one tag view per part. Row clicks report the position to the listener set through
 * setListOnclicklister.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

//我的项目列表适配器
public class MyProjectAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private  ListOnClickListener mlister;
    /**
     * Caller-owned list read directly by onBindViewHolder and getItemCount.
     */
    private List<HouseBean> choicedata=new ArrayList<>();
    private  Context mContext;


    public MyProjectAdpater(Context mContext, List<HouseBean> choicedata) {
        this.mContext=mContext;
        this.choicedata=choicedata;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_myproject,parent,false);
        RecycleViewHolder recycleViewHolder = new RecycleViewHolder(view);
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        TextView tv_housename= holder.getItemView(R.id.tv_housename);
        ImageView tv_houseimage= holder.getItemView(R.id.tv_houseimage);
        TextView tv_housename2= holder.getItemView(R.id.tv_housename2);
        TextView tv_developers= holder.getItemView(R.id.tv_developers);
        TextView tv_huxing= holder.getItemView(R.id.tv_huxing);
        TextView tv_price= holder.getItemView(R.id.tv_price);
        LinearLayout lin_style= holder.getItemView(R.id.lin_style);
        HouseBean houseBean=choicedata.get(position);
        // The name goes into two views in the row layout; blank names clear both so recycled rows
        // do not keep old text.
        if (!TextUtils.isEmpty(houseBean.getHouseName())){
            tv_housename.setText(houseBean.getHouseName());
            tv_housename2.setText(houseBean.getHouseName()); //名字
        }else {
            tv_housename.setText("");
            tv_housename2.setText("");
        }
        if (!TextUtils.isEmpty(houseBean.getHouseDevelopers())){
            tv_developers.setText(houseBean.getHouseDevelopers()); //开发商
        }else {
            tv_developers.setText("");
        }
        GlideUntils.loadImage(mContext,houseBean.getHouseImage(),tv_houseimage); //房子图片
        // The price shown is the earnest money, e.g. 5000 becomes "¥5000".
        tv_price.setText("¥"+houseBean.getEarnestmoney());
        // Separators are swapped for display, e.g. "AΣB" shows as "户型:A、B"; an empty value leaves
        // just "户型:".
        String houseInfo=houseBean.getHouseApartmentContent();
        if (!TextUtils.isEmpty(houseInfo)){
            if (houseInfo.contains("Σ")){
                houseInfo=houseInfo.replace("Σ","、");
            }
        }else {
            houseInfo="";
        }
        tv_huxing.setText("户型:"+houseInfo);
        // Old tags from a recycled row are removed before adding this row's tags.
        lin_style.removeAllViews();
        if (!TextUtils.isEmpty(houseBean.getHouselabel())){
            String style= houseBean.getHouselabel();
            if (style.contains("Σ")){
                // One tag per Σ-separated part, e.g. "AΣB" adds two tags; a label with no Σ
                // becomes a single tag.
                String []  arry=style.split("Σ");
                for (String data:arry){
                    View viewstyle= LayoutInflater.from(mContext).inflate(R.layout.item_housestyle,null);
                    TextView  tv_stlye= viewstyle.findViewById(R.id.tv_stlye);
                    tv_stlye.setText(data);
                    lin_style.addView(viewstyle);
                }
            }else {
                View  viewstyle= LayoutInflater.from(mContext).inflate(R.layout.item_housestyle,null);
                TextView  tv_stlye= viewstyle.findViewById(R.id.tv_stlye);
                tv_stlye.setText(style);
                lin_style.addView(viewstyle);
            }
        }else {
            lin_style.removeAllViews();
        }

        // Set on each bind so the click reports the position this holder currently shows; a null
        // listener ignores clicks.
        holder.getView().setOnClickListener(view->{
            if (mlister!=null)
                mlister.ItemOnclick(view,position);
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }


    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister=mlister;
    }
}
