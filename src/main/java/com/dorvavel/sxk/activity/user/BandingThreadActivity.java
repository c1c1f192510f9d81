/*
 * Lets the signed-in user link or unlink QQ, WeChat and Alipay accounts, one button each. onResume
 * passes the application's current user to setButtonType, which keeps it in muser and styles each
 * button by whether that account's id is filled. A click either sends an unlink request or starts
 * Umeng authorization. authListener forwards the QQ or WeChat openid to Bangdingdatat, which posts
 * it to the server and, when _onNext runs, writes it into muser and restyles the buttons.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

//绑定第三方账号
public class BandingThreadActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.btn_bingd1)
    Button btn_bingd1;

    @BindView(R.id.btn_bingd2)
    Button btn_bingd2;

    @BindView(R.id.btn_bingd3)
    Button btn_bingd3;

    /**
     * User whose bind state the buttons show; it is set only by setButtonType, so it stays null
     * until onResume finds a non-null application user.
     */
    LoginUser muser;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_bandingthreaduser);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("第三方账号");
    }

    /**
     * All three buttons follow one rule: a non-empty id (QQ openid, WeChat openid, Alipay
     * username) gives "解绑" with dark text on shape_contract_btn_hui, and an empty or null one
     * gives "绑定" with white text on shape_orderbtn_green, so the label matches what a click will
     * do.
     */
    private void setButtonType(LoginUser muser) {
        this.muser = muser;
        if (!TextUtils.isEmpty(muser.getOpenIdQQ())) {
            btn_bingd1.setText("解绑");
            btn_bingd1.setTextColor(Color.parseColor("#030303"));
            btn_bingd1.setBackgroundResource(R.drawable.shape_contract_btn_hui);
        } else {
            btn_bingd1.setText("绑定");
            btn_bingd1.setTextColor(Color.parseColor("#ffffff"));
            btn_bingd1.setBackgroundResource(R.drawable.shape_orderbtn_green);
        }
        if (!TextUtils.isEmpty(muser.getOpenIdWX())) {
            btn_bingd2.setText("解绑");
            btn_bingd2.setTextColor(Color.parseColor("#030303"));
            btn_bingd2.setBackgroundResource(R.drawable.shape_contract_btn_hui);
        } else {
            btn_bingd2.setText("绑定");
            btn_bingd2.setTextColor(Color.parseColor("#ffffff"));
            btn_bingd2.setBackgroundResource(R.drawable.shape_orderbtn_green);
        }
        if (!TextUtils.isEmpty(muser.getAliusername())){
            btn_bingd3.setText("解绑");
            btn_bingd3.setTextColor(Color.parseColor("#030303"));
            btn_bingd3.setBackgroundResource(R.drawable.shape_contract_btn_hui);
        }else {
            btn_bingd3.setText("绑定");
            btn_bingd3.setTextColor(Color.parseColor("#ffffff"));
            btn_bingd3.setBackgroundResource(R.drawable.shape_orderbtn_green);
        }
    }


    /**
     * Buttons one and two decide by the stored openid: when one is present, Bangdingdatat is
     * called with an empty openid; otherwise Umeng authorization starts and its result arrives
     * through authListener. Button three always starts authorization.
     */
    @OnClick({R.id.btn_bingd1, R.id.btn_bingd2, R.id.btn_bingd3})
    public void Bangdingclick(View view) {
        switch (view.getId()) {
            case R.id.btn_bingd1:
                if (!TextUtils.isEmpty(muser.getOpenIdQQ())) {
                    Bangdingdatat(1, "");
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.btn_bingd2:
                if (!TextUtils.isEmpty(muser.getOpenIdWX())) {
                    Bangdingdatat(2, "");
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.btn_bingd3:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.ALIPAY, authListener);
                break;
        }
    }


    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }


    /**
     * Handles Umeng authorization results. Only QQ and WeChat results are acted on, mapped to the
     * type numbers Bangdingdatat sends (1 QQ, 2 WeChat); start and cancel are ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            dismissLoadingDialog();
            String openId = map.get("openid");
            if (share_media == SHARE_MEDIA.QQ) {
                Bangdingdatat(1, openId);
            }
            if (share_media == SHARE_MEDIA.WEIXIN) {
                Bangdingdatat(2, openId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * type 1 is QQ and 2 is WeChat; openid is the id to store, or "" to unlink. The muser field
     * changes only in _onNext, so on error the buttons stay as they were and the message is shown.
     * Example: unlinking QQ sends (1, userId, ""), which clears the QQ openid, and the first
     * button then reads "绑定".
     */
    private void Bangdingdatat(int type, final String openid) {
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().UserBindThirdAccount(type, BaseApplication.getmUser().getUserId(), openid).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                dismissLoadingDialog();
                switch (type) {
                    case 1:
                        muser.setOpenIdQQ(openid);
                        break;
                    case 2:
                        muser.setOpenIdWX(openid);
                        break;
                }
                setButtonType(muser);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Restyles the buttons each time the screen returns to the foreground; nothing happens when no
     * application user is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.getmUser() != null) {
            setButtonType(BaseApplication.getmUser());
        }
    }

    /**
     * Hands activity results to UMShareAPI so it can complete the authorization started in
     * Bangdingclick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public static void startactivity(Context context) {
        Intent intent = new Intent(context, BandingThreadActivity.class);
        context.startActivity(intent);
    }
}
