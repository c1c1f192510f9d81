/*
 * Settings screen that shows the cache size, clears the cache, checks for and installs a newer app
 * version, and handles logout and account cancellation. initData fills in the cache label and
 * shows the logout and cancel-account rows only when BaseApplication holds a user. Logout and
 * account cancellation end in the same sign-out steps: blank the stored token and user in SPUtils,
 * null the in-memory user and token, open LoginActivity, finish every activity, call
 * ApiUtils.setApi() and log out of RongIMClient. Logout runs these steps right after the user
 * confirms, while cancellation runs them only after the server call succeeds. Each of these
 * actions first asks for confirmation in an AlertView, where button index 1 is the confirm button.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.FileDownloadCallback;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.OrderDetailBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.UpdateVsersionBean;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.service.DownLoadController;
import com.dorvavel.sxk.until.BadgeUtils;
import com.dorvavel.sxk.until.DataCleanManager;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imlib.RongIMClient;

public class SetingActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_cathsize)
    TextView tv_cathsize;
    @BindView(R.id.lin_zuxiao)
    LinearLayout lin_zuxiao;
    @BindView(R.id.tv_loginout)
    TextView tv_loginout;
    @BindView(R.id.lin_setingnum)
    LinearLayout lin_setingnum;

    /**
     * Opens the logout confirmation. initData hides this row when no user is signed in.
     */
    @OnClick(R.id.tv_loginout)
    public void loginout(){
        delatenoteclassdilaog();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_seting);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("设置");
        // getTotalCacheSize can throw, so the label falls back to "0k" instead of staying unset.
        try {
            tv_cathsize.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            tv_cathsize.setText("0k");
        }
        // Cancelling the account and logging out only apply to a signed-in user, so both rows are
        // hidden otherwise.
        if(BaseApplication.getmUser()!=null){
            lin_zuxiao.setVisibility(View.VISIBLE);
            tv_loginout.setVisibility(View.VISIBLE);
        }else{
            lin_zuxiao.setVisibility(View.GONE);
            tv_loginout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.image_return_back)
    public void returnbackacyivity(){
        finish();
    }


    @OnClick(R.id.lin_setingnum)
    public void gotoAccountSeting(){
        // Account settings open only when UIUtils.IsLogin(mContext, 310) returns true. Otherwise
        // this method does nothing more.
        if(UIUtils.IsLogin(mContext,310)){
            AccountSeting.startactivty(mContext);
        }
    }
    @OnClick(R.id.lin_privacy_policy)
    public void privacyPolicy(View view){
       WebViewActivity.startActivity(mContext,"http://privacy.example:8086/#/PrivacyAgreement");
    }
    @OnClick(R.id.lin_cath)
    public void lincleancath(){
        clearcachedialig();
    }

    /**
     * 弹框确认清除缓存
     */
    private void clearcachedialig() {
        new AlertView("提示", "确认清除缓存？", null, null,
                new String[]{"取消", "确定"}, SetingActivity.this, AlertView.Style.Alert, (o, i) -> {
            // Index 1 is the confirm button, and index 0 leaves the cache untouched. After
            // clearing, the size is read again so the label shows what is left, with the same "0k"
            // fallback.
            if (i == 1) {
                DataCleanManager.clearAllCache(SetingActivity.this);
                try {
                    tv_cathsize.setText(DataCleanManager.getTotalCacheSize(SetingActivity.this));
                } catch (Exception e) {
                    tv_cathsize.setText("0k");
                }
            }
        }).show();
    }

    /**
     * Logout confirmation. On confirm it signs out locally without any server call.
     */
    private void delatenoteclassdilaog() {
        new AlertView("提示", "确认退出登录？", null, null,
                new String[]{"取消", "确定"}, SetingActivity.this, AlertView.Style.Alert, (o, i) -> {
            if(i==1){
                // Blanks the persisted token and user first, then the in-memory copies, so neither
                // store keeps the old session.
                SPUtils.getInstance().put("savetoken", "");
                SPUtils.getInstance().put("saceuser", "");
                BaseApplication.setmUser(null);
                BaseApplication.setToken("");
                // startActivity only queues the launch. LoginActivity is therefore not yet among
                // the activities that finishAllActivities closes on the next line, so it is left
                // as the remaining screen.
                LoginActivity.startactivity(mContext);
                ActivityUtils.finishAllActivities();
                ApiUtils.setApi();
                RongIMClient.getInstance().logout();
                // clearuserdata's success handler does not clear the badge, so clearuser calls it
                // itself.
                BadgeUtils.clearBadge();
                finish();
            }
        }).show();
    }

    @OnClick(R.id.lin_aboutus)
    public void gotoAboutUs(){
        AboutUsActivity.startactivity(mContext);
    }

    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void startactivity(Context context){
        context.startActivity(new Intent(context,SetingActivity.class));
    }

    @OnClick(R.id.lin_zuxiao)
    public void clearuser(){
        // Confirmation for cancelling the account, which clears all user data.
        new AlertView("提示", "注销账号后将清除所有用户信息！", null, null,
                new String[]{"取消", "确定"}, SetingActivity.this, AlertView.Style.Alert, (o, i) -> {
            if(i==1){
                // clearBadge runs as soon as the request starts, before and whatever the server
                // answers.
                clearuserdata();
                BadgeUtils.clearBadge();
            }
        }).show();
    }

    /**
     * Asks the server for the latest Android version. ProgressSubscriber passes the decoded
     * StatusCode to _onNext, or an error message to _onError.
     */
    private void getvseion() {
        Observable<StatusCode<UpdateVsersionBean>> Observable = ApiUtils.getApi().GetAndriodVer().compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(Observable, new ProgressSubscriber<UpdateVsersionBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UpdateVsersionBean> model) {
                Log.e("newversion", new Gson().toJson(model));
                // A null payload shows nothing at all. An update is offered only when the
                // installed code is strictly lower: installed 12 against server 13 opens the
                // dialog, while 13 against 13 shows the up-to-date toast.
                if (null != model.getData()) {
                    if (AppUtils.getAppVersionCode() < model.getData().getVersioncode()) {
                        showUpdateDialog(model.getData());
                    } else {
                        ToastUtils.showShort("你已经是最新版本了！");
                    }
                }
            }

            @Override
            protected void _onError(String message) {
            dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showUpdateDialog(UpdateVsersionBean content) {
        // Shows the server's change notes. Button 1 downloads through the DownLoadController
        // binder, and button 0 starts nothing.
        new AlertView("发现新版本", "新版本特性："+content.getUpdateContent(), null, null,
                new String[]{"忽略", "立即体验"}, SetingActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                if (i==1) {
                    // 下载新版本安装包，完成后打开安装
                    DownLoadController.getInstance().binder.downloadFile(content.getDownloadpath(), new FileDownloadCallback() {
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
                            // A failed download only shows a toast; nothing here retries it.
                            ToastUtils.showShort("更新失败");
                        }

                        @Override
                        public void onDone() {
                            super.onDone();
                            // Installation starts from the path the binder reports, not from the
                            // download URL.
                            AppUtils.installApp(DownLoadController.getInstance().binder.getApkPath());
                        }
                    });

                }
            }
        }).show();
    }

    @OnClick(R.id.lin_getnewversion)
    public void getnewversion(){
        getvseion();
    }

    /**
     * Asks the server to cancel the account. Any successful reply runs the sign-out steps and its
     * body is ignored; an error leaves the session as it is and shows the message.
     */
    private void clearuserdata() {
        showLoadingDialog();
        Observable<StatusCode<OrderDetailBean>> Observable = ApiUtils.getApi().loginoutAccount().compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(Observable, new ProgressSubscriber<OrderDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OrderDetailBean> getCouponListBeanStatusCode) {
                dismissLoadingDialog();
                SPUtils.getInstance().put("savetoken","");
                SPUtils.getInstance().put("saceuser","");
                BaseApplication.setmUser(null);
                BaseApplication.setToken("");
                LoginActivity.startactivity(mContext);
                ActivityUtils.finishAllActivities();
                ApiUtils.setApi();
                RongIMClient.getInstance().logout();
                finish();
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "",lifecycleSubject, false, true);
    }

}
