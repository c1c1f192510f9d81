/*
 * A Rong IM conversation list that can show a header view and fills in display names and avatars
 * for senders it does not know yet. A header given to addListViewHeader is attached only in
 * onViewCreated, so it must be supplied before the view is created; a later call does not change
 * the list. Each received message triggers a lookup of its sender. If Rong's user cache has no
 * entry, the sender's name and head image path are fetched through the app API and pushed into
 * Rong's user provider and cache. The static lifecycleSubject is shared by all instances and
 * passed to the request wrapper.
 */
package com.dorvavel.sxk.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.dorvavel.sxk.R;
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
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

/***
 * 自定义主页面(分为自定义页面，和没有自定义页面)
 */
public class ChatConversationListFragment extends ConversationListFragment {
    private ListView mListView;
    private View mViewHeader;
    private String mPageType;
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject
            = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView = view.findViewById(R.id.rc_list);
        setListViewHeader();
    }

    /**
     * 读取进入的类型
     */
    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
        // This is null when the launch URI has no "type" parameter, and the shown code only logs
        // it.
        mPageType = uri.getQueryParameter("type");
        Log.e(TAG, "initFragment: " + mPageType);
    }

    private void setListViewHeader() {
        if (mViewHeader != null) {
            mListView.addHeaderView(mViewHeader);
            // Hides the list's empty-state view so the header stays visible even when there are no
            // conversations.
            mListView.getEmptyView().setVisibility(View.GONE);
        }
    }

    /**
     * 添加头部视图
     */
    public void addListViewHeader(View viewHeader) {
        this.mViewHeader = viewHeader;
    }

    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        super.onEventMainThread(event);
        // This runs after the superclass has handled the message, so every incoming message
        // reaches getUserInfo. That method returns early for senders who are already cached.
        getUserInfo(
                event.getMessage().getSenderUserId()
        );
    }

    private void getUserInfo(String id) {
        // Only senders missing from Rong's user cache cause a request, so known senders cost no
        // network call.
        if (RongUserInfoManager.getInstance().getUserInfo(id) == null) {
            HashMap map = new HashMap<>();
            // The request carries one id under "userIds", and only the first returned bean is
            // used.
            map.put("userIds", id);
            final Observable observable = ApiUtils.getApi().GetUserChatInfo(map)
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(disposable -> {

                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ChatUserBean>>() {
                @Override
                protected void _onNext(StatusCode<List<ChatUserBean>> t) {
                    if (t.getData() != null && t.getData().size() > 0) {
                        ChatUserBean bean = t.getData().get(0);
                        // The avatar URI is a base URL followed by the head path. The base is the
                        // "sxk.api.url" system property if it is set, otherwise one of two
                        // defaults chosen by Api.isRelease. For example, base "B/" plus head
                        // "img/a.png" gives "B/img/a.png".
                        UserInfo userInfo = new UserInfo(id, bean.getUserName(), Uri.parse(System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.10:8085/" : "http://203.0.113.10:8087/") + Uri.parse(bean.getUserHead())));
                        // Replaces any earlier provider and answers lookups for this one
                        // sender only.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                            @Override
                            public UserInfo getUserInfo(String userId) {
                                return id.equals(userId) ? userInfo : null;
                            }

                        }, true);
                        // Refreshing the cache lets list items that are already on screen show the
                        // new name and avatar.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }

                @Override
                protected void _onError(String message) {
                    // A failure only shows a toast and caches nothing, so the next message from
                    // that sender requests the info again.
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }

}
