/*
 * Shows the Rong IMKit conversation list with the kit's empty placeholder hidden and one extra
 * header view supplied by the caller. The caller stores that header with addListViewHeader, and
 * onAddHeaderView appends it to the kit's own headers. The kit handles each incoming message
 * first. If the kit's user cache has no entry for the sender, the sender's name and avatar are
 * then fetched from the server and pushed into the kit.
 */
package com.dorvavel.sxk.activity.chat.fragment;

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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class AllChatConversationListFragment extends ConversationListFragment {

    /**
     * Set only by addListViewHeader and read when the kit asks for header views.
     */
    private View mViewHeader;

    private ListView mListView;

    /**
     * Static, so all instances of this fragment share one subject, and every user-info request is
     * subscribed with it.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.rc_list);
        // Clearing the empty view and hiding the kit's empty layout keeps the placeholder from
        // showing when there are no conversations.
        mListView.setEmptyView(null);
        View emptyView = view.findViewById(R.id.rc_conversation_list_empty_layout);
        emptyView.setVisibility(View.GONE);
        setListViewHeader();
    }

    private void setListViewHeader() {
    }

    @Override
    protected List<View> onAddHeaderView() {
        // Appends whatever addListViewHeader stored last, so that call has to come before the kit
        // builds its headers.
        List<View> viewHeader = super.onAddHeaderView();

        viewHeader.add(mViewHeader);

        return viewHeader;
    }

    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
    }

    public void addListViewHeader(View viewHead) {
        mViewHeader = viewHead;
    }

    @Override
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        super.onEventMainThread(event);
        getUserInfo(event.getMessage().getSenderUserId());

    }

    private void getUserInfo(final String userId) {
        // No request is made for a sender the kit already caches; otherwise the single id is sent
        // under the key userIds.
        if(RongUserInfoManager.getInstance().getUserInfo(userId) == null) {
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
                    if (code.getData() != null && code.getData().size() > 0) {
                        // Only the first returned user is used; a null or empty list leaves the
                        // kit untouched.
                        ChatUserBean chatUserBean = code.getData().get(0);
                        Log.e(AllChatConversationListFragment.TAG, "_onNext: " + chatUserBean.toString());
                        // The avatar URI is a base URL with the returned head path appended. The
                        // base is the sxk.api.url system property if set, otherwise one of two
                        // fixed URLs picked by Api.isRelease. For head path img/a.png the result
                        // is that base followed by img/a.png.
                        final UserInfo userInfo = new UserInfo(userId, chatUserBean.getUserName(), Uri.parse(System.getProperty("sxk.api.url", Api.isRelease ? "http://203.0.113.1:8085/" : "http://203.0.113.1:8087/") + Uri.parse(chatUserBean.getUserHead())));

                        // The provider returns this user only for its own id, and null for any
                        // other id. The true flag lets the kit cache what it returns.
                        RongIM.setUserInfoProvider(userId1 -> userId.equals(userId1) ? userInfo : null, true);

                        // Puts the fetched info into the kit's user cache, which is where the
                        // check at the start of getUserInfo looks.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }

                @Override
                protected void _onError(String message) {
                    // A failed request only shows its message in a short toast.
                    ToastUtils.showShort(message);
                }
            }, "", AllChatConversationListFragment.lifecycleSubject, false, true);
        }
    }

}
