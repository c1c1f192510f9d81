/*
 * A ListView adapter for HouseBean rows in the house layout, with one row for each list entry.
 * Each getView call resets every text field before filling it, so recycled rows carry nothing over
 * from an earlier item. It shows the name and the developer line only to users of type 2, and
 * turns Σ-separated fields into "、"-joined text or label chips. Row taps go to the listener set by
 * setlistOnClick, together with the position.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class CaseListAdpater extends BaseAdapter {
    private List<HouseBean> listdata=new ArrayList<>();
    private Context mContext;
    private ListOnClickListener mlister;
    public CaseListAdpater(Context mContext, List<HouseBean> listdata){
        this.mContext=mContext;
        // The caller's list is used by reference and getCount reads it directly, so changes appear
        // only after notifyDataSetChanged.
        this.listdata=listdata;
    }
    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the HouseBean; callers index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // Inflating without a parent means the layout parameters on the XML root are not
            // applied.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_house_main,null);
        }
        ImageView light_house=convertView.findViewById(R.id.tv_houseimage);
        TextView light_housename=convertView.findViewById(R.id.tv_housename);
        TextView light_housedevelops=convertView.findViewById(R.id.tv_develops);
        TextView light_housetype=convertView.findViewById(R.id.tv_apartmentcontent);
        LinearLayout house_style=convertView.findViewById(R.id.lin_style);
        TextView light_houseline=convertView.findViewById(R.id.tv_homesize);
        TextView case_area=convertView.findViewById(R.id.tv_areaname);
        HouseBean houseBean=listdata.get(position);
        case_area.setVisibility(View.GONE);
        GlideUntils.loadImage(mContext,houseBean.getHouseImage(),light_house);
        light_housename.setText("");
        // Only type 2 users see the real name; a missing user or any other type sees 精选楼盘, and an
        // empty name keeps the "" set above. Unlike in the RecyclerView adapter, types 99 and 5
        // also get the placeholder here.
        if (!TextUtils.isEmpty(houseBean.getHouseName())){
            if (BaseApplication.getmUser()==null){
                light_housename.setText("精选楼盘");
            }else if (BaseApplication.getmUser().getType()==2){
                light_housename.setText(houseBean.getHouseName());
            }else {
                light_housename.setText("精选楼盘");
            }
        }
        if (BaseApplication.getmUser()==null){
            light_housedevelops.setVisibility(View.GONE);
        }else if (BaseApplication.getmUser().getType()==2){
            light_housedevelops.setVisibility(View.VISIBLE);
        }else {
            light_housedevelops.setVisibility(View.GONE);
        }
        light_housedevelops.setText("");
        if (!TextUtils.isEmpty(houseBean.getHouseDevelopers())){
            light_housedevelops.setText(houseBean.getHouseDevelopers());
        }
        light_housetype.setText("");
        if (!TextUtils.isEmpty(houseBean.getHouseApartmentContent())){
            String housecontent=houseBean.getHouseApartmentContent();
            // "AΣB" is shown as "A、B"; text without Σ is shown unchanged.
            if (housecontent.contains("Σ")){
                housecontent=housecontent.replace("Σ","、");
            }
            light_housetype.setText(housecontent);
        }

        light_houseline.setText("");
        if (!TextUtils.isEmpty(houseBean.getHouseApartmentSize())){
            String housesize=houseBean.getHouseApartmentSize();
            if (housesize.contains("Σ")){
                housesize=housesize.replace("Σ","、");
            }
            light_houseline.setText(housesize);
        }
        // Clears chips left on the recycled row before adding this item's chips; a label without Σ
        // gives a single chip.
        house_style.removeAllViews();
        if (!TextUtils.isEmpty(houseBean.getHouselabel())){
            String house_label=houseBean.getHouselabel();
            if (house_label.contains("Σ")){
                // split drops trailing empty pieces, so both "AΣB" and "AΣBΣ" give two chips.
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
        // Set on every call, so a recycled row reports its current position.
        convertView.setOnClickListener(v -> {
            if (mlister!=null){
                mlister.ItemOnclick(v,position);
            }
        });
        return convertView;
    }

    public void setlistOnClick(ListOnClickListener listOnClickListener){
        this.mlister=listOnClickListener;
    }
}
