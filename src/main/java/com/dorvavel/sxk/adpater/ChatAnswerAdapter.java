/*
 * Shows a list of AnswerBean texts, numbering each row from 1 and highlighting at most one row as
 * selected. The selection is held only in mSelectPosition, not in the beans, so onBindViewHolder
 * compares each position against it. setSelected moves the highlight by asking RecyclerView to
 * rebind just the old and new rows. Row taps only report the view and position to the
 * ItemClickListener; the highlight changes only when setSelected is called.
 */
package com.dorvavel.sxk.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.RecycleViewHolder;
import com.dorvavel.sxk.bean.AnswerBean;
import com.dorvavel.sxk.listener.ItemClickListener;

import java.util.List;

public class ChatAnswerAdapter extends RecyclerView.Adapter<RecycleViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ItemClickListener mItemClickListener;
    private List<AnswerBean> mAnswers;

    /**
     * -1 means no row is selected; changeBackground skips clearing an old row whenever this is
     * negative.
     */
    private int mSelectPosition=-1;

    public ChatAnswerAdapter(Context context, List<AnswerBean> answerBeans){
        this.mContext=context;
        this.mAnswers=answerBeans;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_chat_question,parent,false);
        RecycleViewHolder viewHolder = new RecycleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {

        TextView question=holder.getItemView(R.id.chatQuestionContent);
        TextView serial=holder.getItemView(R.id.chatQuestionSerial);

        question.setText(mAnswers.get(position).getAnswer());
        // The serial is 1-based, so position 0 shows "1." and position 4 shows "5.".
        serial.setText(String.format("%s.", position + 1));

        // Both branches set the text colours and the background, so a recycled holder never keeps
        // the look of the row it showed before.
        if(mSelectPosition==position){

            serial.setTextColor(mContext.getResources().getColor(R.color.withe));
            question.setTextColor(mContext.getResources().getColor(R.color.withe));
            holder.mItemView.setBackgroundColor(Color.parseColor("#00BF8D"));
        }else{

            serial.setTextColor(mContext.getResources().getColor(R.color.black));
            question.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mItemView.setBackgroundResource(R.color.withe);
        }

        // Each bind replaces the listener, so the captured position always matches the row's
        // current binding.
        holder.mItemView.setOnClickListener(view-> {
            if(mItemClickListener!=null){
                mItemClickListener.itemClick(view,position);
            }
        });
    }


    /**
     * 选择回答
     * @param position
     */
    public void setSelected(int position){

        // Selecting the row that is already selected does nothing, which avoids redundant rebinds.
        if(position!=mSelectPosition){

            changeBackground(position);
        }
    }

    /**
     * 改变背景
     * @param position
     */
    private void changeBackground(int position){

        // notifyItemChanged only schedules a rebind, so both rows are redrawn after
        // mSelectPosition below is updated and see the new selection.
        if(mSelectPosition>=0)
            notifyItemChanged(mSelectPosition);

        notifyItemChanged(position);
        mSelectPosition=position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mAnswers!=null?mAnswers.size():0;
    }

    public void setItemClickListener(ItemClickListener listener){
        mItemClickListener=listener;
    }
}
