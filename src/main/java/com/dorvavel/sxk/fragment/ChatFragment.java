/*
 * Hosts two tabs in a ViewPager with a custom title strip kept in step both ways: tapping a title
 * moves the pager, and swiping selects the matching title. The second tab's label depends on the
 * logged-in user's type. The fragment listens on the default EventBus from initData until
 * onDestroy, and any UpdateFragmentIndexEvent jumps to the second tab.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.ChatPagerAdapter;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.custom.view.TalkTitleView;
import com.dorvavel.sxk.event.UpdateFragmentIndexEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.chatViewPager)
    ViewPager chatViewPager;
    private TalkTitleView titleview;
    ChatPagerAdapter mChatPagerAdapter;
    @BindView(R.id.lin_main)
    LinearLayout lin_main;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_chat , null);
    }

    @Override
    protected void initData() {
        String[] stringstype;
        // A user whose type is 99 sees a different second label; having no user counts as the
        // other case.
        if (BaseApplication.getmUser() != null && BaseApplication.getmUser().getType() == 99) {
            stringstype = new String[]{"聊天", "互动"};
        } else {
            stringstype = new String[]{"聊天", "新楼盘"};
        }
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mChatPagerAdapter = new ChatPagerAdapter(getChildFragmentManager(),  stringstype);
        // A limit of 2 covers both pages, so neither child fragment is destroyed when swiped away.
        chatViewPager.setOffscreenPageLimit(2);
        chatViewPager.setAdapter(mChatPagerAdapter);
        titleview = new TalkTitleView(mContext).SetTitleStringData(stringstype)
                .setChoiceTextColor(Color.parseColor("#333333")).setUnChoiceTextColor(Color.parseColor("#333333")).setChoiceTextSize(18).setUnChoiceTextSize(15)
                .SetLayoutParams(mContext.getResources().getDimension(R.dimen.dp_7)).SetGravity(1)
                .setOnclickLister((v, position) -> {
                    chatViewPager.setCurrentItem(position);
                }).CreatView();
        chatViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                titleview.SetChoicePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Index 0 makes the title strip the first child of lin_main.
        lin_main.addView(titleview, 0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFragmnetindex(UpdateFragmentIndexEvent indexEvent) {
        // Always switches to the second tab, index 1.
        chatViewPager.setCurrentItem(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
