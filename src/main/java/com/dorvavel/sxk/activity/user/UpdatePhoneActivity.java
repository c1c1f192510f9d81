/*
 * Runs the second step of changing the account's phone number: the user enters a new number,
 * requests a verification code for it, and submits the change. The code for the current number
 * arrives in the intent under "intent_data"; UpdatePhoneActivity1.nextbtn puts it there. Sending a
 * code starts a 60-second countdown. A worker thread posts one message per second to mHandler, and
 * the handler updates the button. The flags getcode and ThreadStart are shared between the thread,
 * the handler and onDestroy. A successful change ends the session and sends the user to the login
 * screen.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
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

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.get_code)
    Button get_code;
    @BindView(R.id.edi_inputphone)
    EditText edi_phone;
    @BindView(R.id.tv_titlename)
    TextView tv_tutlename;
    @BindView(R.id.image_finish)
    ImageView image_finish;
    // Keeps the countdown thread running until the activity is destroyed
    private boolean ThreadStart = true;
    // Whether a new countdown may be started
    private boolean getcode = true;
    @BindView(R.id.edi_getcode)
    EditText edi_code;
    /**
     * Code sent to the current number, as typed on the previous screen; updatePhone passes it as
     * oldCode. It stays "" if the intent has no extra.
     */
    private String code = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activiy_updatephone);

    }

    @Override
    protected void initData() {
        super.initData();
        // Read here rather than in initView because startactivity stores the code under this key.
        code = getIntent().getStringExtra("intent_data");
        tv_tutlename.setText("修改手机号");
        image_finish.setVisibility(View.VISIBLE);


    }

    @OnClick(R.id.get_code)
    public void getcode() {
        String phone = edi_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        getcode(phone);


    }

    /**
     * Shows the loading dialog and sends the code request for phone through the shared RxHelper
     * transformer. HttpUtil subscribes to it, tied to lifecycleSubject. The countdown starts only
     * from _onNext, so a failed request leaves the button text unchanged and only shows the error
     * message.
     */
    private void getcode(String phone) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetVerificationCode(phone)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                dismissLoadingDialog();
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
     * Starts a 60-second countdown shown on the get-code button.
     */
    private void starttimeer() {
        // The flag stops a second thread from starting while one is counting. The handler sets it
        // back to true only when it receives arg1 == 0.
        if (getcode) {
            getcode = false;
            Thread t = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Each pass sleeps before it sends, so 60 is posted after 1 s, 59 after 2 s,
                    // and the final 0 after 61 s. That is 61 messages in all.
                    int s = 60;
                    try {
                        // ThreadStart is checked only at the top of each pass, so a pass that is
                        // already sleeping still posts its message after onDestroy.
                        while (s > -1 && ThreadStart) {
                            Thread.sleep(1000);
                            Message message = new Message();
                            message.arg1 = s;
                            // The worker thread never touches views. It passes each remaining
                            // second to mHandler in arg1.
                            mHandler.sendMessage(message);
                            s = s - 1;
                        }
                    } catch (Exception e) {
                    }
                }
            };
            t.start();
        }
    }

    @OnClick({R.id.image_finish, R.id.image_return_back})
    public void returnbackactivity(View view) {
        switch (view.getId()) {
            case R.id.image_finish:
                // The finish icon also closes SendCodeActivity, if it is open, before closing this
                // screen. The back arrow closes only this one.
                ActivityUtils.finishActivity(SendCodeActivity.class);
                finish();
                break;
            case R.id.image_return_back:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_nextbtn)
    public void nextbtn() {
        // Checks run in this order: new number empty, new number format, code empty. The first one
        // that fails shows its toast, and nothing is sent.
        String verifyCode = edi_code.getText().toString().trim();
        String newPhone = edi_phone.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(newPhone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Sends four values: the logged-in user's stored number, the old-number code from the
        // intent, the new number, and the code sent to the new number.
        updatePhone(BaseApplication.getmUser().getMobile(), code, newPhone, verifyCode);

    }

    private void updatePhone(String mobile, String oldCode, String newMobile,
                             String verifyCode) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().ModifyMobill(mobile, oldCode, newMobile, verifyCode)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                dismissLoadingDialog();
                ToastUtils.showShort("修改成功");
                // After a successful change the session is dropped. The login screen opens, every
                // other screen closes, and the stored token and user are blanked, so
                // the user must sign in again.
                LoginActivity.startactivity(mContext);
                ActivityUtils.finishAllActivities();
                SPUtils.getInstance().put("savetoken", "");
                SPUtils.getInstance().put("saceuser", "");
                BaseApplication.setmUser(null);
                BaseApplication.setToken("");
                ApiUtils.setApi();
                finish();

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
        // Makes the countdown loop exit at its next check. Clearing it does not interrupt a sleep.
        ThreadStart = false;
    }

    /**
     * Converts each countdown message into button text. For example, arg1 = 45 shows "45S 后获取"
     * ("get again after 45 s"). When arg1 reaches 0, it re-enables the countdown and restores
     * "获取验证码" ("get code").
     */
    private static class UpdatePhoneHandler extends WeakHandler<UpdatePhoneActivity> {
        public UpdatePhoneHandler(UpdatePhoneActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(UpdatePhoneActivity activity, Message msg) {
            if (msg != null) {
                if (msg.arg1 > 0) {
                    activity.get_code.setText(msg.arg1 + "S 后获取");
                } else {
                    activity.getcode = true;
                    activity.get_code.setText("获取验证码");
                }
            }
        }
    }

    ;
    /**
     * Created along with the activity instance, so it exists before any countdown thread can send
     * to it.
     */
    Handler mHandler = new UpdatePhoneHandler(this);

    /**
     * Stores code under "intent_data", which is the key initData reads back.
     */
    public static void startactivity(Context mcontext, String code) {
        Intent intent = new Intent(mcontext, UpdatePhoneActivity.class);
        intent.putExtra("intent_data", code);
        mcontext.startActivity(intent);
    }
}
