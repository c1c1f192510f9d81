/*
 * Abstract base screen that fixes the setup order for subclasses: onCreate emits CREATE, makes the
 * status bar transparent with light icons, hides the support action bar, inflates
 * getContentViewId, binds views with ButterKnife, then calls initView, initEvent and initData in
 * that order. Lifecycle callbacks push events into lifecycleSubject. A broadcast receiver is live
 * only between onResume and onPause, and one loading dialog field is shared by the show, dismiss
 * and destroy paths.
 */
package com.dorvavel.sxk.base;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.dorvavel.sxk.recevier.PlaceLoginReceiver;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.until.AndroidWorkaround;
import com.dorvavel.sxk.until.LoadingDialogUtils;

import io.reactivex.subjects.PublishSubject;

public abstract class XBaseActivity extends AppCompatActivity {

    public String TAG=getClass().getSimpleName();
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    /**
     * Emits CREATE, RESUME, STOP and DESTROY only, with no START or PAUSE event; as a
     * PublishSubject it gives a subscriber only later events, so one subscribing in initData has
     * already missed CREATE.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    public Context mContext;
    private PlaceLoginReceiver mPlaceLoginReceiver = new PlaceLoginReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // CREATE goes out before super.onCreate, so before the layout exists or any hook has run.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        mContext = this;

        StatusBarUtil.setTransparent(this);
        updateActionBar();
        // Needs a theme that supplies an action bar, otherwise getSupportActionBar returns null
        // and this throws.
        getSupportActionBar().hide();
        setContentView(getContentViewId());
        // Binding must follow setContentView because the views only exist after inflation; the
        // hooks below can then use bound fields.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
    }

    protected abstract int getContentViewId();

    protected void initView() {
    }

    protected void initEvent() {

    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dorvavel.sxk.PLACE_LOGIN_RECEIVER");
        // Registered on every resume and removed in onPause, so the broadcast is heard only in the
        // foreground; the two calls must stay paired or unregisterReceiver throws.
        registerReceiver(mPlaceLoginReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mPlaceLoginReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onStart() {
        // Checked on every onStart, not just the first; DesignerMainActivity is left out.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)
                && !(this instanceof DesignerMainActivity)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        super.onStart();

    }

    public void updateActionBar() {

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Replaces the whole visibility value with the light-status flag alone, which only has
            // an effect from API 23.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    protected void showLoadingDialog() {

        // Made lazily with an empty message; a dialog built by the message overload is reused here
        // with its old text.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void showLoadingDialog(String msg) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Always builds a fresh dialog so the new message shows, after closing any visible one.
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected static final int MAX_GETCODETIME = 60;

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    protected void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
}
