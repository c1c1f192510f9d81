/*
 * A Rong IMKit conversation-list adapter subclass that overrides nothing, so all its behaviour is
 * ConversationListAdapter's.
 */
package com.dorvavel.sxk.activity.chat.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class CommChatConversationListAdapter extends ConversationListAdapter {
    public CommChatConversationListAdapter(Context context) {
        super(context);
    }
}
