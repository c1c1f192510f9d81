/*
 * Shows a checkable list of HouseBean rows and keeps each row's check state on its bean, so
 * getchoicedata can later collect the checked ones. onBindViewHolder clears every text view and
 * the label container before filling them, because holders are recycled. Tapping a row toggles its
 * bean's check flag and reports the position, but only when a listener is set. setAllCheck sets
 * every bean at once. The shown house name and the developer line depend on the type of the user
 * held by BaseApplication.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoiceHouseAdpater extends  RecyclerView.Adapter<RecycleViewHolder> {

    private List<HouseBean> choicedata = new ArrayList<>();
    private HashMap<Integer, Boolean> clickdata = new HashMap<>();
     private Context mContext;
     private ListOnClickListener mlister;

    public ChoiceHouseAdpater(Context context,List<HouseBean> houseBeans) {
        this.mContext = context;
        // The caller's list object is kept, not copied, so the setCheck calls below change the
        // caller's beans too.
        this.choicedata = houseBeans;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_house, parent, false);

        RecycleViewHolder holder = new RecycleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {
        final HouseBean houseBean = choicedata.get(position);

        ImageView img = holder.getItemView(R.id.tv_houseimage);
        TextView housename = holder.getItemView(R.id.tv_housename);
        housename.setText("");
        TextView tvDevelops = holder.getItemView(R.id.tv_develops);
        tvDevelops.setText("");
        TextView tvApartmentcontent = holder.getItemView(R.id.tv_apartmentcontent);
        tvApartmentcontent.setText("");
        LinearLayout linStyle = holder.getItemView(R.id.lin_style);
        linStyle.removeAllViews();
        TextView tvHomesize = holder.getItemView(R.id.tv_homesize);
        tvHomesize.setText("");

        CheckBox checkbox = holder.getItemView(R.id.check_box);
        // The checkbox always mirrors the bean's flag, so a recycled row shows this house's state.
        checkbox.setChecked(houseBean.isCheck());


        GlideUntils.loadImage(mContext, houseBean.getHouseImage(), img);
        if (!TextUtils.isEmpty(houseBean.getHouseName())) {
            String name = houseBean.getHouseName();

            LoginUser user = BaseApplication.getmUser();
            // The real name is shown only when the current user's type is 99 or 2. With any other
            // type or no user, a fixed placeholder is shown. An empty name leaves the title
            // cleared.
            if (user != null && user.getType() == 99) {
                housename.setText(name);
            } else {
                if (BaseApplication.getmUser() != null && BaseApplication.getmUser().getType() == 2) {
                    housename.setText(name);
                } else {
                    housename.setText("精选楼盘");
                }
            }
        }
        LoginUser user = BaseApplication.getmUser();
        // The developer line is visible only for user type 2, but its text is still set for every
        // row.
        if (user != null && user.getType() == 2) {
            tvDevelops.setVisibility(View.VISIBLE);
        } else {
            tvDevelops.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(houseBean.getHouseDevelopers())) {
            tvDevelops.setText(houseBean.getHouseDevelopers());
        } else {
            tvDevelops.setText("");
        }
        if (!TextUtils.isEmpty(houseBean.getHouseApartmentContent())) {
            String houseApartmentContent = houseBean.getHouseApartmentContent();
            // "Σ" acts as a separator and is shown as "、", so "AΣB" displays as "A、B". The same
            // replacement is applied to the size text below.
            tvApartmentcontent.setText(houseApartmentContent.contains("Σ") ? houseApartmentContent.replace("Σ", "、") : houseApartmentContent);
        }
        if (!TextUtils.isEmpty(houseBean.getHouseApartmentSize())) {
            String houseApartmentSize = houseBean.getHouseApartmentSize();
            tvHomesize.setText(houseApartmentSize.contains("Σ") ? houseApartmentSize.replace("Σ", "、") : houseApartmentSize);
        }
        // Each Σ-separated label becomes its own inflated tag view, and a label without Σ becomes
        // a single tag. String.split drops trailing empty pieces, so "xΣyΣz" gives three tags,
        // while "xΣ" gives one tag.
        if (!TextUtils.isEmpty(houseBean.getHouselabel())) {
            String houselabel = houseBean.getHouselabel();
            linStyle.removeAllViews();
            if (houselabel.contains("Σ")) {
                String[] split = houselabel.split("Σ");
                for (String s : split) {
                    View styleview = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                    TextView tvStlye = styleview.findViewById(R.id.tv_stlye);
                    tvStlye.setText(s);
                    linStyle.addView(styleview);
                }
            } else {
                View styleview = LayoutInflater.from(mContext).inflate(R.layout.item_housestyle, null);
                TextView tvStlye = styleview.findViewById(R.id.tv_stlye);
                tvStlye.setText(houselabel);
                linStyle.addView(styleview);
            }

        }
        // The toggle runs before the listener is called, so the listener already sees the new
        // check state when it reads getchoicedata.
        holder.getView().setOnClickListener(view -> {
            if(mlister!=null){
                setItemCheck(position);
                mlister.ItemOnclick(view,position);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Returns a new list holding the same bean objects that are checked, in list order; it is
     * empty when nothing is checked.
     */
    public List<HouseBean> getchoicedata() {
        List<HouseBean> houseBeansList = new ArrayList<>();
        for (HouseBean houseBean : choicedata) {
            boolean check = houseBean.isCheck();
            if (check) {
                houseBeansList.add(houseBean);
            }
        }
        return houseBeansList;
    }

    private void setItemCheck(int position){
        HouseBean houseBean = choicedata.get(position);
        boolean check=houseBean.isCheck();
        houseBean.setCheck(!check);
        notifyItemChanged(position);
    }


    /**
     * A full rebind is needed because every checkbox may have changed.
     */
    public void setAllCheck(boolean isChecked){
        for (HouseBean houseBean : choicedata) {
            houseBean.setCheck(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the flag for each index in clickdata without changing any bean's check state, then
     * rebinds every row.
     */
    public void setChoiceDataType(boolean isChecked) {
        for (int i = 0; i < choicedata.size(); i++) {
            clickdata.put(i, isChecked);
        }
        notifyDataSetChanged();
    }

    public void setLisrOnClickLister(ListOnClickListener mlister){
        this.mlister=mlister;
    }
}
