/*
 * Drives the verification step before a phone number or password change: the intent's type picks
 * the title and, later, which screen the next button opens. Requesting a code sends it to the
 * mobile number of the signed-in user held by BaseApplication, stores any code the server returns
 * in returncode, and starts a 60-second countdown thread that sends messages to mHandler. The
 * getcode flag blocks new requests while the countdown runs, ThreadStart lets onDestroy stop the
 * thread, and nextbtn compares the typed code with returncode before passing it on.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class SendCodeActivity extends BaseActivity {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.edi_getcode)
    EditText edi_code;
    @BindView(R.id.get_code)
    Button get_code;
    @BindView(R.id.tv_titlename)
    TextView tv_tutlename;
    @BindView(R.id.image_finish)
    ImageView image_finish;
    @BindView(R.id.edi_inputcode)
    EditText edi_inputcode;

    /**
     * Read by the timer loop on each pass; cleared in onDestroy so the loop breaks.
     */
    private boolean ThreadStart = true;
    /**
     * True while a new code may be requested; starttimeer clears it and the handler sets it again
     * when the count reaches 0. The field shares its name with the getcode methods.
     */
    private boolean getcode = true;
    /**
     * Holds the intent_type extra, or -1 when it is missing; in that case no title is set and
     * nextbtn opens nothing.
     */
    private int type = -1;
    /**
     * Code returned by the server; it stays empty if the response carried none, and an empty value
     * turns off the local comparison in nextbtn.
     */
    private String returncode = "";
    /**
     * Values callers pass to startactiviy as the type; any other value matches neither switch.
     */
    public static final int UODATE_PHONE = 0x111;
    public static final int UPDATE_PASSWORD = 0x222;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sendcode);
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        int type = intent.getIntExtra("intent_type", -1);
        this.type = type;
        switch (type) {
            case UODATE_PHONE: {
                tv_tutlename.setText("修改手机号");
            }
            break;
            case UPDATE_PASSWORD: {
                tv_tutlename.setText("修改密码");
            }
            break;
        }
        // The second code field and the finish icon are hidden on this screen, but the layout must
        // still contain them for binding.
        edi_inputcode.setVisibility(View.GONE);
        image_finish.setVisibility(View.GONE);
        // The number is shown only when a signed-in user with a non-empty mobile exists.
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getmUser().getMobile())) {
            phone.setText(BaseApplication.getmUser().getMobile());
        }
    }


    /**
     * Does nothing, with no feedback, while the countdown runs or when no user mobile is
     * available; the code is always requested for the stored mobile, not for typed input.
     */
    @OnClick(R.id.get_code)
    public void getcode() {
        if (getcode) {
            if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getmUser().getMobile())) {
                if (getcode) {
                    getcode(BaseApplication.getmUser().getMobile());
                    phone.setText(BaseApplication.getmUser().getMobile());
                }
            }
        }
    }


    @OnClick({R.id.image_return_back, R.id.image_finish})
    public void returnbackactivity() {
        finish();
    }

    /**
     * Clearing getcode inside the check means a second call during a countdown starts no second
     * thread. Trace: i starts at 60, and each pass sleeps a second, sends i and decrements it, so
     * 61 messages from 60 to 0 arrive about a second apart and the loop ends when i reaches -1. An
     * exception, such as an interrupt during sleep, ends the thread quietly.
     */
    private void starttimeer() {
        if (getcode) {
            getcode = false;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    int i = 60;
                    try {
                        while (i > -1) {
                            if (ThreadStart) {
                                Thread.sleep(1000);
                                Message message = new Message();
                                message.arg1 = i;
                                mHandler.sendMessage(message);
                                i--;
                            } else {
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }.start();
        }
    }


    @OnClick(R.id.btn_nextbtn)
    public void nextbtn() {
        String code = edi_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // When returncode is empty, the typed code is not checked here and any non-empty input
        // moves on; the next screen receives the typed code, not returncode.
        if (!TextUtils.isEmpty(returncode)) {
            if (!returncode.equals(code)) {
                ToastUtils.showShort("请输入正确的验证码");
                return;
            }
        }
        // An unknown type leaves the user on this screen.
        switch (type) {
            case UODATE_PHONE: {
                UpdatePhoneActivity.startactivity(mContext, code);
            }
            break;
            case UPDATE_PASSWORD: {
                UpdatePasswordActivity.startactivity(mContext, code);
            }
            break;
        }
    }


    private void getcode(String phone) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi()
                .GetVerificationCode(phone)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> user) {
                dismissLoadingDialog();
                try {
                    // getData is turned into text by string concatenation, so a null payload
                    // becomes the text null, which is not a JSON object. That case, a missing key
                    // or any other parse failure is caught and leaves returncode as it was.
                    JSONObject jsonObject = new JSONObject(user.getData() + "");
                    String verificationcode = jsonObject.getString("verificationcode");
                    if (!TextUtils.isEmpty(verificationcode)) {
                        returncode = verificationcode;
                    }
                } catch (Exception e) {

                }
                // The countdown starts after any successful response, whether or not a code was
                // found in it.
                starttimeer();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }


    /**
     * Receives countdown messages from the timer thread; the button text is changed in
     * handleMessage.
     */
    Handler mHandler = new SendCodeHandler(this);

    private static class SendCodeHandler extends WeakHandler<SendCodeActivity> {
        public SendCodeHandler(SendCodeActivity owner) {
            super(owner);
        }

        @Override
        protected void handleMessage(SendCodeActivity owner, Message msg) {
            if (msg != null) {
                // Values from 60 down to 1 show the seconds left; 0 reopens the gate and restores
                // the label.
                if (msg.arg1 > 0) {
                    owner.get_code.setText(msg.arg1 + "S 后获取");
                } else {
                    owner.getcode = true;
                    owner.get_code.setText("获取验证码");
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadStart = false;
    }

    /**
     * type should be UODATE_PHONE or UPDATE_PASSWORD; it travels in the intent_type extra that
     * initData reads.
     */
    public static void startactiviy(Context content, int type) {
        Intent intent = new Intent(content, SendCodeActivity.class);
        intent.putExtra("intent_type", type);
        content.startActivity(intent);
    }
}
