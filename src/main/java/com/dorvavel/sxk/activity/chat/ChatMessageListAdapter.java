/*
 * Extends the RongCloud message list adapter to add click callbacks on each row's left and right
 * avatar icons, and to pick a row view type from the message direction. bindView lets the base
 * class fill the row first, then takes the ViewHolder the base stored as the view's tag and
 * installs the listeners. The listeners are checked for null only at click time, so the setters
 * can be called before or after rows are bound.
 */
package com.dorvavel.sxk.activity.chat;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvavel.sxk.listener.ListOnClickListener;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

public class ChatMessageListAdapter extends MessageListAdapter {
    private ListOnClickListener mClick;
    private Context mContext;
    private LayoutInflater mInflater;

    public ChatMessageListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        if (data.getMessage().getObjectName().equals("BuildingMsg")) {
            Log.e("bindView", "bindView: " + data);
        }
        super.bindView(v, position, data);
        // This relies on the base newView and bindView having set a MessageListAdapter.ViewHolder
        // as the view's tag; any other tag makes this cast throw.
        MessageListAdapter.ViewHolder holder = (MessageListAdapter.ViewHolder) v.getTag();
        holder.leftIconView.setOnClickListener(v1 -> {
            if (mClick != null) {
                // The callback receives the whole row view v, not the tapped icon, together with
                // the position this row was bound for.
                mClick.ItemOnclick(v, position);
            }
        });

        holder.rightIconView.setOnClickListener(v1 -> {
            if (mRightIconClick != null) {
                mRightIconClick.ItemOnclick(v, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Messages with direction SEND or RECEIVE use that direction's own value as their view
        // type. Any other direction falls back to the base adapter's type.
        Message.MessageDirection messageDirection = mList.get(position).getMessageDirection();
        if (messageDirection == Message.MessageDirection.SEND) {
            return messageDirection.getValue();
        } else if (messageDirection == Message.MessageDirection.RECEIVE) {
            return messageDirection.getValue();
        }

        return super.getItemViewType(position);
    }

    public void setLeftIconClick(ListOnClickListener click) {
        this.mClick = click;
    }

    private ListOnClickListener mRightIconClick;
    public void setRightIconClick(ListOnClickListener rightIconClick) {
        this.mRightIconClick = rightIconClick;
    }


}
