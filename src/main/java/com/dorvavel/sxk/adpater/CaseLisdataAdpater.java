/*
 * Binds one RecyclerView list in one of two modes chosen by getdata_type. Mode 1 shows HouseBean
 * rows in the house layout and mode 2 shows ExternalDealerExampleBean rows in the case layout.
 * Each bind checks both the mode and the item's class, so an item of the other class is left
 * unbound in a reused holder. House rows show or hide the name and the developer line depending on
 * the logged-in user's type, and turn Σ-separated fields into readable text or label chips. A row
 * tap goes to the listener set by setLisrOnClickLister, together with the position.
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
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.ExternalDealerExampleBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

public class CaseLisdataAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<Object> choicedata;
    /**
     * Any value other than 1 uses the item_case layout, but only 1 and 2 have binding code, so any
     * other value gives unfilled rows.
     */
    private int getdata_type=-1;
    private ListOnClickListener mlister;

    public CaseLisdataAdpater(Context mContext,List<Object> choicedata,int getdata_type){
        this.mContext=mContext;
        this.choicedata=choicedata;
        this.getdata_type=getdata_type;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout depends only on getdata_type and not on viewType, so every row in one adapter
        // shares a layout.
        if (getdata_type==1){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_house_main,parent,false);
        }else {
            view=LayoutInflater.from(mContext).inflate(R.layout.item_case,parent,false);
        }

        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {
        // Both conditions must hold; a non-HouseBean item in mode 1 keeps whatever the reused
        // holder showed before.
        if (getdata_type==1&&choicedata.get(position) instanceof HouseBean){
            HouseBean houseBean= (HouseBean) choicedata.get(position);
            ImageView light_house=holder.getItemView(R.id.tv_houseimage);
            TextView light_housename=holder.getItemView(R.id.tv_housename);
            TextView light_housedevelops=holder.getItemView(R.id.tv_develops);
            TextView light_housetype=holder.getItemView(R.id.tv_apartmentcontent);
            LinearLayout house_style=holder.getItemView(R.id.lin_style);
            TextView light_houseline=holder.getItemView(R.id.tv_homesize);
            TextView case_area=holder.getItemView(R.id.tv_areaname);
            case_area.setVisibility(View.GONE);

            GlideUntils.loadImage(mContext,houseBean.getHouseImage(),light_house);
            if (!TextUtils.isEmpty(houseBean.getHouseName())){
                // With no user, or a user whose type is not 2, 99 or 5, the real name is replaced
                // by the fixed text 精选楼盘. An empty name always clears the field.
                if (BaseApplication.getmUser()==null){
                    light_housename.setText("精选楼盘");
                }else if (BaseApplication.getmUser().getType()==2||BaseApplication.getmUser().getType()==99||BaseApplication.getmUser().getType()==5){
                    light_housename.setText(houseBean.getHouseName());
                }else {
                    light_housename.setText("精选楼盘");
                }
            }else {
                light_housename.setText("");
            }
            // The developer line is visible only to type 2 users, but its text is still set below
            // in every case, so a reused row is cleared.
            if (BaseApplication.getmUser()==null){
                light_housedevelops.setVisibility(View.GONE);
            }else if (BaseApplication.getmUser().getType()==2){
                light_housedevelops.setVisibility(View.VISIBLE);
            }else {
                light_housedevelops.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseBean.getHouseDevelopers())){
                light_housedevelops.setText(houseBean.getHouseDevelopers());
            }else {
                light_housedevelops.setText("");
            }
            if (!TextUtils.isEmpty(houseBean.getHouseApartmentContent())){
                String housecontent=houseBean.getHouseApartmentContent();
                // Σ separates values within a field; "AΣB" is shown as "A、B".
                if (housecontent.contains("Σ")){
                    housecontent=housecontent.replace("Σ","、");
                }
                light_housetype.setText(housecontent);
            }else {
                light_housetype.setText("");
            }

            if (!TextUtils.isEmpty(houseBean.getHouseApartmentSize())){
                String housesize=houseBean.getHouseApartmentSize();
                if (housesize.contains("Σ")){
                    housesize=housesize.replace("Σ","、");
                }
                light_houseline.setText(housesize);
            }else {
                light_houseline.setText("");
            }
            // Chips from this holder's previous bind are removed first; otherwise they would pile
            // up each time the holder is reused.
            house_style.removeAllViews();
            if (!TextUtils.isEmpty(houseBean.getHouselabel())){
                String house_label=houseBean.getHouselabel();
                if (house_label.contains("Σ")){
                    // Each piece becomes one chip, so "AΣB" gives two chips. split drops trailing
                    // empty pieces, so "AΣBΣ" also gives two, while a leading Σ gives an empty
                    // first chip.
                    String[] lables=house_label.split("Σ");
                    for (String lable : lables) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                        TextView tv_style = view.findViewById(R.id.tv_stlye);
                        tv_style.setText(lable);
                        house_style.addView(view);
                    }
                }else {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                    TextView tv_style = view.findViewById(R.id.tv_stlye);
                    tv_style.setText(house_label);
                    house_style.addView(view);
                }
            }


        }

        // Mode 2 rows bind title, tag and thumbnail, and clear each one when its value is empty.
        if (getdata_type==2&&choicedata.get(position) instanceof ExternalDealerExampleBean){
            TextView tv_title=holder.getItemView(R.id.tv_title);
            TextView tv_data=holder.getItemView(R.id.tv_data);
            ImageView image_content=holder.getItemView(R.id.image_conetnet);
            ExternalDealerExampleBean externalDealerExampleBean= (ExternalDealerExampleBean) choicedata.get(position);
            if (!TextUtils.isEmpty(externalDealerExampleBean.getTitle())){
                tv_title.setText(externalDealerExampleBean.getTitle());
            }else {
                tv_title.setText("");
            }
            if (!TextUtils.isEmpty(externalDealerExampleBean.getTag())){
                tv_data.setText(externalDealerExampleBean.getTag());
            }else {
                tv_data.setText("");
            }
            if (!TextUtils.isEmpty(externalDealerExampleBean.getThumbnail())){
                GlideUntils.loadImage(mContext,externalDealerExampleBean.getThumbnail(),image_content);
            }else {
                image_content.setImageDrawable(null);
            }
        }

        // The listener captures this bind's position and is replaced on every bind, so a reused
        // holder reports the position it now shows.
        holder.getView().setOnClickListener(v -> {
            if (mlister!=null){
                mlister.ItemOnclick(v,position);
            }
        });

        holder.getView().setOnClickListener(v -> {
            if (mlister!=null){
                mlister.ItemOnclick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so the caller must call a notify method after
        // changing the list.
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener lister){
        this.mlister=lister;
    }

}
