/*
 * A Rong IMKit conversation-list adapter whose isEmpty always returns false, so a list using it
 * never treats itself as empty.
 */
package com.dorvavel.sxk.activity.chat.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class AllChatConversationListAdapter extends ConversationListAdapter {

    private static final String TAG = AllChatConversationListAdapter.class.getName();

    public AllChatConversationListAdapter(Context context) {
        super(context);
    }


    @Override
    public boolean isEmpty() {
        return false;
    }

}
