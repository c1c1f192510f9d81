/*
 * Shows the designer membership benefits screen: a fixed list of six benefit rows built locally,
 * an agreement line whose bracketed title opens a web page, and a price line filled from a network
 * call. The request in getVipPackageInfo feeds disposePackageData, which groups the returned
 * equity items under their packages into mPackageBeans. setData then formats the first package's
 * price, and the submit button hands that same package's price and id to PayManagerActivity.
 * mPackageBeans stays null until a response with data arrives, so the buy path returns quietly
 * before then. A BuyVipEvent hides the buy button and fetches the package data again.
 */
package com.dorvavel.sxk.role.designer;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.pay.PayManagerActivity;
import com.dorvavel.sxk.activity.user.WebViewActivity;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.BuyVipEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.bean.DealerPackageEquityBean;
import com.dorvavel.sxk.role.designer.bean.DesignerEquityItem;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设计师会员权益界面
 */
public class DesignerEquityActivity extends XBaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.equityInfo)
    LinearLayout equityInfo;
    @BindView(R.id.vipWarn1)
    TextView vipWarn1;
    @BindView(R.id.price)
    TextView priceTv;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Packages from the last response with data, each carrying its own equity items; null before
     * that, and only index 0 is read, both for display and for payment.
     */
    private List<DealerPackageEquityBean.PackagesBean> mPackageBeans;

    /**
     * Starts from the intent extra "isVip" (false if absent) and is set true by buyVipEvent;
     * initView uses it to choose whether the buy button shows.
     */
    private boolean isVip = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_designer_equity;
    }

    @Override
    protected void initView() {
        tv_titlename.setText("会员权益");

        isVip = getIntent().getBooleanExtra("isVip", false);
        // Members have nothing to buy, so the submit button is removed from the layout with GONE,
        // which also frees its space, rather than being made invisible.
        if (isVip) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }

        initItemData();

        setZengZhi();
    }

    @Override
    protected void initData() {
        getVipPackageInfo();
    }

    /**
     * Builds the agreement notice with the agreement title as a blue, non-underlined link that
     * opens the service agreement in WebViewActivity.
     */
    private void setZengZhi() {
        String str = "1.付费即表示同意《舒小壳增值服务协议》";
        SpannableString sp = new SpannableString(str);
        // the link covers the agreement title, starting at 《
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3E6BEC"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.startActivity(mContext, "http://agreement.example:8086/#/ServiceAgreement");
            }
        }, 9, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vipWarn1.setText(sp);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        vipWarn1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Benefit rows are fixed in code, not taken from the server response; each one becomes a row
     * view and is appended in this order.
     */
    private void initItemData() {
        List<DesignerEquityItem> items = new ArrayList<DesignerEquityItem>();
        items.add(new DesignerEquityItem(R.mipmap.icon_designer_flag, "设计师身份标识", "专属认证设计师标识，用户精准定位"));
        items.add(new DesignerEquityItem(R.mipmap.icon_designer_home, "专属展示主页", "按地区分类寻找设计师频道，展示服务信息"));
        items.add(new DesignerEquityItem(R.mipmap.icon_designer_info, "精准信息锁定", "作品精准投放，锁定目标客户"));
        items.add(new DesignerEquityItem(R.mipmap.icon_designer_chat, "无限畅聊", "和商家直接聊天，快速接单转化"));
        items.add(new DesignerEquityItem(R.mipmap.icon_designer_find, "查看楼盘经销商", "海量楼盘经销商资源，随时查看，时时更新"));
        items.add(new DesignerEquityItem(R.mipmap.icon_designer_bid, "楼盘投标", "参与楼盘投标，直接线上接大单"));

        // Clearing first keeps a repeated call from duplicating the rows.
        equityInfo.removeAllViews();
        for (DesignerEquityItem item : items) {
            equityInfo.addView(createItemView(item));
        }
    }

    private View createItemView(DesignerEquityItem item) {
        // Inflating with a null parent drops the item root's layout_ attributes; equityInfo gives
        // the view default layout params when it is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_designer_equity, null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);

        icon.setImageResource(item.getResImg());
        title.setText(item.getTitle());
        content.setText(item.getContent());

        return view;
    }

    private void getVipPackageInfo() {
        // Both _onNext and _onError dismiss this dialog, so success and error each close it.
        showLoadingDialog();
        Observable observable = ApiUtils.getApi()
                .getVipPackageEquityInfo()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DealerPackageEquityBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<DealerPackageEquityBean> t) {
                dismissLoadingDialog();
                disposePackageData(t.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Each package gets a fresh list of the equity items whose packageId equals its own, compared
     * with equals; items matching no package are dropped, and an item is added to every package
     * whose id matches. A null payload leaves the previous mPackageBeans and the price text
     * unchanged.
     */
    private void disposePackageData(DealerPackageEquityBean data) {
        if (data == null) {
            return;
        }

        mPackageBeans = data.getPackages();
        List<DealerPackageEquityBean.PackageEquitItemsBean> items = data.getPackageEquitItems();

        for (DealerPackageEquityBean.PackagesBean packagesBean : mPackageBeans) {
            List<DealerPackageEquityBean.PackageEquitItemsBean> list = new ArrayList<>();
            // The list is attached before it is filled, so the items added below end up in the
            // package's own list object.
            packagesBean.setEquityItems(list);

            for (DealerPackageEquityBean.PackageEquitItemsBean item : items) {
                if (item.getPackageId().equals(packagesBean.getPackageId())) {
                    list.add(item);
                }
            }
        }

        setData();
    }

    /**
     * Relies on disposePackageData having set mPackageBeans just before; an empty list leaves the
     * price text as it was.
     */
    private void setData() {
        if (mPackageBeans.isEmpty()) {
            return;
        }
        String price = mPackageBeans.get(0).getPackagePrice();

        {
            String title = "5年套餐 ";
            // Only the displayed price loses its decimal part: "1999.00" becomes "1999", and a
            // price without "." is kept as is; the full string still goes to payment in
            // getWeChatOrder.
            price = price.contains(".") ? price.substring(0, price.indexOf(".")) : price;
            String str = title + price + "元";
            SpannableString sp = new SpannableString(str);
            StyleSpan style = new StyleSpan(android.graphics.Typeface.BOLD);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF00BF8D"));
            // Spans index into str. With price "1999", str is "5年套餐 1999元" (length 10): 0–2 is
            // "5年", 2–4 is "套餐", indexOf(" ")=4 up to 9 covers the space and "1999", and 9–10 is
            // "元". The first two ranges depend on the title's first four characters, so changing
            // the title means changing these offsets.
            sp.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(style, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The package name part is 15 dip dark grey bold, set against the 24 dip green bold of
            // the term and the amount.
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(15, true);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
            sp.setSpan(sizeSpan2, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colorSpan2, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan sizeSpan3 = new AbsoluteSizeSpan(24, true);
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF00BF8D"));
            sp.setSpan(sizeSpan3, str.indexOf(" "), str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colorSpan3, str.indexOf(" "), str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), str.indexOf(" "), str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan sizeSpan4 = new AbsoluteSizeSpan(15, true);
            ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#333333"));
            sp.setSpan(sizeSpan4, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(colorSpan4, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceTv.setText(sp);
        }
    }

    /**
     * Pays for the first package only, passing its unmodified price string and its id along with
     * PAY_VIP.
     */
    private void getWeChatOrder() {
        // package info may not have loaded yet
        if (mPackageBeans == null || mPackageBeans.isEmpty()) {
            return;
        }
        DealerPackageEquityBean.PackagesBean bean = mPackageBeans.get(0);
        PayManagerActivity.startActivity(mContext, PayManagerActivity.PAY_VIP, bean.getPackagePrice(), bean.getPackageId());
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        getWeChatOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyVipEvent(BuyVipEvent event) {
        isVip = true;
        submit.setVisibility(View.GONE);
        getVipPackageInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so buyVipEvent is no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
