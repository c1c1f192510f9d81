/*
 * Runs a four-tab home screen in which a ViewPager and a BottomNavigationView are kept in step.
 * Picking a menu item moves the pager and swaps that item's icon, and swiping the pager selects
 * the matching item while the bar is visible. On data setup it registers for EventBus events, asks
 * the server for the latest version code, and starts and binds DownloadService. If a user is
 * logged in, it also posts the user's mobile number as a JPush alias through a handler that
 * retries after a timeout. Accepting an update checks install permission on Android O and later,
 * downloads through the bound controller, then installs the saved APK.
 */
package com.dorvavel.sxk.role.dealer.index;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.NotificationExtras;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.UpdateVsersionBean;
import com.dorvavel.sxk.event.LoginOutEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.index.adapter.DealerMainPagerAdapter;
import com.dorvavel.sxk.service.DownLoadController;
import com.dorvavel.sxk.service.DownloadService;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经纪人 首页
 */
public class DealerMainActivity extends XBaseActivity {

    /**
     * Assigned by DealerMainActivity_ViewBinding from R.id.mviewpager and set back to null by its
     * unbind.
     */
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.mainBottomNavigationView)
    BottomNavigationView mainBottomNavigationView;


    /*楼盘 聊天 商学院 我的*/
    private int[] DEALER = new int[]{1, 2, 3, 4};
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The menu items must be added before refreshItemIcon looks them up by id; in the other
        // order findItem would return null and setIcon would throw.
        initBottomNavigation();
        refreshItemIcon();
        // Paired with the unregister in onDestroy; without it, the @Subscribe methods below
        // receive nothing.
        EventBus.getDefault().register(this);
        getnewVersion();
        // Starting the service and then binding it means unbinding in onDestroy does not by itself
        // stop it. The controller singleton is both the ServiceConnection here and the source of
        // the binder used for downloads.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        bindService(intent, DownLoadController.getInstance(), Context.BIND_AUTO_CREATE);
        // With no logged-in user, no alias is set and the pager gets no adapter, so the tabs have
        // no pages.
        if (BaseApplication.getmUser() != null) {
            setAlias(BaseApplication.getmUser().getMobile() + "");
            // A limit of 4 with four pages keeps every tab's fragment alive instead of recreating
            // it on swipe.
            mviewpager.setOffscreenPageLimit(4);
            mviewpager.setCurrentItem(0);
            mviewpager.setAdapter(new DealerMainPagerAdapter(getSupportFragmentManager()));
            // refreshItemIcon has just reset every tab to its unselected icon, so this restores
            // the selected house icon on the first tab.
            mainBottomNavigationView.getMenu().findItem(DEALER[0]).setIcon(R.mipmap.image_choice_house);
        }

    }

    /**
     * The alias goes through the handler rather than straight to JPush, so the 6002 timeout branch
     * of mAliasCallback can resend the same message later.
     */
    private void setAlias(String alias) {
        Message msg = mHandler.obtainMessage(MSG_SET_ALIAS, alias);
        mHandler.sendMessage(msg);
    }


    @Override
    protected void initEvent() {
        super.initEvent();

        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mainBottomNavigationView.getVisibility() == View.VISIBLE) {
                    // Menu items were added with order i, so position i maps page i to DEALER[i].
                    // Selecting it fires mOnNavigationItemSelectedListener, which calls
                    // setCurrentItem on the page already shown and updates the icons.
                    mainBottomNavigationView.setSelectedItemId(mainBottomNavigationView.getMenu().getItem(i).getItemId());
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    public static void startactivity(Context context) {
        Intent intent = new Intent(context, DealerMainActivity.class);
        context.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateResevsizer(NotificationExtras notificationExtras) {
        try {
            if (!TextUtils.isEmpty(notificationExtras.getTYPE())) {
                Integer.parseInt(notificationExtras.getTYPE());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(LoginOutEvent loginOutEvent) {
        // Clearing first avoids adding duplicate ids when initBottomNavigation adds the four items
        // again.
        mainBottomNavigationView.getMenu().clear();
        initBottomNavigation();
    }

    /**
     * Resets all four tabs to their unselected icons; each caller then sets the selected icon on
     * one item. This relies on the items with ids 1 to 4 existing, or findItem returns null.
     */
    public void refreshItemIcon() {
        MenuItem myFragmentItem = mainBottomNavigationView.getMenu().findItem(DEALER[0]);
        MenuItem messageFragmentItem = mainBottomNavigationView.getMenu().findItem(DEALER[1]);
        MenuItem shopFragmentItem = mainBottomNavigationView.getMenu().findItem(DEALER[2]);
        MenuItem myshopFragmentItem = mainBottomNavigationView.getMenu().findItem(DEALER[3]);
        myFragmentItem.setIcon(R.mipmap.image_home_bottomimage3);
        messageFragmentItem.setIcon(R.mipmap.image_talk_unchice);
        shopFragmentItem.setIcon(R.mipmap.image_main_find);
        myshopFragmentItem.setIcon(R.mipmap.image_main_user);
    }


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Every icon is reset before the chosen one is highlighted, so only one tab ever shows
            // a selected icon.
            refreshItemIcon();
            // Item ids equal the DEALER values, so the page index is the id minus 1; for example,
            // id 3 opens page 2.
            switch (item.getItemId()) {
                case 1:
                    mviewpager.setCurrentItem(0);
                    item.setIcon(R.mipmap.image_choice_house);
                    return true;
                case 2:
                    mviewpager.setCurrentItem(1);
                    item.setIcon(R.mipmap.image_talk_choice);
                    return true;
                case 3:
                    mviewpager.setCurrentItem(2);
                    item.setIcon(R.mipmap.image_choice_find);
                    return true;
                case 4:
                    mviewpager.setCurrentItem(3);
                    item.setIcon(R.mipmap.image_choice_user);
                    return true;
                default:
            }


            // Returning false for an unknown id leaves the bar's current selection unchanged.
            return false;
        }
    };


    private void initBottomNavigation() {
        String[] NAME = new String[]{"楼盘", "聊天", "商学院", "我的"};
        int[] ICON = new int[]{R.mipmap.image_choice_house, R.mipmap.image_talk_unchice, R.mipmap.image_main_find, R.mipmap.image_main_user};
        for (int i = 0; i < 4; i++) {
            // Each item gets id DEALER[i] and order i, which is what lets onPageSelected map a
            // page position to an item with getItem(i).
            mainBottomNavigationView.getMenu().add(Menu.NONE, DEALER[i], i, NAME[i]);
            mainBottomNavigationView.getMenu().findItem(DEALER[i]).setIcon(ICON[i]);
        }
        mainBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // A null tint list keeps the mipmap icons in their own colours instead of a uniform tint,
        // so the selected and unselected images stay distinct.
        mainBottomNavigationView.setItemIconTintList(null);
    }


    //获取新版本
    private void getnewVersion() {
        Observable observable = ApiUtils.getApi().GetAndriodVer()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UpdateVsersionBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UpdateVsersionBean> obj) {
                if (obj.getData() != null) {
                    // Compares the installed versionCode with the server's. For example, installed
                    // 12 and server 13 shows the dialog, while 13 and 13 does nothing.
                    if (AppUtils.getAppVersionCode() < obj.getData().getVersioncode()) {
                        showUpdateDialog(obj.getData());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // On failure, the loading dialog is dismissed and the error text is shown as a
                // toast.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showUpdateDialog(UpdateVsersionBean obj) {
        new AlertView("发现新版本", "新版本特性：" + obj.getUpdateContent(),
                null, null, new String[]{"忽略", "立即体验"},
                this, AlertView.Style.Alert, (object, position) -> {
            // Buttons are indexed in array order, so 0 is "忽略", which does nothing, and 1 is
            // "立即体验", which starts the install flow.
            if (position == 1) {
                // The URL is kept in a field because onActivityResult needs it after the user
                // returns from the settings screen.
                downlodpath = obj.getDownloadpath();
                setInstallPermission();
            }
        }).show();
    }

    String downlodpath = "";

    /**
     * Request code that onActivityResult matches to know the install-sources settings screen has
     * returned.
     */
    public static final int INSTALL_PERMISS_CODE = 12345;

    public void setInstallPermission() {
        // Before API 26 there is no per-app install permission, so the check counts as passed.
        boolean haveInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || getPackageManager().canRequestPackageInstalls();
        if (!haveInstallPermission) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setTitle(R.string.help);
            dialog.setMessage(R.string.string_help_text);
            dialog.setPositiveButton(R.string.settings, (dialog1, which) -> toInstallPermissionSettingIntent());

            // Not cancelable, so the settings button is the only way out of the dialog.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Downloads the APK from downlodpath through the bound service. On success it installs
            // the file at the binder's APK path; on failure it shows a toast.
            DownLoadController.getInstance().binder.downloadFile(downlodpath, new FileDownloadCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onProgress(int progress, long networkSpeed) {
                    super.onProgress(progress, networkSpeed);
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    ToastUtils.showShort("更新失败");
                }

                @Override
                public void onDone() {
                    super.onDone();
                    AppUtils.installApp(DownLoadController.getInstance().binder.getApkPath());
                }
            });
        }
    }

    private void toInstallPermissionSettingIntent() {
        // A "package:" URI opens the unknown-sources settings for this app only, not the global
        // list.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result skips the download, and the same callbacks as
        // in setInstallPermission run.
        if (resultCode == -1) {
            switch (requestCode) {
                case INSTALL_PERMISS_CODE:
                    DownLoadController.getInstance().binder.downloadFile(downlodpath, new FileDownloadCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onProgress(int progress, long networkSpeed) {
                            super.onProgress(progress, networkSpeed);
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            ToastUtils.showShort("更新失败");
                        }

                        @Override
                        public void onDone() {
                            super.onDone();
                            AppUtils.installApp(DownLoadController.getInstance().binder.getApkPath());
                        }
                    });
                    break;

            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts, so holding the key does not fire exit
        // repeatedly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public void exit() {
        // For example, with mExitTime at 10000, a press at 11500 is within 2000 ms and exits,
        // while a press at 13000 shows the toast again and resets the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort("再按一次退出当前应用程序");
            mExitTime = System.currentTimeMillis();
        } else {
            // Disconnects the chat client before finishing, and System.exit then ends the whole
            // process, not just this activity.
            RongIM.getInstance().disconnect();
            finish();
            System.exit(0);
        }
    }


    @Override
    protected void onResume() {
        // Static flag, set before super, that other code can read to tell whether this screen is
        // showing.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Logs out of the chat client, removes its message listener, and undoes the EventBus
        // registration and service binding made in initData.
        super.onDestroy();
        RongIMClient.getInstance().logout();
        RongIM.setOnReceiveMessageListener(null);
        EventBus.getDefault().unregister(this);
        unbindService(DownLoadController.getInstance());

    }

    public static boolean isForeground = false;

    //for push
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";


    //设置别名
    private final static int MSG_SET_ALIAS = 1001;

    /**
     * Handles alias messages on the handler's thread. Each message arrives with the page p, whose
     * context and mAliasCallback are used for the JPush call.
     */
    private static class PushHandler extends WeakHandler<DealerMainActivity> {

        public PushHandler(DealerMainActivity page) {
            super(page);
        }

        @Override
        protected void handleMessage(DealerMainActivity p, Message m) {
            switch (m.what) {
                case MSG_SET_ALIAS:
                    Log.d(p.TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(p.getApplicationContext(),
                            (String) m.obj,
                            null,
                            p.mAliasCallback);
                    break;

                default:
                    Log.i(p.TAG, "Unhandled msg - " + m.what);
            }
        }
    }

    /**
     * Created at field initialisation, so setAlias can post to it from initData.
     */
    private final Handler mHandler = new PushHandler(this);

    /**
     * Code 0 means success. Code 6002 resends the same alias after 60000 ms, repeating for as long
     * as timeouts continue. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = (code, alias, tags) -> {
        switch (code) {
            case 0:
                Log.i(TAG, "Set tag and alias success");
                break;

            case 6002:
                Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                break;

            default:
                String logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
        }
    };


}
