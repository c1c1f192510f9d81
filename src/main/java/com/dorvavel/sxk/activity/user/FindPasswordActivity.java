/*
 * Resets a forgotten password by phone number. getcode checks the number and requests a
 * verification code; on success startthread is cleared and starttimer runs a background countdown
 * whose messages FindPasswordHandler turns into the code button's label, setting startthread back
 * at the end. ojbkbtn validates phone, code and two matching passwords, then updatepassword
 * submits them and closes the screen on success. onDestroy clears keepthread and the handler's
 * queued messages so the countdown stops with the activity.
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
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

//找回密码
public class FindPasswordActivity extends BaseActivity {

    /**
     * Countdown length in seconds; the timer sleeps one second per step.
     */
    private static final int MAX_GETCODE_Time = 60;

    @BindView(R.id.edi_username)
    EditText edi_username;

    @BindView(R.id.edi_code)
    EditText edi_code;

    @BindView(R.id.edi_pass1)
    EditText edi_pass1;

    @BindView(R.id.edi_pass2)
    EditText edi_pass2;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;


    @BindView(R.id.image_seepass)
    ImageView image_seepass;

    @BindView(R.id.image_look)
    ImageView image_look;


    //用于获取 验证码是否正在获取中
    private boolean startthread = true;

    /**
     * Read by the timer thread and written in onDestroy, hence volatile; the countdown loop runs
     * only while it is true. startthread, above, is true while a new code may be requested and
     * false during the countdown.
     */
    private volatile boolean keepthread = true;


    /**
     * With MAX_GETCODE_Time 60 the thread sends 59, 58, … 1, 0. Values above 1 show "59S 后获取" down
     * to "2S 后获取"; 1 already restores "获取验证码" and allows a new request, and the final 0 resets
     * again.
     */
    private static class FindPasswordHandler extends WeakHandler<FindPasswordActivity> {


        public FindPasswordHandler(FindPasswordActivity reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(FindPasswordActivity activity, Message msg) {
            if (msg.arg1 > 1) {
                activity.tv_getcode.setText(msg.arg1 + "S 后获取");
            } else {
                activity.startthread = true;
                activity.tv_getcode.setText("获取验证码");

            }
        }
    }

    Handler mHandler = new FindPasswordHandler(this);


    @Override
    protected void initView() {
        setContentView(R.layout.activity_findpassword);
    }


    //获取验证码
    @OnClick(R.id.tv_getcode)
    public void getcode() {
        String phone = edi_username.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // While the countdown runs, taps pass validation but send nothing.
        if (startthread) {
            getcode(phone);
        }
    }

    /**
     * Each eye icon flips its own flag and reapplies the input type of its own password field.
     */
    @OnClick({R.id.image_seepass, R.id.image_look})
    public void seepassword(View view) {
        switch (view.getId()) {
            case R.id.image_seepass: {
                seepassword1 = !seepassword1;
                setlookpassword(edi_pass1, seepassword1, image_seepass);
            }
            break;
            case R.id.image_look: {
                seepassword2 = !seepassword2;
                setlookpassword(edi_pass2, seepassword2, image_look);
            }
            break;
        }
    }

    //密码可见
    private boolean seepassword1 = false, seepassword2 = false;
    /**
     * islimpuls true makes the text visible and shows the open-eye icon; false masks it again.
     */
    private void setlookpassword(EditText editText, boolean islimpuls, ImageView imageView) {
        if (islimpuls) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            imageView.setImageResource(R.mipmap.image_seepassword);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            imageView.setImageResource(R.mipmap.image_login_seepass);
        }
    }


    //获取验证码
    private void getcode(String phonenumber) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetVerificationCode(phonenumber).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        // Only a successful reply locks further requests and starts the countdown; on error the
        // button stays usable.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                dismissLoadingDialog();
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
     * Each step sleeps first and then posts the remaining count, so the label first changes one
     * second after the reply. The loop ends when the count hits 0 or keepthread is cleared; an
     * interrupt ends it quietly through the empty catch.
     */
    private void starttimer() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    int i = MAX_GETCODE_Time;
                    while (i > 0 && keepthread) {
                        Thread.sleep(1000);
                        i--;
                        Message message = new Message();
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                }
            }
        }.start();

    }

    //确认
    @OnClick(R.id.tv_ojbkbtn)
    public void ojbkbtn() {


        // All four inputs are trimmed. Checks run in order: phone present, phone pattern, code,
        // first password, second password, match; the first failure shows its toast and stops.
        String username = edi_username.getText().toString().trim();
        String pass_num = edi_code.getText().toString().trim();
        String pass1 = edi_pass1.getText().toString().trim();
        String pass2 = edi_pass2.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(username)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pass_num)) {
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
        updatepassword(username, pass1, pass_num);
    }


    //重置密码
    private void updatepassword(String username, String password, String code) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().ModifyPassword(username, password, code).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        // Success closes the screen; an error shows the message and keeps the inputs.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                dismissLoadingDialog();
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
        // Stops the countdown loop and drops the label updates already queued on the handler.
        keepthread = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        context.startActivity(intent);
    }
}
