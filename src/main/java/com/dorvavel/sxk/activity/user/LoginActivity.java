/*
 * Handles sign-in, either by account and password or through QQ or WeChat authorization, and then
 * decides where the app goes next. Both paths end in startNewActivity. It stores the token and
 * user, then posts a LoginEvent, opens a specific screen, or opens a main screen chosen by the
 * user's type, depending on the startType read from the launching intent. Third-party login first
 * gets the platform profile, then sends the platform code and openid to the server. If no account
 * comes back, it goes to phone binding. EventBus registration lets a SendLoginMessageEvent trigger
 * a password login.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.activity.authentication.ChoiceAuthenticationTypeActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.ThreadLoginIntentBean;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.LoginEvent;
import com.dorvavel.sxk.listener.SendLoginMessageEvent;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    /**
     * These request codes arrive as the "intent_type" extra through startactivity(Context, int)
     * and are compared with startType in startNewActivity. Codes the switch does not list, such as
     * ACTiVITY_GOTOSHOPINGCART, ACTIVITY_ORDERLIST and ACTIVITY_PATHLIST, fall through to the
     * default routing.
     */
    public static final int ACTiVITY_GOTOSHOPINGCART = 295;
    public static final int ACTIVITY_GOTOUSERINFO = 294;
    public static final int ACTIVITY_SETFOLLOWSTORE = 291;
    public static final int ACTIVITY_SETFOLLOWHOUSE = 292;
    public static final int ACTIVITY_SETFOLLOWSHAREHOUSE = 293;
    public static final int ACTIVITY_FOLLOW = 297;//我的关注
    public static final int ACTIVITY_COUPON = 296;
    public static final int ACTIVITY_ADDSHOPINGCAR = 273;
    public static final int ACTIVITY_SETFOLLOW = 274;
    public static final int ACTIVITY_MYBANLCE = 304;//我的余额
    public static final int ACTIVITY_MYMEMBER = 305;//我的会员
    public static final int ACTIVITY_MYPROJECT = 306;//我的项目
    public static final int ACTIVITY_ORDERLIST = 307;//订单列表
    public static final int ACTIVITY_PATHLIST = 308;
    public static final int ACTIVITY_MYMESSAGE = 309;//我的消息
    public static final int ACTIVITY_ACCOUTSTING = 310;//账号设置
    public static final int ACTIVITY_Renzheng = 311;//认证

    @BindView(R.id.edi_password)
    EditText edi_password;
    @BindView(R.id.edi_username)
    EditText edi_username;
    @BindView(R.id.image_seepass)
    ImageView image_seepass;
    /**
     * Stays -1 when the activity is launched without the extra, which also leads to the default
     * branch.
     */
    private int startType = -1;
    /**
     * Current password visibility, flipped by seepassword before it is applied.
     */
    private boolean seepass = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroy, so setLogin receives events only while this
        // activity exists.
        EventBus.getDefault().register(this);
        startType = getIntent().getIntExtra("intent_type", -1);
        RxHelper.outLogin = -9999;
    }

    @OnClick(R.id.tv_register)
    public void gtotoRegisterActivity() {
        RegisterActivity.startactivity(mContext);

    }

    private void logindata(String username, String password) {
        // The dialog is shown before subscribing, and each callback dismisses it.
        showLoadingDialog();
        Observable<StatusCode<LoginUser>> observable = ApiUtils.getApi().LoginMembers(username, password)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUser>(this) {
            @Override
            protected void _onNext(StatusCode<LoginUser> t) {
                dismissLoadingDialog();
                // A reply missing the token or the user data counts as no login: the dialog closes
                // and the user stays on this screen with no message.
                if (t != null && !TextUtils.isEmpty(t.getToken()) && t.getData() != null) {
                    startNewActivity(t);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    private void startNewActivity(StatusCode<LoginUser> t) {
        //保存token和用户信息
        SPUtils.getInstance().put("savetoken", t.getToken());
        // The user is saved as JSON under its own key next to the token, so both are persisted
        // before the in-memory state changes.
        SPUtils.getInstance().put("saceuser", new com.google.gson.Gson().toJson(t.getData()));
        // Clears the in-memory token and user first, then sets the new user and token.
        BaseApplication.setToken("");
        BaseApplication.setmUser(null);
        BaseApplication.setmUser(t.getData());
        BaseApplication.setToken(t.getToken());
        // Runs only after the new token and user are set on BaseApplication.
        ApiUtils.setApi();
        // Examples: startType 274 posts LoginEvent(274) for whatever screen sent the user here,
        // 296 opens MyCouponActivity directly, and -1 reaches the default branch.
        switch (startType) {
            case ACTIVITY_ADDSHOPINGCAR:
                EventBus.getDefault().post(new LoginEvent(ACTIVITY_ADDSHOPINGCAR));
                break;
            case ACTIVITY_SETFOLLOW:
                EventBus.getDefault().post(new LoginEvent(ACTIVITY_SETFOLLOW));
                break;
            case ACTIVITY_SETFOLLOWSTORE:
                EventBus.getDefault().post(new LoginEvent(ACTIVITY_SETFOLLOWSTORE));
                break;
            case ACTIVITY_SETFOLLOWHOUSE:
                EventBus.getDefault().post(new LoginEvent(ACTIVITY_SETFOLLOWHOUSE));
                break;
            case ACTIVITY_SETFOLLOWSHAREHOUSE:
                EventBus.getDefault().post(new LoginEvent(ACTIVITY_SETFOLLOWSHAREHOUSE));
                break;
            case ACTIVITY_GOTOUSERINFO:
                EventBus.getDefault().post(new LoginEvent(ACTIVITY_GOTOUSERINFO));
                break;
            case ACTIVITY_COUPON:
                MyCouponActivity.startactivity(mContext);
                break;
            case ACTIVITY_FOLLOW:
                // ACTIVITY_FOLLOW opens nothing here; the activity only finishes.
                break;
            case ACTIVITY_MYBANLCE:
                MyBalanceActivity.startactivity(mContext);
                break;
            case ACTIVITY_MYMEMBER:
                MyMemberActivity.startactivity(mContext);
                break;
            case ACTIVITY_MYPROJECT:
                MyProjectActivity.startactivity(mContext);
                break;
            case ACTIVITY_MYMESSAGE:
                MessageCenterActivity.startactivity(mContext);
                break;
            case ACTIVITY_ACCOUTSTING:
                AccountSeting.startactivty(mContext);
                break;


            case ACTIVITY_Renzheng:
                ChoiceAuthenticationTypeActivity.startactivity(mContext);
                break;

            default:
                // Type 5 opens DesignerMainActivity, type 2 opens DealerMainActivity, and any
                // other type opens MainActivity.
                if (5 == t.getData().getType()) {
                    DesignerMainActivity.startactivity(mContext);
                } else if (2 == t.getData().getType()) {
                    //经销商登入之后
                    DealerMainActivity.startactivity(mContext);
                } else {
                    MainActivity.startactivity(mContext);
                }
                break;
        }
        // Every branch reaches this call, so the login screen leaves the back stack after a
        // successful login.
        finish();


    }

    @OnClick(R.id.tc_tiaog)
    public void tiaoguo() {
        // Skips login entirely: opens MainActivity without storing a token.
        MainActivity.startactivity(mContext);
        finish();
    }

    @OnClick(R.id.image_seepass)
    public void seepassword() {
        seepass = !seepass;
        seepssword(seepass);
    }

    @OnClick({R.id.img_qq, R.id.img_wechart, R.id.tv_forgetpassword})
    public void ThreedLogin(View view) {
        // One handler serves three ids. The view id separates the QQ and WeChat profile requests
        // from opening FindPasswordActivity.
        switch (view.getId()) {
            case R.id.img_qq:
                // The profile arrives asynchronously in authListener, and only because
                // onActivityResult forwards results to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.img_wechart:
                UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_forgetpassword:
                FindPasswordActivity.startactivity(mContext);
                break;
            default:
                break;
        }

    }

    private void seepssword(boolean flag) {
        if (flag) {
            // The visible-password variation shows the text, the password variation masks it
            // again, and the icon follows the same flag.
            edi_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            image_seepass.setImageResource(R.mipmap.image_seepassword);
        } else {
            edi_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            image_seepass.setImageResource(R.mipmap.image_login_seepass);
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Closes any open loading dialog; threadlogingetdata shows its own dialog right after.
            dismissLoadingDialog();
            // openid is the uid sent to the server. name, gender and iconurl are only carried
            // along for phone binding.
            String uid = data.get("openid");
            String name = data.get("name");
            String gender = data.get("gender");
            String photoUrl = data.get("iconurl");
            ThreadLoginIntentBean threadLoginIntentBean = new ThreadLoginIntentBean();
            threadLoginIntentBean.setUid(uid);
            threadLoginIntentBean.setName(name);
            threadLoginIntentBean.setGender(gender);
            threadLoginIntentBean.setIconurl(photoUrl);
            // only the keys are logged, the values include access tokens
            String gason = new Gson().toJson(data.keySet());
            Log.e("thredlogindmessage:", gason);
            // Platform code is 1 for QQ and 2 for any other platform, which on this screen means
            // WeChat.
            threadLoginIntentBean.setThredtype(platform == SHARE_MEDIA.QQ ? 1 : 2);
            threadlogingetdata(threadLoginIntentBean);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failures are shown to the user; cancellation is ignored without a
            // message.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @OnClick(R.id.tv_login)
    public void gotoMainActivity() {

        // Both fields are trimmed, so whitespace-only input counts as empty. The account is
        // checked first, so an empty account is reported even when the password is also empty.
        String username = edi_username.getText().toString().trim();
        String password = edi_password.getText().toString().trim();
        if (!TextUtils.isEmpty(username)) {
            if (!TextUtils.isEmpty(password)) {
                logindata(username, password);
            } else {
                ToastUtils.showShort("请输入密码");
            }
        } else {
            ToastUtils.showShort("请输入账号");
        }
    }


    private void threadlogingetdata(ThreadLoginIntentBean threadLoginIntentBean) {
        showLoadingDialog();
        // Only the platform code and the openid are sent to the server.
        Observable<StatusCode<LoginUser>> observable = ApiUtils.getApi().ThirdPartyLogin(threadLoginIntentBean.getThredtype(), threadLoginIntentBean.getUid())
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUser>(this) {
            @Override
            protected void _onNext(StatusCode<LoginUser> t) {
                dismissLoadingDialog();
                // A reply with no token or no user is treated as an unbound account, and the
                // collected profile goes to BandingPhoneActivity.
                if (t != null && !TextUtils.isEmpty(t.getToken()) && t.getData() != null) {
                    startNewActivity(t);
                } else {
                    //去手机号绑定页面
                    BandingPhoneActivity.startactivity(mContext, threadLoginIntentBean);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs logindata, which shows a dialog, on the UI thread no matter which
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLogin(SendLoginMessageEvent sendLoginMessageEvent) {
        // A null event is ignored.
        if (sendLoginMessageEvent != null) {
            logindata(sendLoginMessageEvent.getUsername(), sendLoginMessageEvent.getPassword());
        }
    }

    @OnClick(R.id.tv_loginmessage)
    public void loginmessage() {
        //隐私协议
        String loginMessage = "http://share.app.example:8086/#/PrivacyAgreement";
        // Opens the privacy agreement page in WebViewActivity.
        WebViewActivity.startActivity(mContext, loginMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so a QQ or WeChat authorization started in ThreedLogin
        // can finish and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startactivity(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        // This type becomes startType in initData and selects the route taken after login.
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }
}
