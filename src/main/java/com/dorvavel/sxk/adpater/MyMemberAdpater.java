/*
 * Lists members as rows of avatar, nickname and join time from a caller-owned list. A row click
 * forwards its position to the listener set through setListOnclicklister, if one is set.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.MemberBean;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

//会员适配器
public class MyMemberAdpater extends  RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Caller's list, read directly; the caller must notify the adapter after changing it.
     */
    private List<MemberBean> choicedata=new ArrayList<>();
    private Context mContext;
    private ListOnClickListener mlister;

    public MyMemberAdpater(Context mContext, List<MemberBean> choicedata) {
        this.mContext=mContext;
        this.choicedata=choicedata;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_mymember,parent,false);
        RecycleViewHolder recycleViewHolder = new RecycleViewHolder(view);
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        ImageView image_heand= holder.getItemView(R.id.image_heand);
        TextView tv_nickname= holder.getItemView(R.id.tv_nickname);
        TextView tv_addtime= holder.getItemView(R.id.tv_addtime);
        MemberBean userBean=choicedata.get(position);
        // The avatar is loaded on every bind whatever the nickname or time values are.
        GlideUntils.loadImage(mContext,userBean.getUserHeandImage(),image_heand);
        // Nickname and join time are set only when non-empty; otherwise the view keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(userBean.getUserNickName())){
            tv_nickname.setText(userBean.getUserNickName());
        }
        if (!TextUtils.isEmpty(userBean.getUserCreateTime())){
            tv_addtime.setText(userBean.getUserCreateTime());
        }
        // Rebinding replaces the listener so the reported position matches the row now shown.
        holder.getView().setOnClickListener(view->{
            if (mlister!=null)
            mlister.ItemOnclick(view,position);
        });

    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }


    /**
     * A null listener makes row clicks do nothing.
     */
    public void setListOnclicklister(ListOnClickListener mlister){
        this.mlister=mlister;
    }



}
