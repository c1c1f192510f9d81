/*
 * Hosts the main screen, where a ViewPager of MainPagerAdpater pages is paired with a bottom
 * navigation bar rebuilt for the logged-in user's type. Type 99 gets three tabs and every other
 * case four. Tapping an item sets the page, and swiping a page selects the matching item, so each
 * side drives the other. initData builds the tabs and subscribes to EventBus login, logout,
 * notification and index events. It also checks the server version, starts and binds the download
 * service, and registers the push alias. An update runs from a dialog, through the install
 * permission on API 26+, to a download via the bound service, a signature check and the install;
 * onDestroy undoes the registrations.
 */
package com.dorvavel.sxk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.adpater.MainPagerAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.NotificationExtras;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.UpdateVsersionBean;
import com.dorvavel.sxk.event.LoginOutEvent;
import com.dorvavel.sxk.event.UpdateMainIndexEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.LoginEvent;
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

import java.util.Arrays;

public class MainActivity extends BaseActivity {

    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.mainBottomNavigationView)
    BottomNavigationView mainBottomNavigationView;

    /**
     * Menu item ids for the three-tab layout; item id n shows page n-1.
     */
    private int[] WU_YE = {1, 2, 3};
    /**
     * Menu item ids for the four-tab layout; removeTabView also uses this array as its list of ids
     * to remove.
     */
    private int[] JING_XIAO_SHANG = {1, 2, 3,4};

    /**
     * Resets all icons to their unselected form through refreshItemIcon, then sets page id-1 and
     * the selected icon for the tapped item. Returning true lets the bar mark the item selected;
     * ids outside 1 to 4 return false and leave the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            refreshItemIcon();
            switch (menuItem.getItemId()) {
                // Id 3 is the last tab (user) for type 99 but the third tab (find) for everyone
                // else, hence the type check.
                case 3:
                    mviewpager.setCurrentItem(2);
                    if (BaseApplication.getmUser()!=null&&BaseApplication.getmUser().getType() == 99) {
                        menuItem.setIcon(R.mipmap.image_choice_user);
                    } else {
                        menuItem.setIcon(R.mipmap.image_choice_find);
                    }
                    return true;
                case 4:
                    mviewpager.setCurrentItem(3);
                    menuItem.setIcon(R.mipmap.image_choice_user);
                    return true;
                // Title and icon are rewritten on every tap of the first tab, chat for type 99 and
                // the property list for others.
                case 1:
                    mviewpager.setCurrentItem(0);
                    if (BaseApplication.getmUser()!=null&& BaseApplication.getmUser().getType() == 99) {
                        menuItem.setIcon(R.mipmap.image_talk_choice);
                        menuItem.setTitle("聊天");
                    } else {
                        menuItem.setIcon(R.mipmap.image_choice_house);
                        menuItem.setTitle("楼盘");

                    }
                    return true;
                case 2:
                    mviewpager.setCurrentItem(1);
                    if (BaseApplication.getmUser()!=null&& BaseApplication.getmUser().getType() == 99) {
                        menuItem.setIcon(R.mipmap.image_choice_find);
                    } else {
                        menuItem.setIcon(R.mipmap.image_talk_choice);
                    }
                    return true;
            }
            return false;
        }
    };
    /**
     * Receives the activity given to its constructor along with each message. Only MSG_SET_ALIAS
     * is acted on: msg.obj carries the alias string, tags are passed as null, and mAliasCallback
     * reports the outcome.
     */
    private static class PushHandler extends WeakHandler<MainActivity> {
        public PushHandler(MainActivity refrence) {
            super(refrence);
        }

        @Override
        protected void handleMessage(MainActivity leakRegerence, Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(leakRegerence.TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(leakRegerence.getApplicationContext(), (String) msg.obj, null, leakRegerence.mAliasCallback);
                    break;
                default:
                    Log.i(leakRegerence.TAG, "Unhandled msg - " + msg.what);
            }
        }
    }

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Both the first alias request and every timeout retry go through this handler, so they take
     * the same path.
     */
    private final Handler mHandler = new PushHandler(this);

    /**
     * Code 0 only logs success. Code 6002 reposts the same alias after 60000 ms (1000 * 60), and
     * it keeps doing so for as long as timeouts repeat. Every other code is only logged.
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
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    /**
     * Static and toggled in onResume and onPause, so other code can tell whether this screen is in
     * front without holding a reference to it.
     */
    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    @Override
    protected void initData() {
        super.initData();
        // refreshItemIcon looks items up by id, so it must run after initBottomNavigation has
        // added them.
        initBottomNavigation();
        refreshItemIcon();
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive nothing
        // until this runs.
        EventBus.getDefault().register(this);
        getnewVersion();
        // The service is started so it keeps running, and bound with DownLoadController as the
        // connection. Later downloads go through that controller's binder field.
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
        bindService(intent, DownLoadController.getInstance(), BIND_AUTO_CREATE);
        if (BaseApplication.getmUser() != null) {
            setAlias(BaseApplication.getmUser().getMobile() + "");
            // Offscreen limits of 4 and 3 match the tab counts, so every page stays alive. Type 2
            // passes its own type to the adapter, while other types and no user get type 0. The
            // first tab (id 1) gets its selected icon here because no selection event has fired
            // yet.
            switch (BaseApplication.getmUser().getType()) {
                case 2:
                    mviewpager.setOffscreenPageLimit(4);
                    mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),BaseApplication.getmUser().getType()));
                    mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[0]).setIcon(R.mipmap.image_choice_house);
                    break;
                case 99:
                    mviewpager.setOffscreenPageLimit(3);
                    mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),BaseApplication.getmUser().getType()));
                    mainBottomNavigationView.getMenu().findItem(WU_YE[0]).setIcon(R.mipmap.image_talk_choice);
                    break;
                default:
                    mviewpager.setOffscreenPageLimit(4);
                    mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),0));
                    mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[0]).setIcon(R.mipmap.image_choice_house);
            }
        } else {
            mviewpager.setOffscreenPageLimit(4);
            mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),0));
            mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[0]).setIcon(R.mipmap.image_choice_house);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);

    }

    /**
     * 设置别名
     */
    private void setAlias(String alias) {
        // Posting instead of calling the push API directly lets the first attempt share the
        // handler path used by the 60-second retries.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Swiping to page p selects menu item p. That fires the navigation listener, which sets
        // the same page again and refreshes the icons; while the bar is hidden, swipes leave it
        // alone.
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mainBottomNavigationView.getVisibility() == View.VISIBLE) {
                    mainBottomNavigationView.setSelectedItemId(mainBottomNavigationView.getMenu().getItem(position).getItemId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Finishes any running MainActivity before starting a new one, so only the new instance
     * remains. onDestroy checks the stack because of this.
     */
    public static void startactivity(Context context) {
        ActivityUtils.finishActivity(MainActivity.class);
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateIndex(UpdateMainIndexEvent event) {
        // Any UpdateMainIndexEvent moves to the second page.
        mviewpager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLogIn(LoginEvent event) {
        // The tabs are rebuilt for every login event, whatever its type, before the check below.
        initBottomNavigation();
        // Only event type ACTIVITY_GOTOUSERINFO with a logged-in user reloads pages and the alias.
        // Other types, and user types other than 2 and 99, keep what initBottomNavigation set.
        if (event.getType() == LoginActivity.ACTIVITY_GOTOUSERINFO && BaseApplication.getmUser() != null) {
            setAlias(BaseApplication.getmUser().getMobile() + "");
            switch (BaseApplication.getmUser().getType()) {
                case 2:
                    mviewpager.setOffscreenPageLimit(4);
                    mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),2));
                    mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[0]).setIcon(R.mipmap.image_talk_choice);
                    break;
                case 99:
                    mviewpager.setOffscreenPageLimit(3);
                    mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),99));
                    mainBottomNavigationView.getMenu().findItem(WU_YE[0]).setIcon(R.mipmap.image_choice_house);
                    break;

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateResevsizer(NotificationExtras extras) {
        try {
            if (!TextUtils.isEmpty(extras.getTYPE()) && Integer.parseInt(extras.getTYPE()) == 1) {
                MainActivity.startactivity(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*****
     * 退出登录
     ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(LoginOutEvent event) {
        // Rebuilds the tabs from whatever BaseApplication.getmUser returns at this point.
        initBottomNavigation();
    }


    /**
     * Puts every tab of the current layout back to its unselected icon; callers then set the
     * selected one.
     */
    public void refreshItemIcon() {
        if (BaseApplication.getmUser() != null && BaseApplication.getmUser().getType().intValue() == 99) {//物业
            refreshItemWuYe();
        } else {
            refreshItemJingXiaoShan();
        }
    }

    private void refreshItemJingXiaoShan() {
        MenuItem menuItem1 = mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[0]);

        MenuItem menuItem2 = mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[1]);

        MenuItem menuItem3 = mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[2]);

        MenuItem menuItem4 = mainBottomNavigationView.getMenu().findItem(JING_XIAO_SHANG[3]);

        menuItem1.setIcon(R.mipmap.image_home_bottomimage3);

        menuItem2.setIcon(R.mipmap.image_talk_unchice);

        menuItem3.setIcon(R.mipmap.image_main_find);

        menuItem4.setIcon(R.mipmap.image_main_user);
    }

    private void refreshItemWuYe() {
        MenuItem menuItem1 = mainBottomNavigationView.getMenu().findItem(WU_YE[0]);

        MenuItem menuItem2 = mainBottomNavigationView.getMenu().findItem(WU_YE[1]);

        MenuItem menuItem3 = mainBottomNavigationView.getMenu().findItem(WU_YE[2]);

        menuItem1.setIcon(R.mipmap.image_talk_unchice);

        menuItem2.setIcon(R.mipmap.image_main_find);

        menuItem3.setIcon(R.mipmap.image_main_user);
    }

    /**
     * 按角色显示tab的图标和页面
     */
    private void initBottomNavigation() {
        // removeTabView runs first so repeated calls do not add duplicate ids. Each item's loop
        // index becomes its order, so the menu position matches the page index. Any type other
        // than 99, and no user, gets adapter type 2 here, which initData may then replace with
        // type 0.
        LoginUser loginUser=BaseApplication.getmUser();
        removeTabView();
        if (loginUser!=null&&loginUser.getType() == 99) {
            String []title={"聊天","商学院","我的"};
            int []icon={R.mipmap.image_talk_unchice,R.mipmap.image_main_find,R.mipmap.image_main_user};
            for (int i=0;i<WU_YE.length;i++){
                Menu menu = mainBottomNavigationView.getMenu();
                menu.add(0, WU_YE[i], i, title[i]);
                menu.findItem(WU_YE[i]).setIcon(icon[i]);
            }
            mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),99));
        } else {
            String []title={"楼盘","聊天","商学院","我的"};
            int []icon={R.mipmap.image_home_bottomimage3,R.mipmap.image_talk_unchice,R.mipmap.image_main_find,R.mipmap.image_main_user};
            for (int i=0;i<JING_XIAO_SHANG.length;i++){
                Menu menu = mainBottomNavigationView.getMenu();
                menu.add(0, JING_XIAO_SHANG[i], i, title[i]);
                menu.findItem(JING_XIAO_SHANG[i]).setIcon(icon[i]);
            }
            mviewpager.setAdapter(new MainPagerAdpater(getSupportFragmentManager(),2));
        }
        mainBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // A null tint list shows the icons in their own colours, so the selected and unselected
        // images stay distinct.
        mainBottomNavigationView.setItemIconTintList(null);
    }

    /**
     * The size is read once, and ids 1 to size are removed in turn. With three tabs, for example,
     * ids 1, 2 and 3 go. Removing an id not in the menu does nothing.
     */
    private void removeTabView() {
        int size = mainBottomNavigationView.getMenu().size();
        for (int i = 0; i < size; i++) {
            mainBottomNavigationView.getMenu().removeItem(JING_XIAO_SHANG[i]);
        }

    }

    /*****
     * 版本更新
     *****/

    private void getnewVersion() {
        // Asks the server for the latest build; the dialog opens only when its versioncode is
        // higher than the installed one. For example, installed 34 and server 35 shows the dialog,
        // while server 34 does nothing.
        Observable<StatusCode<UpdateVsersionBean>> observable = ApiUtils.getApi().GetAndriodVer()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UpdateVsersionBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UpdateVsersionBean> updateVsersionBeanObjectStatusCode) {
                if (updateVsersionBeanObjectStatusCode.getData() != null && AppUtils.getAppVersionCode() < updateVsersionBeanObjectStatusCode.getData().getVersioncode()) {
                    showUpdateDialog(updateVsersionBeanObjectStatusCode.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors hide the loading dialog and show the server's message; no dialog is
                // offered.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * A field rather than a parameter, because onActivityResult still needs the URL after the
     * settings screen returns.
     */
    String downlodpath="";
    private void showUpdateDialog(UpdateVsersionBean bean) {
        new AlertView("发现新版本", "新版本特性：" + bean.getUpdateContent(), null, null,
                new String[]{"忽略", "立即体验"},
                this,
                AlertView.Style.Alert, (object, position) -> {
            // Position 1 is the second button and starts the update. Any other choice only
            // closes the dialog.
            if (position == 1) {
                downlodpath = bean.getDownloadpath();
                setInstallPermission();
            }
        }).show();
    }
    //8.0更新权限申请
    public void setInstallPermission() {
        // On API 26 and above, the app needs its own permission to install packages. Without it, a
        // dialog that cannot be cancelled links to settings and the method returns; the download
        // then restarts from onActivityResult. Below API 26 the download starts at once.
        if (Build.VERSION.SDK_INT>=26) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(R.string.help);
                builder.setMessage(R.string.string_help_text);

                builder.setPositiveButton(R.string.settings, (dialog, which) -> toInstallPermissionSettingIntent());
                // 设置取消按钮
                builder.setCancelable(false);
                // 显示权限提示
                builder.show();
                return;
            }

        }
        // Downloads through the bound service's binder; when it finishes, the APK path reported by
        // the same binder is passed on to install.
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
                installDownloadedApk(DownLoadController.getInstance().binder.getApkPath());
            }
        });
    }

    private void installDownloadedApk(String apkPath) {
        // Installs only if the signature check passes; otherwise the same failure toast as a
        // failed download is shown.
        if (isSameSignedPackage(apkPath)) {
            AppUtils.installApp(apkPath);
        } else {
            ToastUtils.showShort("更新失败");
        }
    }

    /**
     * True only if the archive parses, its package name equals this app's, and its signature array
     * is non-empty and equal, element by element and in order, to the installed package's. An
     * unreadable file gives a null archive and returns false, as does a missing installed package.
     */
    private boolean isSameSignedPackage(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * onActivityResult matches this code as the literal 12345.
     */
    public static final int INSTALL_PERMISS_CODE = 12345;

    private void toInstallPermissionSettingIntent() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on RESULT_OK for code 12345 and restarts the download with the stored
        // downlodpath; it does not check canRequestPackageInstalls again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12345:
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
                            installDownloadedApk(DownLoadController.getInstance().binder.getApkPath());
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Time of the last press that showed the toast; it starts at 0, so the first press always
     * takes the toast branch.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉手机back键
        // A repeat count of 0 ignores the automatic repeats of a held key, so one long press
        // cannot exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // For example, a first press at time t shows the toast. A second press at t+1500 exits,
        // while one at t+2500 shows the toast again and restarts the 2000 ms window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showShort("再按一次退出当前应用程序");
            mExitTime = System.currentTimeMillis();
        } else {
            // Disconnects the chat client before finishing, then System.exit(0) ends the whole
            // process.
            RongIM.getInstance().disconnect();
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so the flag already reads true while the resume is in
        // progress.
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
        // Undoes initData: logs out of the chat client (unless a new main screen replaced this
        // one), clears its receive listener, unregisters from EventBus and unbinds the download
        // service.
        super.onDestroy();
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            RongIMClient.getInstance().logout();
        }
        RongIM.setOnReceiveMessageListener(null);
        EventBus.getDefault().unregister(this);
        unbindService(DownLoadController.getInstance());
    }
}
