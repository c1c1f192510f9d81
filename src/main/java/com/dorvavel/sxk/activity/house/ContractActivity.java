/*
 * Shows the service contract for one house and distributor type and sends the user to payment once
 * the agreement box is ticked. initData reads the extras that startactivity puts, configures the
 * WebView, requests the contract HTML and turns the bracketed title in the agreement sentence into
 * a link to the cooperation details dialog. Tapping the check row toggles the box and restyles the
 * button; the button opens PayManagerActivity only while the box is ticked.
 */
package com.dorvavel.sxk.activity.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.pay.PayManagerActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.CooperationDetailDialog;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ContractActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.ojbk_btn)
    Button ojbk_btn;
    @BindView(R.id.mwebview)
    WebView mwebview;
    @BindView(R.id.tv_agreemment)
    TextView tv_agreemment;
    /**
     * Filled from the intent in initData and reused for the contract request and the payment
     * screen.
     */
    private String houseid = "";
    private String distributorType = "";
    private String mPropertyUserId;
    private static final String TYPE_PROPERTY_USER_ID="type_property_user_id";
    /**
     * Earnest money from the "price" extra; 0 when the extra is missing.
     */
    private double price = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_contract);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("确认服务");
        houseid = getIntent().getStringExtra("houseid");
        distributorType = getIntent().getStringExtra("distributorType");
        price = getIntent().getDoubleExtra("price", 0.0);
        mPropertyUserId = getIntent().getStringExtra(TYPE_PROPERTY_USER_ID);
        initWebView();
        getDataContent();

        // content_text is an instance field set at construction, so it is ready here although it
        // is declared further down.
        final SpannableString s = new SpannableString(content_text);
        // Worked example: 《 is at index 13 and 》 at 18, so the span runs from 13 to 19 exclusive
        // and covers all six characters of 《服务要求》, both brackets included. The sentence must keep
        // both brackets in that order, since a missing one gives -1 and an invalid range.
        int start = content_text.indexOf("《");
        int end = content_text.indexOf("》");
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Shows the static cooperationContent of HouseDetailActivity, so the dialog holds
                // whatever that field contains at tap time.
                new CooperationDetailDialog.Builder(mContext)
                        .setContent(HouseDetailActivity.cooperationContent)
                        .create()
                        .show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in red with no underline.
                ds.setColor(Color.parseColor("#ED5240"));
                ds.setUnderlineText(false);
                ds.setLinearText(false);
            }
        }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreemment.setText(s);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tv_agreemment.setMovementMethod(LinkMovementMethod.getInstance());
    }

    String content_text = "请确认您已经查看服务详情和《服务要求》，质保金一旦缴纳，如无质量问题，期满退还。";

    /**
     * A span that forwards taps to a wrapped listener and draws its text without underline,
     * leaving the paint's other settings unchanged.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private void initWebView() {
        mwebview.setBackgroundColor(0);//设置背景透明
        WebSettings settings = mwebview.getSettings();
        // Several settings are set twice below and the later call wins, so zoom ends up off and
        // the cache mode ends up LOAD_NO_CACHE.
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        settings.setGeolocationEnabled(true);//启用地理定位



        settings.setDomStorageEnabled(true);        //启用DOM存储API
        settings.setDatabaseEnabled(true);          //启用数据库
        settings.setTextSize(WebSettings.TextSize.LARGEST);//设置网页字体大小
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);        // 设置自有文件 File 的访问权限
        settings.setSupportZoom(false);          //禁止缩放
        settings.setLoadWithOverviewMode(true);

        settings.setPluginState(WebSettings.PluginState.ON);         //支持插件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置网页缓存的方式
    }

    @OnClick(R.id.lin_check)
    public void checkclick() {
        // The row toggles the box itself, then the button follows the new state: green with white
        // text when ticked, grey with dark text when not.
        check_box.setChecked(!check_box.isChecked());
        if (check_box.isChecked()) {
            ojbk_btn.setBackgroundResource(R.drawable.shape_orderbtn_green);
            ojbk_btn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ojbk_btn.setBackgroundResource(R.drawable.shape_contract_btn_hui);
            ojbk_btn.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void getDataContent() {
        // Requests the contract HTML for this house and distributor type.
        Observable observable = ApiUtils.getApi().BuildingContractText(houseid, distributorType).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> res) {
                dismissLoadingDialog();
                // Null or empty HTML leaves the WebView blank; other text is loaded as data with a
                // null base URL, so relative links in it have nothing to resolve against.
                if (res.getData() != null && !TextUtils.isEmpty(res.getData())) {
                    mwebview.loadDataWithBaseURL(null, res.getData(), "text/html", "UTF-8", null);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.ojbk_btn)
    public void submitdata() {
        // With the box unticked the tap does nothing and shows no message.
        if (check_box.isChecked()) {
            // The price is passed as text built by string concatenation, so 500.0 becomes "500.0".
            PayManagerActivity.startactivity(mContext, PayManagerActivity.PAY_HOUS, houseid, "" + price,mPropertyUserId,distributorType);
        }
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * data is stored as distributorType; ChoiceServiceActivity fills it with the chosen row's
     * distributor id.
     */
    public static void startactivity(Context mActivity, String houseid, String data, String propertyUserId,double price) {
        Intent intent = new Intent(mActivity, ContractActivity.class);
        intent.putExtra("houseid", houseid);
        intent.putExtra("distributorType", data);
        intent.putExtra("price", price);
        intent.putExtra(TYPE_PROPERTY_USER_ID, propertyUserId);
        mActivity.startActivity(intent);
    }
}
