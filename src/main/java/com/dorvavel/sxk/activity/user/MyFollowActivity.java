/*
 * Shows the user's followed items in a pager with a tab strip whose labels depend on the logged-in
 * user's type. initData picks the label set, builds the tabs, attaches MyFollowPagerAdpater and
 * opens the first page. initEvent mirrors pager swipes back onto the tab strip, while tab taps
 * move the pager.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.MyFollowPagerAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.custom.view.MTabLayout;

/**
 * @ClassName: MyFollowActivity
 * @Description: 我的关注
 */
public class MyFollowActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    final String[] title = new String[]{"楼盘", "装修进度"};
    final String[] dealerTitle = new String[]{"楼盘", "装修进度"};
    final String[] designerTitle = new String[]{"楼盘", "装修进度", "经销商"};


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    MyFollowPagerAdpater pageradpater;

    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    MTabLayout mTabLayout;

    private int currentitem = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_myfollow);
    }

    @Override
    protected void initData() {
        super.initData();
        LoginUser user = BaseApplication.getmUser();
        String [] type =  title;
        // The user type picks the labels: no user or type 0 gives title, type 2 gives dealerTitle,
        // and any other type gives designerTitle, the only set with a third tab. For example, a
        // user of type 1 sees three tabs.
        if (user != null && user.getType() != 0)
            type = (user.getType() == 2) ? dealerTitle : designerTitle;
        tv_titlename.setText("我的关注");
        // Defaults to 0 when the launching intent carries no intent_type extra, as with
        // startactivity.
        currentitem = getIntent().getIntExtra("intent_type", 0);
        //初始化Tabs
        mTabLayout = new MTabLayout(mContext, type, (view, position) -> viewpager.setCurrentItem(position));
        lin_main.addView(mTabLayout, 0);
        pageradpater = new MyFollowPagerAdpater(getSupportFragmentManager());
        // Keeps up to four pages on each side alive, more than any label set has tabs for, so tab
        // switches do not rebuild pages.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(pageradpater);
        viewpager.setCurrentItem(0);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        this.finish();
    }


    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MyFollowActivity.class);
        mcontext.startActivity(intent);
    }
}
