/*
 * Shows a dealer's membership benefits and sells the membership package. initData registers with
 * EventBus, sets the buy button from the isVip extra and loads package info. getVipPackageInfo
 * hands that info to disposePackageData, which fills the expiry date, the remaining count and the
 * price headline. The buy button asks the server for the dealer company status, then either
 * explains the status, offers to open EditCompanyInfoActivity, or opens PayManagerActivity for the
 * first package. A BuyVipEvent hides the button and reloads the info, and onDestroy unregisters
 * from EventBus.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.pay.PayManagerActivity;
import com.dorvavel.sxk.activity.user.WebViewActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.BuyVipEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.bean.CompanyStatuBean;
import com.dorvavel.sxk.role.dealer.user.bean.DealerPackageEquityBean;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealerVipActivity extends BaseActivity {
    @BindView(R.id.vipCount)
    TextView vipCount;
    @BindView(R.id.vipExpireTime)
    TextView vipExpireTime;
    @BindView(R.id.vipExclusiveListTitle)
    TextView vipExclusiveListTitle;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.vipRootView)
    ConstraintLayout vipRootView;
    @BindView(R.id.vipWarn1)
    TextView vipWarn1;
    @BindView(R.id.vipSubmit)
    Button vipSubmit;
    private int mSelectPosition = 1;

    /**
     * Packages from the last response. It is null until the first response is processed, and
     * setData and getWeChatOrder both use entry 0 as the package on offer.
     */
    private List<DealerPackageEquityBean.PackagesBean> mPackageBeans;

    /**
     * Starts from the isVip intent extra and becomes true after a BuyVipEvent; it decides whether
     * vipSubmit is shown.
     */
    private boolean isVip = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dealer_vip);
    }

    @Override
    protected void initData() {
        // EventBus raises an error when the same subscriber registers twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_titlename.setText("我的权益");
        isVip = getIntent().getBooleanExtra("isVip", false);
        selectVipPackage();
        // The request is asynchronous, so the visibility set below happens before the package data
        // arrives.
        getVipPackageInfo();
        if (isVip){
            vipSubmit.setVisibility(View.GONE);
        }else {
            vipSubmit.setVisibility(View.VISIBLE);
        }
        setZengZhi();
    }

    private void setZengZhi() {
        // The clickable span starts at index 9, the 《 in 1.付费即表示同意《...》, so only the bracketed
        // agreement title reacts to taps and is colored.
        SpannableString protocol = new SpannableString("1.付费即表示同意《示例增值服务协议》");
        protocol.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                WebViewActivity.startActivity(mContext, "http://share.vendor.example:8086/#/ServiceAgreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3E6BEC"));
                ds.setUnderlineText(false);
            }
        }, 9, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vipWarn1.setText(protocol);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // agreement link would do nothing.
        vipWarn1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.image_return_back})
    public void back(View view) {
        finish();
    }

    /**
     * Buying first checks the user's dealer company status on the server; only status 2 goes on to
     * payment.
     */
    @OnClick(R.id.vipSubmit)
    public void recharge() {

        showLoadingDialog();
        Observable userIsCompany = ApiUtils.getApi().getUserIsCompany(2)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(userIsCompany, new ProgressSubscriber<CompanyStatuBean>() {
            @Override
            protected void _onNext(StatusCode<CompanyStatuBean> result) {
                dismissLoadingDialog();
                CompanyStatuBean data = result.getData();
                int status = data.getStatus();
                // Status decides the next step. 0 prompts a first certification, 1 says the dealer
                // identity is still under review, 2 goes to payment, 3 prompts resubmission with
                // the returned company id, and any other value does nothing.
                switch (status) {
                    case 0:
                        submitCompanyInfo(null);
                        break;
                    case 1:
                        hintDialog();
                        break;
                    case 2:
                        getWeChatOrder();
                        break;
                    case 3:
                        submitCompanyInfo(data.getCompanyid());
                        break;
                    default:
                        break;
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
     * The dialog has a single 确定 (OK) button whose handler does nothing; it only informs.
     */
    private void hintDialog() {
        new AlertView("温馨提示", "您的经销商身份正在审核中，请耐心等待", null, null, new String[]{"确定"},
                mContext, AlertView.Style.Alert, (o, position) -> {
        }).show();
    }

    private void submitCompanyInfo(String companyId) {
        // isEmpty treats null and an empty string alike, so status 3 with no company id falls into
        // the first-time prompt and passes no companyId extra.
        if (TextUtils.isEmpty(companyId)) {
            new AlertView("温馨提示", "需要认证经销商身份才能继续，是否前往填写资料认证？",
                    null, null, new String[]{"取消", "确定"},
                    mContext, AlertView.Style.Alert, (o, position) -> {
                // Button index 1 is 确定 (confirm); index 0, 取消 (cancel), starts nothing.
                if (position == 1) {
                    startActivity(new Intent(this, EditCompanyInfoActivity.class));
                }
            }).show();
        } else {
            new AlertView("温馨提示", "您的认证未通过审核，是否前往重新填写资料认证？",
                    null, null, new String[]{"取消", "确定"},
                    mContext, AlertView.Style.Alert, (o, position) -> {
                if (position == 1) {
                    Intent intent = new Intent(this, EditCompanyInfoActivity.class);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                }
            }).show();
        }
    }

    /**
     * Runs at start and again after each BuyVipEvent, so the expiry date, remaining count and
     * price refresh after a purchase.
     */
    private void getVipPackageInfo() {
        showLoadingDialog();
        Observable vipPackageEquityInfo = ApiUtils.getApi().getVipPackageEquityInfo()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(vipPackageEquityInfo,
                new ProgressSubscriber<DealerPackageEquityBean>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<DealerPackageEquityBean> result) {
                        dismissLoadingDialog();
                        DealerPackageEquityBean dealerCooperationBean = result.getData();
                        disposePackageData(dealerCooperationBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    private void getWeChatOrder() {
        DealerPackageEquityBean.PackagesBean packagesBean = mPackageBeans.get(0);
        PayManagerActivity.startActivity(mContext, PayManagerActivity.PAY_VIP,
                packagesBean.getPackagePrice(), packagesBean.getPackageId());
    }

    /**
     * Each package gets a fresh equity list filled with the items whose packageId equals its own.
     * For packages A and B and items (A,x), (B,y) and (A,z), A holds [x,z] and B holds [y]; an
     * item that matches no package is dropped. Because the lists are fresh, a reload replaces the
     * old items instead of appending to them.
     */
    private void disposePackageData(DealerPackageEquityBean dealerCooperationBean) {
        if (dealerCooperationBean == null) return;
        setExpireAndVipCount(dealerCooperationBean.getExpirDate(),
                String.valueOf(dealerCooperationBean.getSurplusNumbe()));
        mPackageBeans = dealerCooperationBean.getPackages();
        List<DealerPackageEquityBean.PackageEquitItemsBean> packageEquitItems =
                dealerCooperationBean.getPackageEquitItems();
        for (DealerPackageEquityBean.PackagesBean packagesBean : mPackageBeans) {
            List<DealerPackageEquityBean.PackageEquitItemsBean> equityItems = new ArrayList<>();
            packagesBean.setEquityItems(equityItems);
            for (DealerPackageEquityBean.PackageEquitItemsBean packageEquitItemsBean : packageEquitItems) {
                if (packageEquitItemsBean.getPackageId().equals(packagesBean.getPackageId())) {
                    equityItems.add(packageEquitItemsBean);
                }
            }
        }
        setData();
    }

    /**
     * Builds the headline from the first package's price, cutting at the first dot without
     * rounding: 1999.00 becomes 1999 and 0.5 becomes 0. An empty package list leaves the title as
     * it was.
     */
    private void setData() {
        if (mPackageBeans.isEmpty()) {
            return;
        }
        String price = mPackageBeans.get(0).getPackagePrice();
        String finalPrice;
        if (price.contains(".")) {
            finalPrice = price.substring(0, price.indexOf("."));
        } else {
            finalPrice = price;
        }
        String priceStr = "5年会员套餐 ¥ " + finalPrice;
        SpannableString spannableString = new SpannableString(priceStr);
        // In 5年会员套餐 ¥ 1999, indices 0 to 7 (5年会员套餐 ¥) are drawn at 12dp and index 8 is the space.
        // From index 9 the digits are 24dp and bold, and the sizes are in dp because the second
        // argument is true.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(24, true), 9, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 9, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vipExclusiveListTitle.setText(spannableString);
    }

    private void setExpireAndVipCount(String expireTime, String allCount) {
        // The labels read 到期时间 (expires) and 剩余次数 (remaining uses), each followed by the server
        // value as given.
        vipExpireTime.setText("到期时间：" + expireTime);
        vipCount.setText("剩余次数：" + allCount);
    }

    private void selectVipPackage() {

    }

    private void setPackageEquity() {
    }

    private void setPackageItem() {
    }

    /**
     * Delivered on the main thread so the button can be hidden here; the handler then reloads the
     * package info to show the purchased state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyVipEvent(BuyVipEvent buyVipEvent) {
        isVip = true;
        vipSubmit.setVisibility(View.GONE);
        getVipPackageInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
