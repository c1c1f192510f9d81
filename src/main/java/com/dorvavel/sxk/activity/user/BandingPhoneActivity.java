/*
 * Finishes a third-party login for an account that has no phone yet. The user requests a
 * verification code, then sends phone, code and password together with the third-party type and
 * uid. That identity arrives as a JSON ThreadLoginIntentBean in the "threadLogin" extra and is
 * decoded in initData. On success, login stores the session in SharedPreferences and
 * BaseApplication, rebuilds the API client and opens the main screen for the user's type. It then
 * closes both this screen and LoginActivity.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.MainActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.ThreadLoginIntentBean;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.index.DealerMainActivity;
import com.dorvavel.sxk.role.designer.index.DesignerMainActivity;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Binds a phone to a QQ / WeChat account that has none yet, then logs in as LoginActivity does.
 */
public class BandingPhoneActivity extends BaseActivity {
    private EditText edi_phone;
    private EditText edi_code;
    private EditText edi_password;
    private TextView tv_getcode;
    private ThreadLoginIntentBean threadLogin;
    /**
     * Non-null while a countdown runs. getcode sends nothing until onFinish clears it, and
     * onDestroy cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bandingphone);
    }

    @Override
    protected void initData() {
        super.initData();
        // startactivity fills this extra by serialising the bean with Gson.
        threadLogin = new Gson().fromJson(getIntent().getStringExtra("threadLogin"), ThreadLoginIntentBean.class);
        edi_phone = findViewById(R.id.edi_phone);
        edi_code = findViewById(R.id.edi_code);
        edi_password = findViewById(R.id.edi_password);
        tv_getcode = findViewById(R.id.tv_getcode);
        ((TextView) findViewById(R.id.tv_titlename)).setText("绑定手机号");
        findViewById(R.id.image_return_back).setOnClickListener(v -> finish());
        tv_getcode.setOnClickListener(v -> getcode());
        findViewById(R.id.tv_ojbkbtn).setOnClickListener(v -> bindphone());
    }

    private void getcode() {
        String phone = edi_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The format check happens only here; bindphone checks the phone just for emptiness.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // A running countdown means a code was just sent, so taps during it are ignored without a
        // message.
        if (timer != null) {
            return;
        }
        showLoadingDialog();
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().GetVerificationCode(phone)
                .compose(RxHelper.getObservableTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> statusCode) {
                dismissLoadingDialog();
                // The countdown starts only after the request succeeds, so a failed send leaves
                // the button usable at once.
                starttimer();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void starttimer() {
        // Each tick shows the whole seconds left; for example, 45300 ms remaining reads "45S 后获取".
        // After 60 seconds, onFinish restores the label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setText(millisUntilFinished / 1000 + "S 后获取");
            }

            @Override
            public void onFinish() {
                // Clearing timer here is what lets getcode send again.
                timer = null;
                tv_getcode.setText("获取验证码");
            }
        }.start();
    }

    private void bindphone() {
        String phone = edi_phone.getText().toString().trim();
        String code = edi_code.getText().toString().trim();
        String password = edi_password.getText().toString().trim();
        // Only emptiness is checked; the format and length of phone, code and password are not
        // checked here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        showLoadingDialog();
        Observable<StatusCode<LoginUser>> observable = ApiUtils.getApi()
                .ThirdPartyBindPhone(threadLogin.getThredtype(), threadLogin.getUid(), phone, code, password)
                .compose(RxHelper.getObservableTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUser>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUser> t) {
                dismissLoadingDialog();
                // A reply without a token or user data only closes the dialog, and the screen
                // stays open.
                if (t != null && !TextUtils.isEmpty(t.getToken()) && t.getData() != null) {
                    login(t);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Saves the session and opens the role's main screen, as LoginActivity does with no target.
     */
    private void login(StatusCode<LoginUser> t) {
        // The token, and the user as JSON, are written under these literal keys before the
        // in-memory session is set.
        SPUtils.getInstance().put("savetoken", t.getToken());
        SPUtils.getInstance().put("saceuser", new Gson().toJson(t.getData()));
        BaseApplication.setmUser(t.getData());
        BaseApplication.setToken(t.getToken());
        // setApi comes after setmUser and setToken, so anything it reads from BaseApplication
        // already holds the new session.
        ApiUtils.setApi();
        Integer type = t.getData().getType();
        // A null type fails both checks before any unboxing and falls through to MainActivity.
        if (type != null && type == 5) {
            DesignerMainActivity.startactivity(mContext);
        } else if (type != null && type == 2) {
            DealerMainActivity.startactivity(mContext);
        } else {
            MainActivity.startactivity(mContext);
        }
        // LoginActivity is closed too, so back from the main screen does not return to the login
        // flow.
        ActivityUtils.finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the label of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The bean travels as a JSON string, which initData decodes with Gson.
     */
    public static void startactivity(Context context, ThreadLoginIntentBean bean) {
        Intent intent = new Intent(context, BandingPhoneActivity.class);
        intent.putExtra("threadLogin", new Gson().toJson(bean));
        context.startActivity(intent);
    }
}
