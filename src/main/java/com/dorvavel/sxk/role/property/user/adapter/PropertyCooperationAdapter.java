/*
 * Binds each company in the list it was given to one row. The row shows the logo through
 * GlideUntils, the name, and the description as the introduction text. Rows are inflated with the
 * Context passed to the constructor, not the parent's, and the same Context loads the logos. A tap
 * reports the row position to the listener set by setListener, if there is one, and a null list
 * shows no rows.
 */
package com.dorvavel.sxk.role.property.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.listener.ItemClickListener;
import com.dorvavel.sxk.role.property.user.bean.CooperationCompanyBean;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

/**
 * 合作过的公司, one item_distrbutor row (logo, name, introduction) per company, held by reference.
 */
public class PropertyCooperationAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Used both to inflate rows and to load logos, and held for as long as the adapter lives.
     */
    private Context mContext;
    private List<CooperationCompanyBean> mCompanies;
    private ItemClickListener mListener;

    public PropertyCooperationAdapter(Context context, List<CooperationCompanyBean> companies) {
        mContext = context;
        mCompanies = companies;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distrbutor, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        // Rows exist only for indices below mCompanies.size(), so get(position) is in range.
        CooperationCompanyBean bean = mCompanies.get(position);
        ImageView logo = holder.getItemView(R.id.image_logo);
        TextView name = holder.getItemView(R.id.tv_titlename);
        TextView content = holder.getItemView(R.id.tv_content);
        GlideUntils.loadImage(mContext, bean.getCompanyLogo(), logo);
        name.setText(bean.getCompanyName());
        content.setText(bean.getCompanyDesc());
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks.
        holder.mItemView.setOnClickListener(v -> {
            if (mListener != null)
                mListener.itemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return mCompanies != null ? mCompanies.size() : 0;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }
}
