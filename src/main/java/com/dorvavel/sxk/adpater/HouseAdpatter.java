/*
 * Binds property listings to rows from item_house_main: the image, name, developer, apartment
 * text, sizes, a badge by build type, and label chips split from a Σ-separated string. The name
 * and developer fields depend on the logged-in user's type, which is read from BaseApplication on
 * every bind. When an area filter is active (screenType 2 and a non-zero area id from setArename),
 * setArea decides for each row whether to show an area header. Row 0 shows the selected area name,
 * or 其他地区 when its area differs; later, the first change of area shows 其他地区. Row clicks go to the
 * listener set through setLisrOnClickLister.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HouseAdpatter extends RecyclerView.Adapter<RecycleViewHolder> {

    private List<HouseBean> choicedata = new ArrayList<>();
    private Context mContext;
    private ListOnClickListener mlister;
    /**
     * 1 turns area headers off; only 2, combined with a non-zero areaId, turns them on.
     */
    private int screenType = 1;
    /**
     * The selected area name, compared against each row's area in setArea.
     */
    private String arename = "";
    private int locationPosition = -1;
    /**
     * Parsed from the city id in setArename; 0 means no area is selected, which keeps all headers
     * hidden.
     */
    private int areaId = 0;

    public HouseAdpatter(Context mContext, List<HouseBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }


    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.item_house_main, parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(mview);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView tv_houseimage;
        TextView tv_housename;
        TextView tv_develops;
        TextView tv_apartmentcontent;
        LinearLayout lin_style;
        TextView tv_homesize;
        TextView tv_areaname;
        ImageView iv_isHot;

        tv_houseimage = holder.getItemView(R.id.tv_houseimage);
        tv_housename = holder.getItemView(R.id.tv_housename);
        tv_develops = holder.getItemView(R.id.tv_develops);
        tv_apartmentcontent = holder.getItemView(R.id.tv_apartmentcontent);
        lin_style = holder.getItemView(R.id.lin_style);
        tv_homesize = holder.getItemView(R.id.tv_homesize);
        tv_areaname = holder.getItemView(R.id.tv_areaname);
        iv_isHot = holder.getItemView(R.id.iv_isHot);

        HouseBean bean = choicedata.get(position);

        // setArea reads the rows before this one, so a row's header depends only on the data.
        setArea(tv_areaname, bean.getAreaname(), position);

        GlideUntils.loadImage(mContext, bean.getHouseImage(), tv_houseimage);
        LoginUser mUser = BaseApplication.getmUser();
        if (!TextUtils.isEmpty(bean.getHouseName())) {
            // User types 2 and 5 always see the real name; other users and a null user see it only
            // for build type 2, and every other row shows 精选楼盘.
            if (null != mUser && ((mUser.getType() == 2) || (mUser.getType() == 5))) {
                tv_housename.setText(bean.getHouseName());
            } else {
                tv_housename.setText(bean.getBuildType() == 2 ? bean.getHouseName() : "精选楼盘");
            }
        } else {
            tv_housename.setText("");
        }

        // The developer line is visible only to user type 2; a null user hides it.
        tv_develops.setVisibility(null != mUser && mUser.getType() == 2 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.getHouseDevelopers())) {
            tv_develops.setText(bean.getHouseDevelopers());
        } else {
            tv_develops.setText("");
        }
        String htConten = bean.getHouseApartmentContent() == null ? "" : bean.getHouseApartmentContent();
        // A null apartment text is treated as empty, and each Σ separator becomes 、; for example,
        // 2室Σ3室 becomes 2室、3室.
        tv_apartmentcontent.setText(htConten.contains("Σ") ? htConten.replace("Σ", "、") : htConten);

        String houseApartmentSize = bean.getHouseApartmentSize();
        if (!TextUtils.isEmpty(houseApartmentSize)) {
            // Sizes use a space as the separator instead; for example, 89㎡Σ120㎡ becomes 89㎡ 120㎡.
            tv_homesize.setText(houseApartmentSize.contains("Σ") ? houseApartmentSize.replace("Σ", " ") : houseApartmentSize);
        } else {
            tv_homesize.setText("");
        }

        setHouseType(iv_isHot, bean.getBuildType());
        setHouseLabel(lin_style, bean.getHouselabel());
        setClickEvent(holder.getView(), position);


    }

    /**
     * Build types 1 and 2 each show their own badge icon; any other value hides the view so a
     * recycled badge does not stay.
     */
    private void setHouseType(ImageView image, int isautumn) {
        LoginUser mUser = BaseApplication.getmUser();
        switch (isautumn) {
            case 1:
                //热销

                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.icon_hot_buliding);

                break;
            case 2:
                image.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.icon_autotrophy_buliding);


                break;
            default:
                image.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Clears the strip, then inflates one item_housestyle chip per Σ-separated part; without Σ the
     * whole string becomes one chip. String.split drops trailing empty parts, so aΣbΣ yields two
     * chips. An empty or null string only clears the strip.
     */
    private void setHouseLabel(LinearLayout lin_style, String houselabels) {
        if (!TextUtils.isEmpty(houselabels)) {
            lin_style.removeAllViews();
            View mview;
            if (houselabels.contains("Σ")) {
                String[] htype = houselabels.split("Σ");
                TextView tv_stylename;
                for (int i = 0; i < htype.length; i++) {
                    mview = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                    tv_stylename = mview.findViewById(R.id.tv_stlye);
                    tv_stylename.setText(htype[i]);
                    lin_style.addView(mview);
                }
            } else {
                mview = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                TextView tv_stylename = mview.findViewById(R.id.tv_stlye);
                tv_stylename.setText(houselabels);
                lin_style.addView(mview);
            }
        } else {
            lin_style.removeAllViews();
        }


    }

    /**
     * With the filter active, row 0 shows the selected name if its area matches and 其他地区 if not. A
     * later row hides its header whenever its area equals the area of the row before it.
     */
    private void setArea(TextView view, String gps_areaName, int tag) {
        view.setVisibility(View.GONE);
        if (areaId != 0 && screenType == 2) {
            if (tag == 0) {
                if (arename.equals(gps_areaName)) {
                    view.setVisibility(View.VISIBLE);

                    view.setText(arename);
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText("其他地区");
                }

            } else if (tag > 0) {
                // gps_areaName must be non-null here, because equals is called on it.
                if (gps_areaName.equals(choicedata.get(tag - 1).getAreaname())) {
                    view.setVisibility(View.GONE);
                } else {
                    // Only the first area change gets "其他地区", and only when row 0 shows the
                    // selected area.
                    int first = 1;
                    // Scans from index 1 for the first row whose area differs from the row before
                    // it; for example, with areas A, A, B, B, C and arename A, first is 2, so row
                    // 2 shows 其他地区 and row 4 stays hidden.
                    while (choicedata.get(first).getAreaname().equals(choicedata.get(first - 1).getAreaname())) {
                        first++;
                    }
                    if (tag == first && arename.equals(choicedata.get(0).getAreaname())) {
                        view.setVisibility(View.VISIBLE);
                        view.setText("其他地区");
                    } else {
                        view.setVisibility(View.GONE);
                    }

                }
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setClickEvent(View mview, int position) {
        // The callback is invoked without a null check, so setLisrOnClickLister must be called
        // before any row can be clicked.
        mview.setOnClickListener(view -> mlister.ItemOnclick(view, position));
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener lister) {
        this.mlister = lister;
    }

    /**
     * Takes effect on the next bind; nothing here redraws the rows.
     */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String getArename() {
        return arename;
    }

    /**
     * cityCid must parse as an int, or Integer.parseInt throws NumberFormatException; the value
     * "0" keeps headers off. Nothing here rebinds rows, so the caller must notify the adapter for
     * existing rows to update.
     */
    public void setArename(String arename, String cityCid) {
        this.arename = arename;
        locationPosition = -1;
        areaId = Integer.parseInt(cityCid);
    }

}
