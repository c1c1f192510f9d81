/*
 * The designer's home screen: a bottom navigation bar and a ViewPager kept in step, driven by the
 * NAME, ICON and ICON_CHOICE arrays and the dealer's pager adapter. Menu item ids are the tab
 * index plus one, so item id n shows page n−1 and page i selects item i+1. Starting the screen
 * also starts and binds the download service and registers the signed-in user's mobile as the push
 * alias. Leaving takes two back presses within two seconds.
 */
package com.dorvavel.sxk.role.designer.index;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.role.dealer.index.adapter.DealerMainPagerAdapter;
import com.dorvavel.sxk.service.DownLoadController;
import com.dorvavel.sxk.service.DownloadService;
import com.dorvavel.sxk.until.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 设计师 首页: the same four tabs as the dealer's (楼盘 聊天 商学院 我的).
 */
public class DesignerMainActivity extends XBaseActivity {

    private ViewPager mviewpager;
    private BottomNavigationView mainBottomNavigationView;
    /**
     * NAME.length drives every loop, so ICON and ICON_CHOICE must have at least as many entries,
     * in the same tab order.
     */
    private static final String[] NAME = new String[]{"楼盘", "聊天", "商学院", "我的"};
    private static final int[] ICON = new int[]{R.mipmap.image_home_bottomimage3, R.mipmap.image_talk_unchice, R.mipmap.image_main_find, R.mipmap.image_main_user};
    private static final int[] ICON_CHOICE = new int[]{R.mipmap.image_choice_house, R.mipmap.image_talk_choice, R.mipmap.image_choice_find, R.mipmap.image_choice_user};
    private long mExitTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        mviewpager = findViewById(R.id.mviewpager);
        mainBottomNavigationView = findViewById(R.id.mainBottomNavigationView);
        Menu menu = mainBottomNavigationView.getMenu();
        for (int i = 0; i < NAME.length; i++) {
            // Ids start at 1 because id 0 is not used here. For example, the third tab, 商学院, gets
            // id 3 and order 2.
            menu.add(Menu.NONE, i + 1, i, NAME[i]).setIcon(ICON[i]);
        }
        menu.getItem(0).setIcon(ICON_CHOICE[0]);
        // A null tint keeps the icons' own colours, which the selected and unselected image swap
        // depends on.
        mainBottomNavigationView.setItemIconTintList(null);
        mainBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // All icons are reset before the chosen one is marked. For example, tapping id 2 shows
            // ICON_CHOICE[1] and moves to page 1.
            for (int i = 0; i < NAME.length; i++) {
                menu.getItem(i).setIcon(ICON[i]);
            }
            item.setIcon(ICON_CHOICE[item.getItemId() - 1]);
            mviewpager.setCurrentItem(item.getItemId() - 1);
            return true;
        });
        // A limit of 4 keeps all four pages alive, so switching tabs never recreates a fragment.
        mviewpager.setOffscreenPageLimit(4);
        mviewpager.setAdapter(new DealerMainPagerAdapter(getSupportFragmentManager()));
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Selecting the item runs the listener above, which fixes the icons and sets the
                // same page again. Swipes and taps therefore end in the same state.
                mainBottomNavigationView.setSelectedItemId(i + 1);
            }
        });
        Intent intent = new Intent(this, DownloadService.class);
        // The service is both started and bound, so it keeps running after the binding is released
        // in onDestroy.
        startService(intent);
        bindService(intent, DownLoadController.getInstance(), Context.BIND_AUTO_CREATE);
        if (BaseApplication.getmUser() != null) {
            // The alias is set only when a user is signed in. Concatenating with "" turns the
            // mobile value into a string whatever its type.
            JPushInterface.setAliasAndTags(getApplicationContext(), BaseApplication.getmUser().getMobile() + "", null,
                    (code, alias, tags) -> Log.i(TAG, "Set alias: " + code));
        }
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, DesignerMainActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // For example, a press at time t with an earlier press before t−2000 ms shows the hint
            // and stores t. A press at t+1500 then exits, while one at t+2500 only re-arms the
            // timer.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShort("再按一次退出当前应用程序");
                mExitTime = System.currentTimeMillis();
            } else {
                RongIM.getInstance().disconnect();
                finish();
            }
            // Consuming the key stops the default back action from also finishing the activity.
            // Held-key repeats fall through to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The chat logout and the unbind pair with the connection and the bindService call made
        // while this screen ran.
        super.onDestroy();
        RongIMClient.getInstance().logout();
        unbindService(DownLoadController.getInstance());
    }
}
