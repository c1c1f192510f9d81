// Stand-in for RongCloud IMLib 2.x (not served): the connection and the message store, in memory in this process.
// Every user's conversations stay here across logins; a message sent to a user who is not connected waits and
// reaches the receive listener when that user connects. The user id is the token without its "rong-" prefix.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient sInstance = new RongIMClient();
    private static OnReceiveMessageListener sReceiveListener;
    /** Keyed by owner, type and target id; the most recent conversation is last. */
    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> mMessages = new HashMap<>();
    private final Map<Integer, Message> mById = new HashMap<>();
    private final Map<String, List<Message>> mPending = new HashMap<>();
    private String mUserId;
    private int mLastId;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        // Only an empty token is refused in this stub, and any other string is accepted as a
        // login. The library has the server validate the token and reports a rejected one through
        // onTokenIncorrect.
        if (TextUtils.isEmpty(token)) {
            post(callback::onTokenIncorrect);
            return;
        }
        String userId = token.startsWith("rong-") ? token.substring(5) : token;
        synchronized (sInstance) {
            sInstance.mUserId = userId;
        }
        post(() -> {
            callback.onSuccess(userId);
            List<Message> pending = sInstance.takePending(userId);
            for (int i = 0; i < pending.size(); i++) {
                if (sReceiveListener != null) {
                    sReceiveListener.onReceived(pending.get(i), pending.size() - 1 - i);
                }
            }
        });
    }

    private synchronized List<Message> takePending(String userId) {
        List<Message> pending = mPending.remove(userId);
        return pending != null && userId.equals(mUserId) ? pending : new ArrayList<>();
    }

    public synchronized void disconnect() {
        mUserId = null;
    }

    public void logout() {
        // The same as disconnect in this stub, which has no push. The library's logout also stops
        // push notifications, which disconnect keeps.
        disconnect();
    }

    /**
     * pushContent and pushData are ignored in this stub. The library uses them for the push
     * notification shown to an offline receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        synchronized (this) {
            if (mUserId == null) {
                post(() -> callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID));
                return;
            }
            message.setSenderUserId(mUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            store(mUserId, message, false);
            String to = message.getTargetId();
            if (!mUserId.equals(to)) {
                MessageContent content = message.getContent();
                Message in = Message.obtain(mUserId, message.getConversationType(), decode(content));
                in.setSenderUserId(mUserId);
                in.setMessageDirection(Message.MessageDirection.RECEIVE);
                in.setSentTime(message.getSentTime());
                MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
                store(to, in, tag == null || (tag.flag() & 2) != 0);
                List<Message> pending = mPending.get(to);
                if (pending == null) {
                    mPending.put(to, pending = new ArrayList<>());
                }
                pending.add(in);
            }
        }
        post(() -> {
            callback.onAttached(message);
            callback.onSuccess(message);
        });
    }

    /** The receiver gets a copy rebuilt from the encoded bytes, as off the wire. */
    private static MessageContent decode(MessageContent content) {
        try {
            return content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            // If the content class has no public byte-array constructor, or building from the
            // bytes fails, the receiver shares the sender's content object. The library always
            // delivers a copy decoded from the wire.
            return content;
        }
    }

    private void store(String owner, Message message, boolean unread) {
        message.setMessageId(++mLastId);
        mById.put(mLastId, message);
        String key = key(owner, message.getConversationType(), message.getTargetId());
        Conversation conversation = mConversations.remove(key);
        if (conversation == null) {
            conversation = Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
            mMessages.put(key, new ArrayList<>());
        }
        mConversations.put(key, conversation);
        conversation.setLatestMessage(message);
        if (unread) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        mMessages.get(key).add(message);
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "/" + type + "/" + targetId;
    }

    public synchronized void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message = mById.get(messageId);
        post(() -> {
            if (message != null) {
                callback.onSuccess(message);
            } else {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
        });
    }

    /** The connected user's conversations, most recent first. */
    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback) {
        if (mUserId == null) {
            post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        List<Conversation> list = new ArrayList<>();
        for (Map.Entry<String, Conversation> entry : mConversations.entrySet()) {
            if (entry.getKey().startsWith(mUserId + "/")) {
                list.add(0, entry.getValue());
            }
        }
        post(() -> callback.onSuccess(list));
    }

    /** The latest count messages of a conversation, newest first. */
    public synchronized void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                               ResultCallback<List<Message>> callback) {
        List<Message> all = mMessages.get(key(mUserId, type, targetId));
        List<Message> list = new ArrayList<>();
        for (int i = all == null ? -1 : all.size() - 1; i >= 0 && list.size() < count; i--) {
            list.add(all.get(i));
        }
        post(() -> callback.onSuccess(list));
    }

    public synchronized void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        for (Map.Entry<String, Conversation> entry : mConversations.entrySet()) {
            Conversation conversation = entry.getValue();
            if (entry.getKey().startsWith(mUserId + "/")
                    && Arrays.asList(types).contains(conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        int total = count;
        post(() -> callback.onSuccess(total));
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       ResultCallback<Boolean> callback) {
        Conversation conversation = mConversations.get(key(mUserId, type, targetId));
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
        post(() -> callback.onSuccess(conversation != null));
    }

    public synchronized void updateConversationInfo(Conversation.ConversationType type, String targetId, String title,
                                                    String portrait, ResultCallback<Boolean> callback) {
        Conversation conversation = mConversations.get(key(mUserId, type, targetId));
        if (conversation != null) {
            conversation.setConversationTitle(title);
            conversation.setPortraitUrl(portrait);
        }
        post(() -> callback.onSuccess(conversation != null));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID, PARAMETER_ERROR
    }
}
