// Stand-in for RongCloud IMKit 2.x (not served): a stored conversation as a row of the conversation list.
package io.rong.imkit.model;

import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIConversation {
    private final Conversation mConversation;

    public UIConversation(Conversation conversation) {
        mConversation = conversation;
    }

    public static UIConversation obtain(Conversation conversation) {
        return new UIConversation(conversation);
    }

    public int getLatestMessageId() {
        return mConversation.getLatestMessageId();
    }

    public MessageContent getMessageContent() {
        return mConversation.getLatestMessage();
    }

    public String getConversationTargetId() {
        return mConversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return mConversation.getConversationType();
    }

    public int getUnReadMessageCount() {
        return mConversation.getUnreadMessageCount();
    }

    /** The conversation's title, else the cached user's name, else the target id. */
    public String getUIConversationTitle() {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(mConversation.getTargetId());
        return !TextUtils.isEmpty(mConversation.getConversationTitle()) ? mConversation.getConversationTitle()
                : user != null ? user.getName() : mConversation.getTargetId();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getConversationContent() {
        MessageContent content = mConversation.getLatestMessage();
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        return provider != null ? provider.getContentSummary(content) : new SpannableString(
                content instanceof TextMessage ? ((TextMessage) content).getContent() : "[" + mConversation.getObjectName() + "]");
    }
}
