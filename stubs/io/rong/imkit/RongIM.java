// Stand-in for RongCloud IMKit 2.x (not served): the kit over the in-process store of RongIMClient. It opens the
// conversation screen through the manifest (rong://<package>/conversation/<type>), sends, passes received messages
// through the interceptor to the shown lists and the app's listener, and keeps the unread observers up to date.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM sInstance = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> sTemplates = new HashMap<>();
    private static RongIMClient.OnReceiveMessageListener sReceiveListener;
    private MessageInterceptor mInterceptor;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> mObservers = new LinkedHashMap<>();
    private final List<Fragment> mScreens = new ArrayList<>();

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * Unlike the kit's init, which sets up the SDK with the manifest's app key, this only routes
     * messages the in-process client receives through onReceived.
     */
    public static void init(Context context) {
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            sInstance.onReceived(message, left);
            return true;
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
                sInstance.countUnread();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                callback.onTokenIncorrect();
            }
        });
    }

    /** Nothing to register: both sides of a conversation live in this process. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    /** The provider's content class comes from its @ProviderTag, else from its type argument. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<? extends MessageContent> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        sTemplates.put(tag != null ? tag.messageContent() : (Class<?>) ((ParameterizedType)
                provider.getClass().getGenericSuperclass()).getActualTypeArguments()[0], provider);
    }

    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> type) {
        return sTemplates.get(type);
    }

    /** The kit shows users from the cache; every caller fills it with refreshUserInfoCache as well. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        mInterceptor = interceptor;
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(type.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
                update(message, null);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                callback.onSuccess(cleared);
                countUnread();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        update(null, null);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        mObservers.put(observer, types);
        countUnread();
    }

    /** Stand-in wiring: the kit's list and conversation screens follow the store while they are shown. */
    public void watch(Fragment screen, boolean shown) {
        if (shown) {
            mScreens.add(screen);
        } else {
            mScreens.remove(screen);
        }
    }

    private void onReceived(Message message, int left) {
        boolean intercepted = mInterceptor != null && mInterceptor.intercept(message);
        update(message, intercepted ? null : new Event.OnReceiveMessageEvent(message));
        if (!intercepted && sReceiveListener != null) {
            sReceiveListener.onReceived(message, left);
        }
    }

    private void update(Message message, Event.OnReceiveMessageEvent event) {
        for (Fragment screen : new ArrayList<>(mScreens)) {
            if (screen instanceof ConversationFragment) {
                ((ConversationFragment) screen).onEventMainThread(message);
            } else if (event != null) {
                ((ConversationListFragment) screen).onEventMainThread(event);
            } else {
                ((ConversationListFragment) screen).onEventMainThread(message);
            }
        }
        countUnread();
    }

    private void countUnread() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : mObservers.entrySet()) {
            RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    entry.getKey().onCountChanged(count);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            }, entry.getValue());
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface MessageInterceptor {
        boolean intercept(Message message);
    }
}
