/*
 * Binds each EarningsRecodeBean in the given list to one item_earnings_recode row, showing an
 * avatar, user name, amount, note and creation time.
 */
package com.dorvavel.sxk.role.dealer.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.custom.view.CircleImageView;
import com.dorvavel.sxk.role.dealer.user.bean.EarningsRecodeBean;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.List;

/**
 * 收益记录
 */
public class EarningsRecodeAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it directly. It is stored by reference,
     * so the caller notifies the adapter after changing it.
     */
    private List<EarningsRecodeBean> mDataList;

    public EarningsRecodeAdapter(List<EarningsRecodeBean> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_earnings_recode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        CircleImageView userHead = holder.getItemView(R.id.userHead);
        TextView userName = holder.getItemView(R.id.userName);
        TextView money = holder.getItemView(R.id.money);
        TextView note = holder.getItemView(R.id.note);
        TextView createTime = holder.getItemView(R.id.createTime);

        EarningsRecodeBean bean = mDataList.get(position);
        // head_default is passed as the fallback image for this avatar load.
        GlideUntils.loadImage(holder.getView().getContext(), bean.getImgurl(), userHead, R.mipmap.head_default);
        userName.setText(bean.getUsername());
        // The amount is concatenated unformatted, so 12.5 reads as + ￥12.5.
        money.setText("+ ￥" + bean.getCommamount());
        note.setText(bean.getNote());
        createTime.setText(bean.getCreatetime());
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike DealerCooperationAdapter.
        return mDataList.size();
    }
}
