/*
 * Runs the first step of changing the phone number. It reuses the same layout, with the number
 * input hidden and the current stored number shown as text. A code is sent to that number as soon
 * as the screen opens, and again on tap while no countdown is running. The worker-thread countdown
 * and the handler behave as in UpdatePhoneActivity and share the getcode and ThreadStart flags.
 * Next passes the typed code on to UpdatePhoneActivity and closes this screen.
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

public class UpdatePhoneActivity1 extends BaseActivity {
    @BindView(R.id.get_code)
    Button get_code;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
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
    private String code = "";
    private boolean startthread = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activiy_updatephone);

    }

    @Override
    protected void initData() {
        super.initData();
        tv_tutlename.setText("修改手机号");
        // Same layout as UpdatePhoneActivity, so the editable number and the finish icon are
        // hidden and the read-only number is shown instead.
        image_finish.setVisibility(View.GONE);
        edi_phone.setVisibility(View.GONE);
        tv_phone.setVisibility(View.VISIBLE);
        // Only sends a code automatically when a user with a non-empty mobile is stored. Otherwise
        // no request is made and tv_phone keeps its layout text.
        if (BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getmUser().getMobile())) {
            tv_phone.setText(BaseApplication.getmUser().getMobile());
            getcode(BaseApplication.getmUser().getMobile());
        }


    }

    @OnClick(R.id.get_code)
    public void getcode() {
        // Checks getcode here, so taps during a running countdown make no request. After the
        // handler re-arms the flag at 0, the next tap sends again.
        if (getcode && BaseApplication.getmUser() != null && !TextUtils.isEmpty(BaseApplication.getmUser().getMobile())) {
            getcode(BaseApplication.getmUser().getMobile());
        }


    }


    /**
     * Starts a 60-second countdown shown on the get-code button.
     */
    private void starttimeer() {
        // Guards against a second thread. A success that arrives while a countdown is running
        // changes nothing.
        if (getcode) {
            getcode = false;
            Thread t = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Posts 60 after 1 s, then one value per second down to 0 at 61 s, unless
                    // ThreadStart turns false first.
                    int s = 60;
                    try {
                        while (s > -1 && ThreadStart) {
                            Thread.sleep(1000);
                            Message message = new Message();
                            message.arg1 = s;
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
        // Only the back arrow is handled. The finish icon is hidden in initData, and its clicks
        // fall through to default.
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.btn_nextbtn)
    public void nextbtn() {
        String verifyCode = edi_code.getText().toString().trim();
        // The trimmed code, which may be empty, becomes intent_data there and is later sent as
        // oldCode with the new number.
        UpdatePhoneActivity.startactivity(mContext,verifyCode);
        // Closing here means Back on the next screen does not return to this step.
        finish();
    }


    private void getcode(String phone) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetVerificationCode(phone)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop at its next check.
        ThreadStart = false;
    }

    /**
     * Maps arg1 to button text the same way as UpdatePhoneActivity's handler. For example, 12
     * gives "12S 后获取", and 0 re-arms getcode and restores the label.
     */
    private static class UpdatePhoneHandler extends WeakHandler<UpdatePhoneActivity1> {
        public UpdatePhoneHandler(UpdatePhoneActivity1 activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(UpdatePhoneActivity1 activity, Message msg) {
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
    Handler mHandler = new UpdatePhoneHandler(this);

    /**
     * Passes no extras. The number to verify comes from BaseApplication's stored user.
     */
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, UpdatePhoneActivity1.class);
        mcontext.startActivity(intent);
    }
}
