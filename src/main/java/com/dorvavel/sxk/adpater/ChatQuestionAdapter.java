/*
 * Shows a list of QuestionBean texts with the same row layout and look as the answer list,
 * highlighting one chosen question. Unlike the answer list, the selection is written onto the
 * beans through setSelected, and onBindViewHolder reads each bean's flag. mSelectPosition only
 * remembers which bean to clear next time. Row taps are reported to the ItemClickListener, and the
 * highlight moves only through setSelected.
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
import com.dorvavel.sxk.bean.QuestionBean;
import com.dorvavel.sxk.listener.ItemClickListener;

import java.util.List;

public class ChatQuestionAdapter extends RecyclerView.Adapter<RecycleViewHolder>{

    private Context mContext;
    private LayoutInflater mInflater;
    private ItemClickListener mItemClickListener;
    private List<QuestionBean> mQuestions;

    /**
     * -1 means this adapter has not selected anything yet, so there is no earlier bean to unmark.
     */
    private int mSelectPosition=-1;

    public ChatQuestionAdapter(Context context,List<QuestionBean> questions){
        this.mContext=context;
        this.mQuestions=questions;
        mInflater=LayoutInflater.from(mContext);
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

        QuestionBean questionBean=mQuestions.get(position);
        question.setText(questionBean.getQuestion());
        // The serial is 1-based: position 0 shows "1.".
        serial.setText(String.format("%s.", position + 1));

        // Any positive flag highlights the row; changeBackground writes 1 to select and -1 to
        // clear.
        if(questionBean.getSelected() >0){

            serial.setTextColor(mContext.getResources().getColor(R.color.withe));
            question.setTextColor(mContext.getResources().getColor(R.color.withe));
            holder.mItemView.setBackgroundColor(Color.parseColor("#00BF8D"));
        }else{

            serial.setTextColor(mContext.getResources().getColor(R.color.black));
            question.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mItemView.setBackgroundResource(R.color.withe);
        }

        // Each bind replaces the listener, so the captured position matches the current binding.
        holder.mItemView.setOnClickListener(view-> {
            if(mItemClickListener!=null){
                mItemClickListener.itemClick(view,position);
            }
        });
    }


    /**
     * 选择问题
     * @param position
     */
    public void setSelected(int position){

        // setSelected guarantees that position differs from mSelectPosition here. Without that,
        // the -1 write below would immediately undo the 1 written to the same bean.
        if(position!=mSelectPosition){

            changeBackground(position);
        }
    }

    /**
     * 改变背景
     * @param position
     */
    private void changeBackground(int position){

        // The bean flags are updated before the rebinds run, because the scheduled binds read
        // getSelected() rather than mSelectPosition.
        mQuestions.get(position).setSelected(1);

        if(mSelectPosition>=0){

            mQuestions.get(mSelectPosition).setSelected(-1);
            notifyItemChanged(mSelectPosition);
        }

        notifyItemChanged(position);
        mSelectPosition=position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mQuestions!=null?mQuestions.size():0;
    }

    public void setItemClickListener(ItemClickListener listener){
        mItemClickListener=listener;
    }
}
