/*
 * Shows the Rong IMKit conversation list through a HelloChatConversationListAdapter. That adapter
 * binds a row only after loading its latest message and removes rows whose message is not a
 * HelloMsg named "HelloMsg". The kit handles each incoming message first. A sender missing from
 * the kit's user cache is then fetched from the server, turned into a UserInfo and stored in the
 * kit.
 */
package com.dorvavel.sxk.activity.chat.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dorvavel.sxk.activity.chat.adapter.HelloChatConversationListAdapter;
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

public class HelloChatConversationListFragment extends ConversationListFragment {

    /**
     * Public and static, so it is shared by all instances and passed with each profile request.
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
        // Each call builds a fresh filtering adapter, so the list keeps only conversations whose
        // latest message passes the HelloMsg check.
        return new HelloChatConversationListAdapter(context);
    }

    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        super.onEventMainThread(event);
        // Runs for every received message, whether or not its conversation survives the adapter's
        // filter.
        getUserInfo(event.getMessage().getSenderUserId());
    }

    private void getUserInfo(final String userId) {
        // The request is skipped when the kit already caches the sender; the lone id is sent as
        // userIds.
        if (RongUserInfoManager.getInstance().getUserInfo(userId) == null) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("userIds", userId);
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
                    // Results beyond the first are ignored, and null or empty data adds nothing.
                    if (code.getData() != null && code.getData().size() > 0) {
                        ChatUserBean chatUserBean = code.getData().get(0);
                        // The base comes from the sxk.api.url system property, falling back to a
                        // fixed URL picked by Api.isRelease. The head path is appended to it, so
                        // head u/1.jpg gives that base followed by u/1.jpg.
                        final UserInfo userInfo = new UserInfo(userId, chatUserBean.getUserName(), Uri.parse(System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.1:8085/" : "http://203.0.113.1:8087/") + Uri.parse(chatUserBean.getUserHead())));

                        // This provider returns the user only for its own id. The true flag allows the
                        // kit to cache its results.
                        RongIM.setUserInfoProvider(userId1 -> userId.equals(userId1) ? userInfo : null, true);

                        // Stores the info in the kit's cache, where the check at the start of
                        // getUserInfo looks.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }

                @Override
                protected void _onError(String message) {
                    // A failed request surfaces only as a short toast with its message.
                    ToastUtils.showShort(message);
                }
            }, "", HelloChatConversationListFragment.lifecycleSubject, false, true);
        }
    }

}
