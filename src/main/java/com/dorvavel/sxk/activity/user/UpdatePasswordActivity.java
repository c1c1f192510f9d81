/*
 * Last step of a password change: the user types a new password twice, and ModifyPassword receives
 * it together with the signed-in user's mobile number and the code from the launching intent. The
 * screen must be opened through startactivity so the "intent_data" extra holds that code. A
 * successful change signs the user out completely and returns to LoginActivity.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_tutlename;
    @BindView(R.id.image_finish)
    ImageView image_finish;
    @BindView(R.id.eid_inputpass1)
    EditText pass1;
    @BindView(R.id.eid_inputpass2)
    EditText pass2;
    /**
     * Code from the previous screen. initData replaces this empty default with the "intent_data"
     * extra, which is null if the extra is absent.
     */
    private String code = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_updatepassword);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_tutlename.setText("修改密码");
        image_finish.setVisibility(View.VISIBLE);
        code = getIntent().getStringExtra("intent_data");
    }

    /**
     * The finish icon also closes SendCodeActivity, leaving the whole flow. The back arrow only
     * leaves this screen.
     */
    @OnClick({R.id.image_finish, R.id.image_return_back})
    public void returnbackactivity(View view) {
        switch (view.getId()) {
            case R.id.image_return_back:
                finish();
                break;
            case R.id.image_finish:
                ActivityUtils.finishActivity(SendCodeActivity.class);
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_nextbtn)
    public void ojbkbtn() {
        // Both entries are trimmed before checking, so "abc " and "abc" count as equal and a field
        // of only spaces counts as empty. The checks run in order (first field empty, second field
        // empty, mismatch), and each stops at its own toast.
        String p1 = pass1.getText().toString().trim();
        String p2 = pass2.getText().toString().trim();
        if (TextUtils.isEmpty(p1)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(p2)) {
            ToastUtils.showShort("请再次输入密码");
            return;
        }
        if (!p1.equals(p2)) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }
        // The trimmed value is what gets sent, not the raw text.
        updatePassword(p1);
    }

    private void updatePassword(String str) {
        showLoadingDialog();
        // The mobile number comes from BaseApplication.getmUser(), so a signed-in user is required
        // here.
        Observable<StatusCode<Object>> Observable = ApiUtils.getApi().ModifyPassword(BaseApplication.getmUser().getMobile(), str, code)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(Observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> _model) {
                dismissLoadingDialog();
                ToastUtils.showShort("修改成功");
                // Same sign-out as in settings: the login screen is queued before all activities
                // are finished, then the stored and in-memory token and user are blanked and
                // ApiUtils.setApi() is called.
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

    /**
     * Stores the code under "intent_data", the key initData reads back.
     */
    public static void startactivity(Context context, String message) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra("intent_data", message);
        context.startActivity(intent);
    }
}
