/*
 * Runs the sign-up screen: the user enters a phone number, an SMS verification code, a password
 * twice and an optional invitation code, and the activity checks them locally before calling the
 * register API. Requesting a code calls the verification API and, on success, starts a background
 * thread that sends one message per second to mHandler, which turns the code button into a
 * countdown. The flag startthread blocks new code requests from a successful request until the
 * countdown handler clears it, and keepthread lets onDestroy stop the timer thread. On a
 * successful registration the phone and password are posted on the EventBus and the screen closes.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.listener.SendLoginMessageEvent;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.edi_phone)
    EditText mphone;
    @BindView(R.id.edi_pass2)
    EditText mpass2;
    @BindView(R.id.edi_pass1)
    EditText mpass1;
    @BindView(R.id.edi_code)
    EditText mcode;

    @BindView(R.id.image_seepass)
    ImageView image_seepass;
    @BindView(R.id.image_look)
    ImageView lookpassl;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.invitecode)
    TextView invitecode;

    /**
     * Gate for code requests: set false once a code has been sent and set true again by the
     * handler when the countdown ends; while it is false, taps on the code button do nothing.
     */
    private boolean startthread = true;
    /**
     * The timer thread checks this on each pass; onDestroy clears it, so the loop stops at its
     * next check once any sleep in progress has finished.
     */
    private boolean keepthread = true;
    /**
     * Whether the first and second password fields show plain text; both start hidden and are
     * flipped by seepassword.
     */
    private boolean seepassword1 = false;
    private boolean seepassword2 = false;
    /**
     * Countdown length in seconds used by starttimer.
     */
    private static final int MAX_GETCODE_Time = 60;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);

    }


    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Static launcher; the caller's context starts the activity with no extras.
     */
    public static void startactivity(Context content) {
        content.startActivity(new Intent(content, RegisterActivity.class));
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so one tap
     * shows one message: empty phone, empty code, empty password, empty confirmation, mismatch,
     * then strength. Every field read here is trimmed first.
     */
    @OnClick(R.id.tv_ojbkbtn)
    public void uploddata() {
        String phone = mphone.getText().toString().trim();
        String code = mcode.getText().toString().trim();
        String pass1 = mpass1.getText().toString().trim();
        String pass2 = mpass2.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pass1)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pass2)) {
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        if (!pass1.equals(pass2)) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }
        // Rejects passwords made only of letters, only of digits or only of symbols
        String regex = "^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]+$";
        // The allowed characters are ASCII letters, digits and !@#$%^&*, and any other character
        // fails the match. For example, abc123 passes, abcdef and 123456 fail the lookaheads, and
        // abc_12 fails because the underscore is outside the class.
        if (!RegexUtils.isMatch(regex, pass1)) {
            ToastUtils.showShort("密码安全性太低");
            return;
        }
        register(phone, pass1, pass2, code);
    }

    /**
     * Receives both password copies, already checked equal, and sends them with the phone, code
     * and invitation code to the register endpoint; the loading dialog shown here is dismissed in
     * either callback.
     */
    private void register(String phone, String pass1, String pass2, String code) {
        String invitecode1 = invitecode.getText().toString();

        // An empty invitation code is sent as an empty string rather than left out.
        if (!TextUtils.isEmpty(invitecode1)) {
        } else {
            invitecode1 = "";
        }

        showLoadingDialog();
        Observable observable = ApiUtils.getApi()
                .registeruser(phone, pass1, pass2, code, invitecode1)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onNext(StatusCode<Object> user) {
                dismissLoadingDialog();
                // The phone and first password go out as an event for whichever subscriber listens
                // for it, before this activity finishes.
                EventBus.getDefault().post(new SendLoginMessageEvent(phone, pass1));
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Only checks that the phone field is non-empty, without trimming as uploddata does; while
     * startthread is false the tap is ignored with no feedback.
     */
    @OnClick(R.id.tv_getcode)
    public void getcode() {
        String phone = mphone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (startthread) {
            getcode(phone);
        }
    }

    /**
     * Both eye icons share this handler: image_look toggles the confirmation field mpass2 and
     * image_seepass toggles the first field mpass1.
     */
    @OnClick({R.id.image_look, R.id.image_seepass})
    public void seepassword(View view) {
        switch (view.getId()) {
            case R.id.image_look: {
                seepassword2 = !seepassword2;
                setlookpassword(mpass2, seepassword2, lookpassl);
            }
            break;
            case R.id.image_seepass: {
                seepassword1 = !seepassword1;
                setlookpassword(mpass1, seepassword1, image_seepass);
            }
            break;
        }
    }

    /**
     * Switching the input type between the visible-password and password variations shows or masks
     * the text, and the icon is swapped to match the new state.
     */
    private void setlookpassword(EditText pass, boolean is, ImageView view) {
        if (is) {
            pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setImageResource(R.mipmap.image_seepassword);
        } else {
            pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setImageResource(R.mipmap.image_login_seepass);
        }
    }

    private void getcode(String phone) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi()
                .GetVerificationCode(phone)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onNext(StatusCode<Object> user) {
                dismissLoadingDialog();
                // The gate closes only after the server accepts the request, so a failed request
                // leaves the button usable at once.
                startthread = false;
                starttimer();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Trace with MAX_GETCODE_Time at 60: the post-decrement test sees 60, i becomes 59, the thread
     * sleeps a second and sends 59, and this repeats until it sends 0, so 60 messages arrive about
     * a second apart. Any exception, including an interrupt during sleep, is swallowed and ends
     * the thread.
     */
    private void starttimer() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    int i = MAX_GETCODE_Time;
                    while (i > 0) {
                        if (keepthread) {
                            if ((i--) > 0) {
                                Thread.sleep(1000);
                                Message message = new Message();
                                message.arg1 = i;
                                mHandler.sendMessage(message);
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.start();
    }

    /**
     * The timer thread only sends messages here; the button text is changed in handleMessage, not
     * on the worker thread.
     */
    Handler mHandler = new RegisterHandler(this);

    /**
     * Static, so it keeps no implicit reference to the activity; the owner is handed to
     * handleMessage as a parameter.
     */
    private static class RegisterHandler extends WeakHandler<RegisterActivity> {
        public RegisterHandler(RegisterActivity owner) {
            super(owner);
        }

        @Override
        protected void handleMessage(RegisterActivity owner, Message msg) {
            // Values from 59 down to 2 show the seconds left. The value 1 reopens the gate and
            // restores the label, about 59 seconds after the code was sent, and the final 0
            // repeats that reset.
            if (msg.arg1 > 1) {
                owner.tv_getcode.setText(msg.arg1 + "S 后获取");
            } else {
                owner.startthread = true;
                owner.tv_getcode.setText("获取验证码");
            }
        }
    }

    /**
     * Opens a fixed web page in WebViewActivity through the base class's mContext.
     */
    @OnClick(R.id.tv_loginmessage)
    public void loginmessage() {
        String url = "http://privacy.app.example:8086/#/PrivacyAgreement";
        WebViewActivity.startActivity(mContext, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the timer loop exit instead of running on after the screen is gone.
        keepthread = false;
    }
}
