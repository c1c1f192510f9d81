/*
 * Hosts one RongCloud conversation-list fragment as a child, chosen by the "type" argument. Index
 * 0 gives all chats with a three-row summary header, 1 gives greetings, and any other value gives
 * ongoing chats. initData registers with EventBus, reads the index, builds the list fragment with
 * a conversation-list URI and places it in chatListContent. For index 0 the header rows first get
 * placeholder text, which depends on whether the user's type is 99. A GetUserChatIndexInfo request
 * then overwrites them with names and counts. Create the fragment through newInstance so the
 * argument exists.
 */
package com.dorvavel.sxk.activity.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.chat.fragment.AllChatConversationListFragment;
import com.dorvavel.sxk.activity.chat.fragment.CommChatConversationListFragment;
import com.dorvavel.sxk.activity.chat.fragment.HelloChatConversationListFragment;
import com.dorvavel.sxk.activity.user.MessageCenterActivity;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.ChatAllBean;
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
import io.reactivex.subjects.PublishSubject;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTypeProFragment extends BaseFragment {

    /**
     * Created in initFragment and only then committed in fillFragment; it is null until initData
     * runs.
     */
    private ConversationListFragment mConversationListFragment;

    private TextView newItemChatTitle;
    private TextView seeItemChatTitle;
    private TextView noticeItemChatTitle;
    private TextView newItemChatContent;
    private TextView seeItemChatContent;
    private TextView noticeItemChatContent;
    private TextView noticeItemChatName;

    @Override
    public View initView(Context mContext) {
        return LayoutInflater.from(this.mContext).inflate(R.layout.fragment_chat_type_pro, null);
    }

    @Override
    protected void initData() {
        // The guard avoids registering twice if initData runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // getArguments() is null unless the fragment was made via newInstance, in which case this
        // line throws.
        fragment_index = getArguments().getInt("type");
        // initFragment must run first because it assigns mConversationListFragment. For index 0 it
        // also builds the header and starts the request.
        initFragment();
        fillFragment(mConversationListFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Starts at 0 but is always overwritten in initData before initFragment reads it.
     */
    private int fragment_index = 0;

    public static ChatTypeProFragment newInstance(int index) {
        ChatTypeProFragment chatTypeFragment = new ChatTypeProFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        chatTypeFragment.setArguments(bundle);
        return chatTypeFragment;
    }

    /**
     * Every index other than 0 or 1, negatives included, yields the Comm fragment. Only the
     * index-0 fragment gets the header.
     */
    private void initFragment() {
        if (fragment_index == 0) {
            mConversationListFragment = new AllChatConversationListFragment();
            bindHeaderView();
        } else if (fragment_index == 1) {
            mConversationListFragment = new HelloChatConversationListFragment();
        } else {
            mConversationListFragment = new CommChatConversationListFragment();
        }

        // The URI is set before the transaction in fillFragment adds the fragment, so the list has
        // it from the start.
        mConversationListFragment.setUri(buildUrl());
    }

    private void fillFragment(ConversationListFragment conversationListFragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.chatListContent, conversationListFragment);
        // replace removes whatever fragment the container holds. commit runs asynchronously, so
        // the child is not attached the moment this returns.
        beginTransaction.commit();
    }

    private Uri buildUrl() {
        Uri.Builder builder = Uri.parse("rong://" + mContext.getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                //设置私聊会话不支持聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                //设置群组会话 false 不支持聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                //设置公共服务号会话 false  不支持聚合显示
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                //设置订阅号会话 false  不支持聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true");
        //设置系统会话 true  支持聚合显示

        if (fragment_index == 0) {
            // The type tag is the last query parameter. For example, index 1 produces a URI ending
            // in type=HELLO.
            builder.appendQueryParameter("type", "ALL"); //全部
        } else if (fragment_index == 1) {
            builder.appendQueryParameter("type", "HELLO"); //推荐
        } else {
            builder.appendQueryParameter("type", "CHAT"); //沟通
        }


        return builder.build();
    }

    /**
     * Builds the three header rows (new listings, who viewed you, notices) and sets their
     * placeholder text. It starts the summary request and installs the row click handlers. It is
     * called only from initFragment, right after the index-0 fragment is created.
     */
    private void bindHeaderView() {

        View headerView = LayoutInflater.from(mContext).inflate(R.layout.chat_type_header, null);
        // Always true on the path from initFragment. The header is attached to the list before its
        // rows are filled below.
        if (mConversationListFragment instanceof AllChatConversationListFragment)
            ((AllChatConversationListFragment) mConversationListFragment).addListViewHeader(headerView);

        // All three rows reuse the same child ids (itemChatLogo, itemChatTitle, itemChatContent),
        // so each lookup is scoped to its own row view.
        View newItemView = headerView.findViewById(R.id.newHouse);
        ImageView newItemLogo = newItemView.findViewById(R.id.itemChatLogo);
        newItemLogo.setImageResource(R.mipmap.chat_new_push);
        newItemChatTitle = newItemView.findViewById(R.id.itemChatTitle);
        newItemChatContent = newItemView.findViewById(R.id.itemChatContent);

        View seeItemView = headerView.findViewById(R.id.seeYou);
        ImageView seeItemLogo = seeItemView.findViewById(R.id.itemChatLogo);
        seeItemLogo.setImageResource(R.mipmap.chat_new_see);
        seeItemChatTitle = seeItemView.findViewById(R.id.itemChatTitle);
        seeItemChatContent = seeItemView.findViewById(R.id.itemChatContent);
        // The "viewed you" row is made visible only for a logged-in user of type 99. Otherwise it
        // keeps the visibility the layout gives it.
        if (BaseApplication.getmUser() != null && BaseApplication.getmUser().getType() == 99)
            seeItemView.setVisibility(View.VISIBLE);


        View noticeItemView = headerView.findViewById(R.id.notice);
        ImageView noticeItemLogo = noticeItemView.findViewById(R.id.itemChatLogo);
        noticeItemLogo.setImageResource(R.mipmap.chat_new_notice);
        noticeItemChatTitle = noticeItemView.findViewById(R.id.itemChatTitle);
        noticeItemChatContent = noticeItemView.findViewById(R.id.itemChatContent);
        noticeItemChatName = noticeItemView.findViewById(R.id.itemChatName);

        //初始化数据
        if (BaseApplication.getmUser() != null && BaseApplication.getmUser().getType() == 99) {
            // The leading space lets a name be placed in front later. For example, the name "A"
            // becomes "A 新入驻", and a count of 3 becomes "3位新商家".
            newItemChatTitle.setText(" 新入驻");
            newItemChatContent.setText("位新商家");
        } else {
            newItemChatTitle.setText(" 发布了新楼盘");
            newItemChatContent.setText("位物业公司新发布");
        }

        if (BaseApplication.getmUser() != null && BaseApplication.getmUser().getType() == 99) {
            seeItemChatTitle.setText(" 查看了您");
            seeItemChatContent.setText("位商家查看");
        } else {
            seeItemChatTitle.setText(" 查看了您");
            seeItemChatContent.setText("位物业公司新发布");
        }
        noticeItemChatTitle.setText("通知");
        noticeItemChatContent.setText("找楼盘就上舒小壳");
        noticeItemChatName.setText("系统通知");
        noticeItemChatName.setVisibility(View.VISIBLE);
        // The request runs only after every TextView field above is assigned, since its callback
        // writes to them. The click handlers that follow post UpdateFragmentIndexEvent(4) for the
        // new-listing row and (3) for the viewed row, and the notice row opens
        // MessageCenterActivity.
        getData();


        //item 点击事件  1这里有楼盘，2查看了你，3通知

        //新楼盘 更新fragment至 4
        newItemView.setOnClickListener(v1 -> EventBus.getDefault().post(new UpdateFragmentIndexEvent(4)));
        //查看了您 更新fragment至 seeyou fragment
        seeItemView.setOnClickListener(v1 -> EventBus.getDefault().post(new UpdateFragmentIndexEvent(3)));

        //跳转至消息中心
        noticeItemView.setOnClickListener(v -> MessageCenterActivity.startactivity(mContext));
    }


    /**
     * Fetches the chat summary and writes names and counts into the header rows. It runs only for
     * index 0, so the TextView fields it uses are set by then.
     */
    private void getData() {
        // With no logged-in user no request is sent, and the placeholders stay.
        if (BaseApplication.getmUser() == null) return;
        Observable observable = ApiUtils.getApi()
                .GetUserChatIndexInfo()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject = PublishSubject.create();
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ChatAllBean>() {
            @Override
            protected void _onNext(StatusCode<ChatAllBean> chatAllBeanStatusCode) {
                // A null payload leaves the placeholder text untouched. The user is checked again
                // because the null check in getData happened before the request. For example, name
                // "B" with count 2 gives "B 发布了新楼盘" and "2位物业公司新发布" for a user whose type is not
                // 99.
                if (chatAllBeanStatusCode.getData() != null) {
                    if (BaseApplication.getmUser() == null || BaseApplication.getmUser().getType() != 99) {
                        newItemChatTitle.setText(chatAllBeanStatusCode.getData().getPublishPropertyName() + " 发布了新楼盘");
                        newItemChatContent.setText(chatAllBeanStatusCode.getData().getPublishPropertyNum() + "位物业公司新发布");
                        seeItemChatTitle.setText(chatAllBeanStatusCode.getData().getLookCompanyName() + " 查看了您");
                        seeItemChatContent.setText(chatAllBeanStatusCode.getData().getLookCompanyNum() + "位物业公司查看");
                    } else {
                        newItemChatTitle.setText(chatAllBeanStatusCode.getData().getPublishPropertyName() + " 新入驻");
                        newItemChatContent.setText(chatAllBeanStatusCode.getData().getPublishPropertyNum() + "位新商家");
                        seeItemChatTitle.setText(chatAllBeanStatusCode.getData().getLookCompanyName() + " 查看了您");
                        seeItemChatContent.setText(chatAllBeanStatusCode.getData().getLookCompanyNum() + "位商家查看");
                    }
                    noticeItemChatTitle.setText("通知");
                    noticeItemChatContent.setText("找楼盘就上舒小壳");
                    noticeItemChatName.setText("系统通知");
                    noticeItemChatName.setVisibility(View.VISIBLE);
                }
            }


            @Override
            protected void _onError(String message) {
                // A failed request only shows the message as a short toast; the header keeps its
                // current text.
                ToastUtils.showShort(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Datasetchanged(ResiverMessageEvent event) {
    }
}
