// Stand-in for RongCloud IMKit 2.x (not served): a stored message as a row of the message list.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message mMessage;

    public UIMessage(Message message) {
        mMessage = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return mMessage;
    }

    public MessageContent getContent() {
        return mMessage.getContent();
    }

    public Message.MessageDirection getMessageDirection() {
        return mMessage.getMessageDirection();
    }

    public String getSenderUserId() {
        return mMessage.getSenderUserId();
    }

    public String getTargetId() {
        return mMessage.getTargetId();
    }

    public long getSentTime() {
        return mMessage.getSentTime();
    }
}
