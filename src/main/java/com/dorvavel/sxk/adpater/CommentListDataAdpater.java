/*
 * Shows one comment per row: the user's head image, name, time and text, plus a grid of the
 * comment's images. onBindViewHolder fills each row from the GoodsComentBean at that position. It
 * then gives the row's MyGridView a fresh CommentListImageAdptaer over that comment's images. A
 * row click is passed with its position to the listener set through setLisrOnClickLister.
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
import com.dorvavel.sxk.bean.GoodsComentBean;
import com.dorvavel.sxk.custom.view.MyGridView;
import com.dorvavel.sxk.listener.ListOnClickListener;
import com.dorvavel.sxk.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/*评论列表适配器*/
public class CommentListDataAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private List<GoodsComentBean> choicedata = new ArrayList<>();
    private ListOnClickListener mlister;

    public CommentListDataAdpater(Context mContext, List<GoodsComentBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commentlist, parent, false);

        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView image_goods = holder.getItemView(R.id.image_goods);
        TextView tv_goodsname = holder.getItemView(R.id.tv_goodsname);
        TextView tv_texttime = holder.getItemView(R.id.tv_texttime);
        TextView tv_content = holder.getItemView(R.id.tv_content);
        // The head image is loaded on every bind without an empty check, and this GlideUntils call
        // passes no placeholder resource, unlike the text fields below which are checked.
        GlideUntils.loadImage(mContext, choicedata.get(position).getUserHead(), image_goods);
        // Empty fields clear the text, so a recycled view keeps nothing from an earlier row.
        if (!TextUtils.isEmpty(choicedata.get(position).getUserName())) {
            tv_goodsname.setText(choicedata.get(position).getUserName());
        } else {
            tv_goodsname.setText("");
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getCommentTime())) {
            tv_texttime.setText(choicedata.get(position).getCommentTime());
        } else {
            tv_texttime.setText("");
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getCommentContent())) {
            tv_content.setText(choicedata.get(position).getCommentContent());
        } else {
            tv_content.setText("");
        }
        //动态显示九宫图
        MyGridView mygridview_list = holder.getItemView(R.id.mygridview_list);
        // A new grid adapter is built on every bind and replaces the one already set. A recycled
        // row therefore shows only the images of the comment now bound to it, never those of the
        // comment it held before.
        CommentListImageAdptaer mygridadpater = new CommentListImageAdptaer(mContext,

                choicedata.get(position).getCommentImage());
        mygridview_list.setAdapter(mygridadpater);
        // The listener receives the position captured at bind time, and taps do nothing until
        // setLisrOnClickLister has been called.
        holder.getView().setOnClickListener(view -> {
            if (mlister != null) {
                mlister.ItemOnclick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setLisrOnClickLister(ListOnClickListener lister) {
        mlister = lister;
    }
}
