package com.dorvavel.sxk.activity.chat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dorvavel.sxk.rong.message.HelloMsg;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class HelloChatConversationListAdapter extends ConversationListAdapter {
    public HelloChatConversationListAdapter(Context context) {
        super(context);
    }

    /**
     * Binding waits for the latest message to load. Only a row whose content is a HelloMsg and
     * whose object name is "HelloMsg" gets bound; any other row is removed, if it still holds the
     * same position, and the list is redrawn.
     */
    @Override
    protected void bindView(View v, final int position, final UIConversation data) {

        int latestMessageId = data.getLatestMessageId();

        RongIMClient.getInstance().getMessage(latestMessageId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // message 对象就是此条消息。
                if(message.getContent() instanceof HelloMsg){
                    if("HelloMsg".equals(message.getObjectName())){
                        bindSuperView(v,position,data);
                        return;
                    }else if(getCount()>0&&position<getCount()&&getItem(position)==data){
                        HelloChatConversationListAdapter.this.remove(position);
                    }
                }else{
                    if(position<getCount()&&getItem(position)==data)
                        HelloChatConversationListAdapter.this.remove(position);
                }

                HelloChatConversationListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // 获取消息失败的返回。

            }
        });

        Log.e("ChatCoonListAdapter", "bindView: "+data.getMessageContent().getJSONDestructInfo().toString() );
    }

    /**
     * Lets the anonymous callback reach the base bindView, which it cannot call through super
     * itself.
     */
    private void bindSuperView(View v, int position, final UIConversation data) {
        super.bindView(v, position, data);
    }
}
