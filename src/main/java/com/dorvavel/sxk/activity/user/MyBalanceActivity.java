/*
 * Shows the user's balance screen: a header with the current balance, accumulated commission and
 * three other amounts, above a two-tab pager for earnings and withdrawal records. initData builds
 * the tab strip, attaches the pager adapter and requests the balance figures once. initEvent keeps
 * tabs and pager in step in both directions and toggles a placeholder view as the app bar
 * collapses or expands. setdata renders the server response, and the cash-in button opens
 * CashInActivity.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.BalancePageAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.MyBanlceBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.AppBarStateChangeListener;
import com.dorvavel.sxk.custom.view.MTabLayout;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @ClassName: MyBalanceActivity
 * @Description: 我的余额
 */
public class MyBalanceActivity extends BaseActivity {
    @BindView(R.id.tv_myprice)
    TextView tv_myprice;
    @BindView(R.id.tv_allprice)
    TextView tv_allprice;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_price3)
    TextView tv_price3;
    /**
     * Tab labels. Their count and order must match the pages BalancePageAdpater supplies, because
     * a tab's position is passed straight to setCurrentItem.
     */
    private String[] title = new String[]{"收益记录", "提现记录"};
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private BalancePageAdpater pageradpater;

    @BindView(R.id.lin_main)
    LinearLayout lin_main;
    private MTabLayout mTabLayout;

    @BindView(R.id.view)
    View view;              //占位试图
    @BindView(R.id.layout_1)
    AppBarLayout layout_1;  //头部布局

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mybalance);
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化Tabs
        mTabLayout = new MTabLayout(mContext, title, (view, position) -> viewpager.setCurrentItem(position));
        // Inserted at index 0 so the tab strip sits before lin_main's other children.
        lin_main.addView(mTabLayout, 0);
        pageradpater = new BalancePageAdpater(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one alive, which covers both tabs, so
        // switching does not recreate them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pageradpater);
        viewpager.setCurrentItem(0);

        //获取我的余额
        getMyBalanceMoneyData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layout_1.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only a fully collapsed app bar shows the placeholder view; expanded and
                // in-between states hide it.
                if (state == State.EXPANDED) {
                    view.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        this.finish();
    }

    @OnClick(R.id.tv_cashin)
    public void gotoCashIn(){
        CashInActivity.startactivit(mContext);
    }

    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MyBalanceActivity.class);
        mcontext.startActivity(intent);
    }


    /**
     * 渲染用户余额相关数据
     */
    private void setdata(MyBanlceBean data) {
        // A null payload leaves all five amounts at their layout text. Values are concatenated as
        // returned with no formatting, so an amount of 12.5 shows as ¥12.5.
        if (data != null) {
            tv_myprice.setText("¥" + data.getUserBalance());
            tv_allprice.setText("累计佣金收入：￥"+ data.getAccumulatedMoney());
            tv_price1.setText("¥" + data.getDistributionMoney());
            tv_price2.setText("¥" + data.getCashInMoney());
            tv_price3.setText("¥" + data.getDistributionHistoryMoney());
        }
    }



    /**
     * 获取我的余额，和预估收益
     */
    private void getMyBalanceMoneyData() {
        // Closed again in both response callbacks.
        showLoadingDialog();
        Observable<StatusCode<MyBanlceBean>> observable = ApiUtils.getApi()
                .GetMyMoney()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MyBanlceBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MyBanlceBean> MyBanlceBeanStatusCode) {
                dismissLoadingDialog();
                // setdata handles a null data field itself, so no check is needed here.
                setdata(MyBanlceBeanStatusCode.getData());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // On failure the header keeps its previous values and the message is shown as a
                // toast.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
