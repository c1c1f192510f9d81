/*
 * Hosts a ViewPager of ChatTypePagerAdapter pages, chosen by the "type" argument. Type 0 gets a
 * single "全部" page with no tab strip; any other type hides the search bar and builds its pages
 * through initTab. initTab links a TalkTitleView tab strip and the pager in both directions, but
 * the strip is added to the layout only for a user of type 99. UpdateFragmentIndexEvent, posted
 * when ChatTypeFragment rows are clicked, switches pages here when the type is not 0.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.ChatTypePagerAdapter;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.ChatListItemBean;
import com.dorvavel.sxk.bean.ChatTypeBean;
import com.dorvavel.sxk.custom.view.TalkTitleView;
import com.dorvavel.sxk.event.UpdateFragmentIndexEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatViewPagerFragment extends BaseFragment {
    @BindView(R.id.chatSearchView)
    LinearLayout     chatSearchView;
    @BindView(R.id.chatViewPagerSearch)
    EditText         chatViewPagerSearch;
    @BindView(R.id.chatViewPager)
    ViewPager        chatViewPager;
    @BindView(R.id.llRoot)
    LinearLayout     llRoot;
    private TalkTitleView          mTalkTitleView;  //标题Tab
    /**
     * Read from the "type" argument. 0 selects the chat layout and any other value the interaction
     * layout; it is also passed to each page adapter.
     */
    private int mPageType;
    private List<ChatListItemBean> mChatListItemList = new ArrayList<>();

    public static ChatViewPagerFragment newInstance(int mPageType) {
        ChatViewPagerFragment fragment = new ChatViewPagerFragment();
        Bundle                bundle   = new Bundle();
        bundle.putInt("type",mPageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(Context context) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_chat_view_pager, null);
        return mView;
    }

    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing bundle falls back to type 0, the chat layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageType = bundle.getInt("type",0);
        }else{
            mPageType = 0;
        }
        if (mPageType == 0){
            chatView_new();
        }else{
            chatSearchView.setVisibility(View.GONE);
            interactView_new();
        }

    }

    /**
     *
     *聊天首页
     */
    private void chatView() {
        // Builds three titled pages of types 0 to 2 with matching labels and hands them to
        // initTab.
        List<ChatTypeBean> mListTitle = new ArrayList<>();
        mListTitle.add(new ChatTypeBean("全部", "", 0));
        mListTitle.add(new ChatTypeBean("招呼", "", 1));
        mListTitle.add(new ChatTypeBean("沟通中", "", 2));
        initTab(mListTitle, new String[]{"全部", "招呼", "沟通中"});
    }

    /**
     *
     *聊天首页
     */
    private void chatView_new() {
        List<ChatTypeBean> mListTitle = new ArrayList<>();
        mListTitle.add(new ChatTypeBean("全部", "", 0));
        // With a single page, no tab strip is created and no page listener is added.
        chatViewPager.setAdapter(new ChatTypePagerAdapter(getChildFragmentManager(), mListTitle,mPageType));
        chatViewPager.setOffscreenPageLimit(1);
    }



    /**
     *
     *互动首页
     */
    private void interactView() {
        // Page type 1 is always added; the second page is type 2, and its label depends on whether
        // the user's type is 99.
        List<ChatTypeBean> mListTitle = new ArrayList<>();
        mListTitle.add(new ChatTypeBean("看过我", "", 1));
        if (BaseApplication.getmUser()!=null && BaseApplication.getmUser().getType() == 99){
            mListTitle.add(new ChatTypeBean("新商家", "", 2));
            initTab(mListTitle, new String[]{"看过我", "新商家"});
        }else{
            mListTitle.add(new ChatTypeBean("新楼盘", "", 2));
            initTab(mListTitle, new String[]{"看过我", "新楼盘"});
        }


    }


    /**
     *
     *互动首页
     */
    private void interactView_new() {
        List<ChatTypeBean> mListTitle = new ArrayList<>();
        // A type-99 user gets pages of type 1 and 2. Any other user, including when none is
        // stored, gets only the type-2 page, while both label strings are still passed on.
        if (BaseApplication.getmUser()!=null && BaseApplication.getmUser().getType() == 99){
            mListTitle.add(new ChatTypeBean("看过我", "", 1));
            mListTitle.add(new ChatTypeBean("新商家", "", 2));
            initTab(mListTitle, new String[]{"看过我", "新商家"});
        }else{
            mListTitle.add(new ChatTypeBean("新楼盘", "", 2));
            initTab(mListTitle, new String[]{"看过我", "新楼盘"});
        }


    }

    /**
     *
     *初始化Tab
     */
    private void initTab(List<ChatTypeBean> mChatTypeBeanList, String[] mChoiceDate) {
        chatViewPager.setAdapter(new ChatTypePagerAdapter(getChildFragmentManager(), mChatTypeBeanList,mPageType));
        // Keeps up to three pages on each side alive, so every tab's fragment stays created while
        // swiping.
        chatViewPager.setOffscreenPageLimit(3);
        // Tapping a label moves the pager, and onPageSelected below moves the highlight back,
        // which keeps the strip and the pager in step.
        mTalkTitleView = new TalkTitleView(mContext).SetTitleStringData(mChoiceDate).setChoiceTextColor(Color.parseColor("#333333"))
                .setUnChoiceTextColor(Color.parseColor("#666666")).setChoiceTextSize(13f).setUnChoiceTextSize(13f)
                .SetChoiceTextViewBold(true).SetLayoutParams(mContext.getResources().getDimension(R.dimen.dp_7))
                .setOnclickLister((mView, position) -> chatViewPager.setCurrentItem(position)).CreatView();
        chatViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                mTalkTitleView.SetChoicePosition(position);
            }
        });
        if (BaseApplication.getmUser()!=null && BaseApplication.getmUser().getType() == 99){
            // Inserted as the second child of llRoot, and only for a type-99 user; for other users
            // the strip is configured but never added.
            llRoot.addView(mTalkTitleView, 1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFragmentIndex(UpdateFragmentIndexEvent mUpdateFragmentIndexEvent) {
        //更新fragment的index位置
//        0查看详情，1进行聊天，2聊天列表底部，3聊天标题，4展开详情按钮
        if (mUpdateFragmentIndexEvent != null) {
            // Event 4, from a type-0 row in ChatTypeFragment, goes to page 1, and event 3, from a
            // type-3 row, goes to page 0. A host of type 0 ignores both because it holds only one
            // page.
            if (4 == mUpdateFragmentIndexEvent.getIndexposition() && mPageType!=0) {
                chatViewPager.setCurrentItem(1);
            }
            if (3 == mUpdateFragmentIndexEvent.getIndexposition() && mPageType!=0) {
                chatViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
