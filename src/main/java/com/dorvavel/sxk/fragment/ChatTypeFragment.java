/*
 * Shows one tab of a chat list in a RecyclerView, built from server header info plus the IM SDK's
 * conversation list. On tab 0 a load runs getData, which fills topdata with header rows and then
 * calls getchatList; other tabs call getchatList directly. getchatList fetches conversations, and
 * getUserHeand turns them into rows in chatdata, asking the server about any conversation that
 * lacks a title or portrait; sendRows then posts those rows to mHandler. The handler refills
 * mChatListItemList, which the adapter shares, filtering by fragment_index, and notifies the
 * adapter. Loads start on pull-to-refresh, on resume while visible, on a ResiverMessageEvent, or
 * on each message the RongIM interceptor sees.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.user.MessageCenterActivity;
import com.dorvavel.sxk.adpater.ChatTypeAdapter;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.ChatAllBean;
import com.dorvavel.sxk.bean.ChatListItemBean;
import com.dorvavel.sxk.bean.ChatUserBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.ResiverMessageEvent;
import com.dorvavel.sxk.event.UpdateFragmentIndexEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTypeFragment extends BaseFragment {
    @BindView(R.id.chatConcat)
    RecyclerView           chatConcat;
    @BindView(R.id.chatRefresh)
    SmartRefreshLayout     chatRefresh;
    private ChatTypeAdapter        mChatTypeAdapter;
    /**
     * Rows the adapter draws; this same instance is handed to ChatTypeAdapter, so it is only
     * cleared and refilled and never reassigned.
     */
    private List<ChatListItemBean> mChatListItemList = new ArrayList<>();
    /**
     * Header rows built by getData, in the order type 0, 3, 2. For tab 0 the conversation rows
     * follow them in the list sent to the handler.
     */
    private List<ChatListItemBean> topdata           = new ArrayList<>();
    /**
     * Conversation rows, all of item type 1, from the latest getUserHeand call; it is cleared at
     * the start of that call and filled first with rows built locally, then with rows from the
     * server lookup.
     */
    private List<ChatListItemBean> chatdata          = new ArrayList<>();
    private int                    fragment_index    = 0;//0全部频道，1只招呼，2只沟通


    /**
     * The page type is stored under "type" and read by initData into fragment_index, so the
     * fragment must be created here or be given the same argument.
     */
    public static ChatTypeFragment newInstance(int mPageType) {
        ChatTypeFragment chatTypeFragment = new ChatTypeFragment();
        Bundle           bundle           = new Bundle();
        bundle.putInt("type", mPageType);
        chatTypeFragment.setArguments(bundle);
        return chatTypeFragment;
    }

    @Override
    public View initView(Context context) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_chat_type, null);
        return mView;
    }

    @Override
    protected void initData() {
        // Guarded so that a repeated initData does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before the adapter is built because ChatTypeAdapter also receives the tab index.
        fragment_index = getArguments().getInt("type");
        mChatTypeAdapter = new ChatTypeAdapter(mContext, mChatListItemList, fragment_index);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatConcat.setLayoutManager(linearLayoutManager);
        chatConcat.setAdapter(mChatTypeAdapter);
        // initRefresh sets the adapter's click listener, so it has to run after the adapter
        // exists.
        initRefresh();
        initChatListLis();
    }

    /**
     * Each intercepted message reloads through getchatList even on tab 0, so the header rows
     * already in topdata are reused without a fresh getData call.
     */
    private void initChatListLis() {
        //会话列表接收消息事件里，参数 Message 对象就是刚接收的那条消息，通过以下拦截逻辑判断，App 是否需要刷新 UI；拦截器，interceptor
        RongIM.getInstance().setMessageInterceptor(new RongIM.MessageInterceptor() {
            @Override
            public boolean intercept(Message message) {
                getchatList();
                return false;
            }
        });
    }

    /**
     * Rows built in SDK and network callbacks reach the list only through this handler, so
     * handleMessage is the one place that changes mChatListItemList.
     */
    private Handler mHandler = new ChatTypeHandler(this);

    private static final class ChatTypeHandler extends WeakHandler<ChatTypeFragment> {

        public ChatTypeHandler(ChatTypeFragment chatTypeFragment) {
            super(chatTypeFragment);
        }

        @Override
        protected void handleMessage(ChatTypeFragment chatTypeFragment, android.os.Message msg) {
            // 101 marks a row list in msg.obj; messages with any other arg1 are ignored.
            if (msg.arg1 == 101) {
                List<ChatListItemBean> mdata = (List<ChatListItemBean>) msg.obj;
                chatTypeFragment.mChatListItemList.clear();
                // Example: rows [type 0, type 3, type 2, conversation with objectname HelloMsg,
                // conversation with another objectname] give all five rows on tab 0, only the
                // HelloMsg conversation on tab 1, and only the other conversation on tab 2. Header
                // rows never appear on tabs 1 and 2 because they are not type 1, and rows with no
                // user are dropped there too.
                switch (chatTypeFragment.fragment_index) {
                    case 0:
                        chatTypeFragment.mChatListItemList.addAll(mdata);
                        break;
                    case 1:
                        for (int i = 0; i < mdata.size(); i++) {
                            if (mdata.get(i).getItemType() == 1 && mdata.get(i).getUser() != null && "HelloMsg".equals(mdata.get(i).getUser().getObjectname())) {
                                chatTypeFragment.mChatListItemList.add(mdata.get(i));
                            }
                        }
                        break;
                    case 2:
                        for (int i = 0; i < mdata.size(); i++) {
                            if (mdata.get(i).getItemType() == 1 && mdata.get(i).getUser() != null && !"HelloMsg".equals(mdata.get(i).getUser().getObjectname())) {
                                chatTypeFragment.mChatListItemList.add(mdata.get(i));
                            }
                        }
                        break;
                }
                Log.e("addmessagedata", new Gson().toJson(chatTypeFragment.mChatListItemList));
                chatTypeFragment.mChatTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initRefresh() {
        // Load-more is switched off; pull-to-refresh reloads the same way onResume does.
        chatRefresh.setEnableLoadMore(false);
        chatRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (fragment_index == 0) {
                    getData();
                } else {
                    getchatList();
                }
            }
        });
        // Clicks are dispatched by the row's item type; position indexes mChatListItemList, the
        // list the adapter draws.
        mChatTypeAdapter.setListOnclickLister((mView, position) -> {
            //0查看详情，1进行聊天，2聊天列表底部，3聊天标题
            ChatListItemBean mChatListItemBean = mChatListItemList.get(position);
            switch (mChatListItemBean.getItemType()) {
                case 0:
//                        查看详情
                    EventBus.getDefault().post(new UpdateFragmentIndexEvent(4));
                    break;
                case 1:
//                        进行聊天
                    RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, mChatListItemBean.getUser().getUserId(), "");
                    break;
                case 2:
//                        聊天列表底部
                    MessageCenterActivity.startactivity(mContext);
                    break;
                case 3:
//                        聊天标题
                    EventBus.getDefault().post(new UpdateFragmentIndexEvent(3));
                    break;
            }
        });
    }

    /**
     * Stops the refresh indicator first, then asks RongIM for the conversation list. A non-empty
     * list goes on to getUserHeand, while an empty list or an error sends topdata alone, so tab 0
     * still shows its header rows.
     */
    private void getchatList() {
        if (chatRefresh != null) {
            chatRefresh.finishLoadMore();
            chatRefresh.finishRefresh();
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                Log.e("chatmessage", new Gson().toJson(list));
                if (list != null && list.size() > 0) {
                    getUserHeand(list);
                } else {
                    android.os.Message msg = new android.os.Message();
                    msg.arg1 = 101;
                    // topdata itself is sent rather than a copy; the handler only reads from it.
                    msg.obj = topdata;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                android.os.Message msg = new android.os.Message();
                msg.arg1 = 101;
                msg.obj = topdata;
                mHandler.sendMessage(msg);
                Log.e("chatmessage", new Gson().toJson(e));
            }
        });
    }


    /**
     * Fetches the chat index info, rebuilds the three header rows from it and then chains into
     * getchatList. On a network error the conversations are not loaded and only a toast is shown.
     */
    private void getData() {
        // Nothing loads when BaseApplication holds no user.
        if (BaseApplication.getmUser() == null) {
            return;
        }
        if (chatRefresh != null) {
            chatRefresh.finishLoadMore();
            chatRefresh.finishRefresh();
        }
        Observable observable = ApiUtils.getApi().GetUserChatIndexInfo().compose(RxHelper.getObservableTransformer()).doOnSubscribe(subscription -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ChatAllBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<ChatAllBean> t) {
                Log.e(ChatTypeFragment.this.TAG, "chatmessage_onext: " + new Gson().toJson(t));
                if (chatRefresh != null) {
                    chatRefresh.finishLoadMore();
                    chatRefresh.finishRefresh();
                }
                if (t.getData() != null) {
                    // Headers are rebuilt only when data is present; with null data the previous
                    // topdata is kept, and getchatList still runs.
                    topdata.clear();
                    // The type-0 row gets a fresh ChatAllBean that carries only the publish
                    // property name and count, while the type-3 and type-2 rows share the full
                    // response object.
                    ChatAllBean mkkk = new ChatAllBean();
                    mkkk.setPublishPropertyName(t.getData().getPublishPropertyName());
                    mkkk.setPublishPropertyNum(t.getData().getPublishPropertyNum());
                    ChatListItemBean mChatListItemBean1 = new ChatListItemBean();
                    mChatListItemBean1.setChatAllBean(mkkk);
                    mChatListItemBean1.setItemType(0);
                    topdata.add(mChatListItemBean1);
                    ChatListItemBean mChatListItemBean = new ChatListItemBean();
                    mChatListItemBean.setChatAllBean(t.getData());
                    mChatListItemBean.setItemType(3);
                    topdata.add(mChatListItemBean);
                    ChatListItemBean mChatListItemBean2 = new ChatListItemBean();
                    mChatListItemBean2.setChatAllBean(t.getData());
                    mChatListItemBean2.setItemType(2);
                    topdata.add(mChatListItemBean2);
                }
                getchatList();
            }

            @Override
            protected void _onError(String message) {
                if (chatRefresh != null) {
                    chatRefresh.finishLoadMore();
                    chatRefresh.finishRefresh();
                }
                ToastUtils.showShort(message);
            }
        }, "", this.lifecycleSubject, false, true);
    }

    /**
     * Splits conversations into two groups. Those with both a title and a portrait become rows at
     * once; those missing either but having a target id are looked up on the server. Conversations
     * with none of these are dropped.
     */
    private void getUserHeand(List<Conversation> list) {
        List<String> userIds = new ArrayList<>();
        chatdata.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getConversationTitle()) && !TextUtils.isEmpty(list.get(i).getPortraitUrl())) {
                    ChatUserBean mChatUserBean = new ChatUserBean();
                    ChatListItemBean mChatListItemBean = new ChatListItemBean();
                    mChatUserBean.setUserHead(list.get(i).getPortraitUrl());
                    // Titles use a name&position form: "Ann&Agent" gives name Ann and position
                    // Agent, and "Ann&" gives position "" because the -1 limit keeps trailing
                    // empty strings. The contains check guarantees that parts[1] exists.
                    if (list.get(i).getConversationTitle().contains("&")) {
                        String[] parts = list.get(i).getConversationTitle().split("&", -1);
                        mChatUserBean.setUserName(parts[0]);
                        mChatUserBean.setPositionName(parts[1]);
                    } else {
                        mChatUserBean.setUserName(list.get(i).getConversationTitle());
                    }
                    mChatListItemBean.setMessagetime(list.get(i).getReceivedTime());
                    mChatUserBean.setLatestMessage(list.get(i).getLatestMessage());
                    mChatUserBean.setUnreadMessageCount(list.get(i).getUnreadMessageCount());
                    mChatUserBean.setUserId(list.get(i).getTargetId());
                    mChatUserBean.setObjectname(list.get(i).getObjectName());
                    mChatListItemBean.setUser(mChatUserBean);
                    mChatListItemBean.setItemType(1);
                    chatdata.add(mChatListItemBean);
                }
                else if (!TextUtils.isEmpty(list.get(i).getTargetId())) {
                    userIds.add(list.get(i).getTargetId());
                }
            }
            mChatTypeAdapter.notifyDataSetChanged();
            // With no ids to look up, the locally built rows are sent at once and the request is
            // skipped.
            if (userIds.size() == 0) {
                sendRows(chatdata);
                return;
            }
            HashMap<String, Object> maps = new HashMap<>();
            // The ids travel in the request map under the key userIds.
            maps.put("userIds", userIds);
            Observable observable = ApiUtils.getApi().GetUserChatInfo(maps).compose(RxHelper.getObservableTransformer()).doOnSubscribe(subscription -> {
            }).subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ChatUserBean>>(mContext) {
                @Override
                protected void _onNext(StatusCode<List<ChatUserBean>> t) {
                    Log.e(ChatTypeFragment.this.TAG, "chatmessage_user: " + new Gson().toJson(t));
                    if (t.getData() != null && t.getData().size() > 0) {
                        List<ChatUserBean> mlist = t.getData();
                        for (int i = 0; i < mlist.size(); i++) {
                            ChatUserBean mChatUserBean = mlist.get(i);
                            ChatListItemBean mChatListItemBean = new ChatListItemBean();
                            // Each returned user is matched to conversations by target id to copy
                            // the time, last message, unread count and object name. A user with no
                            // matching conversation is still added, just without a message time.
                            for (int j = 0; j < list.size(); j++) {
                                if (mChatUserBean.getUserId().equals(list.get(j).getTargetId())) {
                                    mChatListItemBean.setMessagetime(list.get(j).getReceivedTime());
                                    mChatUserBean.setLatestMessage(list.get(j).getLatestMessage());
                                    mChatUserBean.setUnreadMessageCount(list.get(j).getUnreadMessageCount());
                                    mChatUserBean.setObjectname(list.get(j).getObjectName());
                                    // Also writes the fetched name and portrait back into the IM
                                    // conversation, on a background thread.
                                    updateConversation(mChatUserBean,list.get(j));
                                }
                            }
                            mChatListItemBean.setUser(mChatUserBean);
                            mChatListItemBean.setItemType(1);
                            chatdata.add(mChatListItemBean);
                        }
                    }
                    sendRows(chatdata);
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                    // On failure the rows already built from local titles are still sent.
                    sendRows(chatdata);
                }
            }, "", this.lifecycleSubject, false, true);
        }
    }

    /**
     * Called once at the end of each getUserHeand path; the handler then filters by tab.
     */
    private void sendRows(List<ChatListItemBean> chatdata) {
        android.os.Message msg = new android.os.Message();
        msg.arg1 = 101;
        if (fragment_index == 0) {
            // Tab 0 sends a copy of topdata with the conversation rows after the header rows.
            // Tabs 1 and 2 send chatdata alone.
            List<ChatListItemBean> rows = new ArrayList<>(topdata);
            rows.addAll(chatdata);
            msg.obj = rows;
        } else {
            msg.obj = chatdata;
        }
        mHandler.sendMessage(msg);
    }

    /**
     * 用获取到的用户名称和头像更新会话信息
     */
    private void updateConversation(ChatUserBean mChatUserBean, Conversation mConversation) {
        // Runs the update on a new thread; any exception is swallowed, and the callbacks only log.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    RongIMClient.getInstance().updateConversationInfo(mConversation.getConversationType(), mConversation.getTargetId(), !TextUtils.isEmpty(mChatUserBean.getUserName()) ? mChatUserBean.getUserName() : "舒小壳用户&" + (!TextUtils.isEmpty(mChatUserBean.getPositionName()) ? mChatUserBean.getPositionName() : ""), !TextUtils.isEmpty(mChatUserBean.getUserHead()) ? mChatUserBean.getUserHead() : "", new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            Log.e("修改用户信息:", "___成功____:" + new Gson().toJson(o));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("修改用户信息:", "___失败____:" + new Gson().toJson(errorCode));
                        }
                    });

                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    /**
     * A posted ResiverMessageEvent triggers the same reload as pull-to-refresh, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Datasetchanged(ResiverMessageEvent addMessageEvent) {
        if (fragment_index == 0) {
            getData();
        } else {
            getchatList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a tab whose user-visible hint is set reloads on resume, so hidden pages in the
        // pager do not all fetch at once.
        if (getUserVisibleHint()) {
            if (fragment_index == 0) {
                getData();
            } else {
                getchatList();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
