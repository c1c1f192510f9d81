/*
 * Shows comment rows from item_findcomment, each with the commenter's avatar, name, time and text
 * for one entry of the list passed in. Binding reads the entry by position each time, and a row
 * click goes with its position to the listener set through setLisrOnClickLister.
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
import com.dorvavel.sxk.bean.FindCommentBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class FindCommentAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    /**
     * The constructor replaces this empty ArrayList with its argument, so the caller's list is the
     * one displayed.
     */
    private List<FindCommentBean> choicedata = new ArrayList<>();
    private Context mContext;
    private ListOnClickListener mlister;

    public FindCommentAdpater(Context mContext, List<FindCommentBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.item_findcomment, parent, false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(mview);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView image_heand;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;

        image_heand = holder.getItemView(R.id.image_heand);

        tv_name = holder.getItemView(R.id.tv_name);
        tv_time = holder.getItemView(R.id.tv_time);
        tv_content = holder.getItemView(R.id.tv_content);

        // The avatar load has no emptiness check, unlike the text fields below.
        GlideUntils.loadImage(mContext, choicedata.get(position).getUserHead(), image_heand);

        // Each text field is written only when its value is non-empty; otherwise the view keeps
        // its current text.
        if (!TextUtils.isEmpty(choicedata.get(position).getUserName())) {
            tv_name.setText(choicedata.get(position).getUserName());
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getCreatTime())) {
            tv_time.setText(choicedata.get(position).getCreatTime());
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getCommentContent())) {
            tv_content.setText(choicedata.get(position).getCommentContent());
        }

        // A new listener is set on every bind so the lambda captures this row's position; with no
        // callback registered, a click does nothing.
        holder.getView().setOnClickListener(view -> {
            if (null != mlister) {
                mlister.ItemOnclick(view, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Registers the row-click callback; passing null turns row clicks off.
     */
    public void setLisrOnClickLister(ListOnClickListener lister) {
        this.mlister = lister;
    }

}
