/*
 * Binds each ProfitHistoryBean in the given list to one item_withdraw_recode row, showing the
 * amount with a 元 suffix and its time.
 */
package com.dorvavel.sxk.role.dealer.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.ProfitHistoryBean;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecodeAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Must not be null, since getItemCount calls size on it. It is stored by reference, so the
     * caller notifies the adapter after changing it.
     */
    private List<ProfitHistoryBean> mDatas;

    public WithdrawRecodeAdapter(List<ProfitHistoryBean> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_recode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        // The bean is fetched before the views, but all of these lookups are independent of one
        // another.
        ProfitHistoryBean bean = mDatas.get(position);
        TextView money = holder.getItemView(R.id.tv_money);
        TextView time = holder.getItemView(R.id.tv_time);
        // The amount is concatenated unformatted, so 100 shows as 100元.
        money.setText(bean.getCashInMoney() + "元");
        time.setText(bean.getCashInTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
