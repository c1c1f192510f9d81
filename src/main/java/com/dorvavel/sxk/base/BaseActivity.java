/*
 * Common base for screens. It sets a transparent status bar with dark icons and hides the action
 * bar. It then runs the subclass hooks in a fixed order: initView (which must call
 * setContentView), ButterKnife binding, initData and initEvent. It publishes lifecycle steps on
 * lifecycleSubject, which screens hand to HttpUtil.toSubscribe. It also owns one loading dialog
 * and handles the PlaceLoginReceiver broadcast only while resumed.
 */
package com.dorvavel.sxk.base;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.dorvavel.sxk.recevier.PlaceLoginReceiver;
import com.dorvavel.sxk.until.AndroidWorkaround;
import com.dorvavel.sxk.until.LoadingDialogUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * Base for screens that call setContentView inside initView(): onCreate runs initView, binds the
 * views, then runs initData and initEvent (which sets listeners on what initData built), and
 * forwards lifecycle steps to lifecycleSubject.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();
    private Dialog mLoadingDialog;
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    public Context mContext;
    private PlaceLoginReceiver mPlaceLoginReceiver = new PlaceLoginReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CREATE is sent before initData can subscribe anything, and a PublishSubject does not
        // replay. Requests started in initData therefore see RESUME, STOP and DESTROY, but not
        // CREATE.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        mContext = this;

        StatusBarUtil.setTransparent(this);
        updateActionBar();
        getSupportActionBar().hide();
        initView();
        // Binding must follow initView, because the views exist only after setContentView.
        // initData can then use @BindView fields.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    protected void initView() {
    }

    protected void initEvent() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes away, so it is not left attached to a
        // destroyed activity.
        LoadingDialogUtils.closeDialog(mLoadingDialog);
        super.onDestroy();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlaceLoginReceiver.PLACE_LOGIN_RECEIVER);
        // Registered in onResume and unregistered in onPause, so the calls stay paired and only
        // the visible screen handles the broadcast.
        registerReceiver(mPlaceLoginReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mPlaceLoginReceiver);
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart, when the content view set in onCreate already exists, so the
        // navigation-bar adjustment applies to it.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        super.onStart();
    }

    public void updateActionBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void showLoadingDialog() {
        // One dialog is created per screen and reused; the isShowing check keeps repeated calls
        // from showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
}
