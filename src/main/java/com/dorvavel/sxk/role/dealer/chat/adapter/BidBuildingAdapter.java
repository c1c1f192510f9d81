/*
 * Binds a list of HouseBean entries into RecyclerView rows built from item_house_main, filling the
 * image, name, developer, layout and size text, a badge and a row of label chips. What a row shows
 * depends on the logged-in user, which is read from BaseApplication on every bind. Type 2 users
 * see real names and the developer line. Other users see "精选楼盘" unless the build type is 2. Text
 * fields that contain "Σ" are treated as delimited: the marker is replaced in text fields and used
 * to split labels into chips. Clicks are passed with the bound position to the listener set
 * through setLisrOnClickLister.
 */
package com.dorvavel.sxk.role.dealer.chat.adapter;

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

public class BidBuildingAdapter extends RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * Replaced by the constructor argument, and getItemCount reads its size directly, so the list
     * passed in must not be null.
     */
    private List<HouseBean> choicedata = new ArrayList<>();
    private Context mContext;
    private int screenType = 1;
    private ListOnClickListener mlister;
    private String arename = "";
    private String indexqita = "";
    private int locationPosition =-1;
    private int otherPosition =-1;
    private boolean mShowTitle = false;


    /**
     * Keeps the caller's list reference rather than a copy, so the caller must notify the adapter
     * after changing that list; isShowTitle turns on the section headers for the first two rows.
     */
    public BidBuildingAdapter(Context mContext, List<HouseBean> data, boolean isShowTitle) {
        this.mContext = mContext;
        this.choicedata = data;
        this.mShowTitle = isShowTitle;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View modeView = LayoutInflater.from(mContext).inflate(R.layout.item_house_main, parent, false);
        return new RecycleViewHolder(modeView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {

        ImageView iv_houseimager = holder.getItemView(R.id.tv_houseimage);
        TextView tv_housename = holder.getItemView(R.id.tv_housename);
        TextView tv_developers = holder.getItemView(R.id.tv_develops);
        TextView tv_ApartmentCotent = holder.getItemView(R.id.tv_apartmentcontent);
        LinearLayout lin_style = holder.getItemView(R.id.lin_style);
        TextView tv_Size = holder.getItemView(R.id.tv_homesize);
        TextView tv_areaname = holder.getItemView(R.id.tv_areaname);
        ImageView iv_ishot = holder.getItemView(R.id.iv_isHot);

        HouseBean houseBean = choicedata.get(position);
        // Reset first because recycled holders keep the visibility set for their previous
        // position.
        tv_areaname.setVisibility(View.GONE);

        // With headers on, row 0 gets "沟通中" and row 1 starts "推荐楼盘", so only the first item sits
        // under the first header; every later row hides its header.
        if (mShowTitle) {
            // 展示title
            if (position == 0) {
                tv_areaname.setVisibility(View.VISIBLE);
                tv_areaname.setText("沟通中");
            } else if (position == 1) {
                // 开始显示
                tv_areaname.setVisibility(View.VISIBLE);
                tv_areaname.setText("推荐楼盘");
            } else  {
                tv_areaname.setVisibility(View.GONE);
            }
        } else {
            // 不展示title
            tv_areaname.setVisibility(View.GONE);
        }

        GlideUntils.loadImage(mContext, houseBean.getHouseImage(), iv_houseimager);

        if (!TextUtils.isEmpty(houseBean.getHouseName())) {
            LoginUser loginUser = BaseApplication.getmUser();
            if (loginUser != null && loginUser.getType() == 2) {
                // 用户角色
                tv_housename.setText(houseBean.getHouseName());
            } else {
                // For example, a non-type-2 user viewing an item with build type 1 sees "精选楼盘"
                // instead of the house name.
                tv_housename.setText(houseBean.getBuildType() == 2 ? houseBean.getHouseName() : "精选楼盘" );
            }

        } else {
            tv_housename.setText("");
        }

        // The user is read again here, and this same variable also decides the badge further down.
        LoginUser loginUser = BaseApplication.getmUser();
        if (loginUser != null && loginUser.getType() == 2) {
            // 用户角色
            tv_developers.setVisibility(View.VISIBLE);
        } else {
            tv_developers.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(houseBean.getHouseDevelopers())) {
            tv_developers.setText(houseBean.getHouseDevelopers());
        } else {
            tv_developers.setText("");
        }

        if (!TextUtils.isEmpty(houseBean.getHouseApartmentContent())) {
            String content = houseBean.getHouseApartmentContent();
            // For example, "3室Σ4室" becomes "3室、4室"; replace swaps every occurrence, not just the
            // first.
            if (content.contains("Σ")){
                content=  content.replace("Σ","、");
            }
            tv_ApartmentCotent.setText(content);
        } else {
            tv_ApartmentCotent.setText("");
        }

        if (!TextUtils.isEmpty(houseBean.getHouseApartmentSize())) {
            String size = houseBean.getHouseApartmentSize();
            // Sizes are joined with a plain space instead, so "89㎡Σ120㎡" shows as "89㎡ 120㎡".
            if (size.contains("Σ")) {
                size = size.replace("Σ"," ");
            }
            tv_Size.setText(size);
        } else {
            tv_Size.setText("");
        }

        // Build type 1 always shows the hot icon. Type 2 shows the experience icon only for
        // non-type-2 users and is hidden for type-2 users. Every other type hides the badge.
        if (houseBean.getBuildType() == 1){
            // 热销

            iv_ishot.setVisibility(View.VISIBLE);
            iv_ishot.setImageResource(R.mipmap.icon_hot_buliding);
        }else if (houseBean.getBuildType() == 2){
            // 体验楼盘
            if (loginUser != null && loginUser.getType() == 2) {
                // 用户角色
                iv_ishot.setImageResource(R.mipmap.icon_autotrophy_buliding);
                iv_ishot.setVisibility(View.GONE);
            } else {
                iv_ishot.setVisibility(View.VISIBLE);
                iv_ishot.setImageResource(R.mipmap.icon_exp_buliding);
            }

        }else {
            //正常
            iv_ishot.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(houseBean.getHouselabel())) {
            String style = houseBean.getHouselabel();
            // Clearing is required because a recycled holder still carries the chips of the item
            // it showed before.
            lin_style.removeAllViews();
            if (style.contains("Σ")) {
                // String.split drops trailing empty pieces, so "aΣbΣ" gives two chips, while a
                // leading marker as in "Σa" gives an empty first chip.
                String[] styles = style.split("Σ");
                for (String s : styles) {
                    // Inflating with a null parent means the root layout_ attributes of
                    // item_housestyle are not applied when the chip is added to lin_style.
                    View view_style = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                    TextView tv_stylw = view_style.findViewById(R.id.tv_stlye);
                    tv_stylw.setText(s);
                    lin_style.addView(view_style);
                }
            } else {
                // 只有一个标签
                View view_style = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                TextView tv_stylw = view_style.findViewById(R.id.tv_stlye);
                tv_stylw.setText(style);
                lin_style.addView(view_style);
            }
        } else {
            lin_style.removeAllViews();
        }

        holder.getView().setOnClickListener(v -> {
            if (null != mlister) {
                // The position is captured when the row is bound, so if items shift without a
                // rebind, the listener receives the old index.
                mlister.ItemOnclick(v, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Can be set before or after binding, since the click handler checks for null when the click
     * happens.
     */
    public void setLisrOnClickLister(ListOnClickListener mlister) {
        this.mlister = mlister;
    }

    public void setScreenType(int type) {
        this.screenType = type;
    }

    public String getArename() {
        return arename;
    }

    /**
     * Changing the area name also resets both tracked positions to -1 and clears indexqita, so the
     * earlier selection state does not carry over.
     */
    public void setArename(String arename) {
        this.arename = arename;
        this.locationPosition = -1;
        this.otherPosition = -1;
        this.indexqita = "";
    }
}
