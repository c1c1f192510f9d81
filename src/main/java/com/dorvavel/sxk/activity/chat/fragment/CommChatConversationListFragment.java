/*
 * Shows the Rong IMKit conversation list through a CommChatConversationListAdapter and fills in
 * sender profiles as messages arrive. The kit handles each incoming message first. If the kit's
 * user cache lacks the sender, the server is asked for that user. The first result becomes a
 * UserInfo, which is set as the provider's answer for that id and refreshed into the cache.
 */
package com.dorvavel.sxk.activity.chat.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dorvavel.sxk.activity.chat.adapter.CommChatConversationListAdapter;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.ChatUserBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.Api;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class CommChatConversationListFragment extends ConversationListFragment {

    /**
     * A single subject shared by all instances and handed to every profile request made here.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
     }



    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // Builds a new adapter on each call; because it overrides nothing, rows render exactly as
        // in the base adapter.
        return new CommChatConversationListAdapter(context);
    }

    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        super.onEventMainThread(event);
        // The sender lookup runs after the kit's own handling of the message, once for each
        // received message.
        getUserInfo(event.getMessage().getSenderUserId());
    }

    private void getUserInfo(final String userId) {
        // A cached sender means no request; otherwise the one id goes out under the key userIds.
        if (RongUserInfoManager.getInstance().getUserInfo(userId) == null) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("userIds", userId);

            // The request passes through RxHelper's transformer and is subscribed on the main
            // thread before HttpUtil takes it.
            final Observable observable = ApiUtils.getApi().GetUserChatInfo(map)
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ChatUserBean>>() {
                @Override
                protected void _onNext(StatusCode<List<ChatUserBean>> code) {
                    // Null or empty data does nothing; when several users come back, only the
                    // first counts.
                    if (code.getData() != null && code.getData().size() > 0) {
                        ChatUserBean chatUserBean = code.getData().get(0);
                        // Avatar URI: the sxk.api.url system property, or when it is unset the
                        // fixed URL chosen by Api.isRelease, followed by the returned head path.
                        final UserInfo userInfo = new UserInfo(userId, chatUserBean.getUserName(), Uri.parse(System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.1:8085/" : "http://203.0.113.1:8087/") + Uri.parse(chatUserBean.getUserHead())));

                        // This provider answers only for this user's id. The true flag lets
                        // the kit cache the answers.
                        RongIM.setUserInfoProvider(userId1 -> userId.equals(userId1) ? userInfo : null, true);

                        // Stores the info in the kit's cache, the same cache the check at the
                        // start of getUserInfo reads.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }

                @Override
                protected void _onError(String message) {
                    // Errors reach the user only as a short toast.
                    ToastUtils.showShort(message);
                }
            }, "", CommChatConversationListFragment.lifecycleSubject, false, true);
        }
    }

}
