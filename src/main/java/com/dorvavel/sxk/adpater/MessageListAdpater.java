/*
 * Binds PusHMessageBean entries to item_message rows that show content and send time, and forwards
 * each tap with its position to the listener. Every row shows an extra more-icon when setType has
 * stored a positive value, and hides it for 0 or below.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.PusHMessageBean;
import com.dorvavel.sxk.listener.ListOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private ListOnClickListener mlister;
    /**
     * Holds the list passed to the constructor by reference, so the caller's changes appear once
     * the adapter is notified.
     */
    private List<PusHMessageBean> choicedata = new ArrayList<>();

    private Context mContext;
    /**
     * Controls the more-icon and is read on each bind, so a change made through setType shows only
     * on rows bound afterwards.
     */
    private int mtype = 0;

    public MessageListAdpater(Context mContext, List<PusHMessageBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, viewGroup, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, int i) {
        TextView tv1 = recycleViewHolder.getItemView(R.id.tv_content);
        TextView tv2 = recycleViewHolder.getItemView(R.id.tv_time);
        ImageView moretv = recycleViewHolder.getItemView(R.id.image_more);
        // Set in both branches because a recycled holder may still show the icon from an earlier
        // bind.
        if (mtype > 0) {
            moretv.setVisibility(View.VISIBLE);
        } else {
            moretv.setVisibility(View.GONE);
        }
        // An empty content or time clears the text the view already holds.
        if (!TextUtils.isEmpty(choicedata.get(i).getInfoCont())) {
            tv1.setText(choicedata.get(i).getInfoCont());
        } else {
            tv1.setText("");
        }
        if (!TextUtils.isEmpty(choicedata.get(i).getSendTime())) {
            tv2.setText(choicedata.get(i).getSendTime());
        } else {
            tv2.setText("");
        }
        // The lambda captures i, so a tap reports the position the row had when it was last bound.
        recycleViewHolder.getView().setOnClickListener(v -> {
            if (mlister != null)
                mlister.ItemOnclick(v, i);

        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener mlister) {
        this.mlister = mlister;
    }

    public void setType(int type) {
        this.mtype = type;
    }

}
