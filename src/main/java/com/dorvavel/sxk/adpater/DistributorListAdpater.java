/*
 * Binds a list of distributor records to RecyclerView rows inflated from item_distrbutor, one
 * record per position. The constructor stores the caller's list as given, so the row count and row
 * content follow whatever that list holds when the RecyclerView asks. onBindViewHolder fills in
 * the company name, the founding-years line, the logo and the description. addType rebuilds the
 * strip of up to three category tags on each bind. A row click passes its bound position to the
 * listener set through setListOnclicklister, if one is set.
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
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

public class DistributorListAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * Backing rows indexed by adapter position; this is the caller's own list, not a copy.
     */
    private List<DistributorlistBean> choicedata;
    private Context mContext;
    /**
     * Stays null until setListOnclicklister is called, and row clicks do nothing while it is null.
     */
    private ListOnClickListener mlister;

    public DistributorListAdpater(Context mContext, List<DistributorlistBean> choicedata) {

        this.mContext = mContext;
        this.choicedata = choicedata;
    }


    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.item_distrbutor, parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(mview);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView name_title;
        TextView tv_proviceandyear;
        ImageView image_logo;
        TextView tv_content;
        LinearLayout lin_type;

        name_title = holder.getItemView(R.id.tv_titlename);
        tv_proviceandyear = holder.getItemView(R.id.tv_proviceandyear);
        image_logo = holder.getItemView(R.id.image_logo);
        tv_content = holder.getItemView(R.id.tv_content);
        lin_type = holder.getItemView(R.id.lin_type);

        DistributorlistBean bean = choicedata.get(position);
        // A null record skips every field update below; only the click handler is still attached.
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.getCompanyName())) {
                name_title.setText(bean.getCompanyName());
            } else {
                // Empty values are written explicitly because holders are recycled and would
                // otherwise keep the previous row's text.
                name_title.setText("");
            }
            // Shows the founding count followed by 年, and appends " | province" only when a
            // province is present; for example, 12 and Shandong give "12年 | Shandong".
            tv_proviceandyear.setText(bean.getEstablishNum() + "年");
            if (!TextUtils.isEmpty(bean.getProvince())) {
                tv_proviceandyear.setText(bean.getEstablishNum() + "年" + " | " + bean.getProvince());
            }

            if (!TextUtils.isEmpty(bean.getCompanyLogo())) {
                GlideUntils.loadImage(mContext, bean.getCompanyLogo(), image_logo);
            } else {
                // Clearing the drawable stops a recycled row from showing another company's logo.
                image_logo.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(bean.getCompanyDesc())) {
                tv_content.setText(bean.getCompanyDesc());
            } else {
                tv_content.setText("");
            }
            // getCompanyCategory must be non-null here; an empty list clears any tags left over
            // from a recycled row.
            if (bean.getCompanyCategory().size() > 0) {
                addType(bean.getCompanyCategory(), lin_type);
            } else {
                lin_type.removeAllViews();
            }

        }

        // The listener receives the position captured at bind time, not the record itself.
        holder.getView().setOnClickListener(view -> {
            if (null != mlister) {
                mlister.ItemOnclick(view, position);
            }
        });

    }

    /**
     * Clears the strip, then inflates one text_distributortype view per category, capped at three;
     * for example, five categories show only the first three.
     */
    private void addType(List<String> arry, LinearLayout lin_type) {
        lin_type.removeAllViews();
        TextView tv_type;
        int size = Math.min(arry.size(), 3);
        for (int i = 0; i < size; i++) {
            // The view is inflated without a parent, so the root layout_ attributes of the tag
            // layout are not applied and addView uses default layout params.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.text_distributortype, null);
            tv_type = inflate.findViewById(R.id.tv_type);
            tv_type.setText(arry.get(i));
            lin_type.addView(inflate);
        }
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setListOnclicklister(ListOnClickListener lister) {
        this.mlister = lister;
    }

}
