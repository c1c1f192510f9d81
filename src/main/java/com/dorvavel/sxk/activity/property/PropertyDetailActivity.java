/*
 * Shows a property company's profile, its paged house list and a follow toggle for the company id
 * given in the "companyId" extra. initData builds the list adapter, wires pull-to-refresh and
 * load-more, then starts two independent requests. getData fills the header and detailBean, and
 * getHouseList fills mHouseList page by page. Tapping a house opens a detail screen chosen by user
 * type, build type and a dealer count check. The follow icon works only after getData has set
 * detailBean, and the local flag flips only after the server accepts the change.
 */
package com.dorvavel.sxk.activity.property;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.user.LoginActivity;
import com.dorvavel.sxk.adpater.CaseLisdataAdpater;
import com.dorvavel.sxk.adpater.PropertyDetailHouseAdapter;
import com.dorvavel.sxk.aopintercept.annotation.RightControl;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.DisrButorDetaiBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.property.user.PropertyHouseDetailActivity;
import com.dorvavel.sxk.until.GlideUntils;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PropertyDetailActivity extends BaseActivity {


    @BindView(R.id.titleRightImage)
    ImageView titleRightImage;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    /**
     * 公司信息
     */
    @BindView(R.id.propertyDetailLogo)
    ImageView propertyDetailLogo;
    @BindView(R.id.propertyDetailName)
    TextView propertyDetailName;
    @BindView(R.id.propertyDetailDesc)
    TextView propertyDetailDesc;

    /**
     * 房源信息
     */
    @BindView(R.id.propertyDetailRefresh)
    SmartRefreshLayout propertyDetailRefresh;
    @BindView(R.id.propertyDetailHouseCount)
    TextView propertyDetailHouseCount;
    @BindView(R.id.propertyDetailHouseList)
    RecyclerView propertyDetailHouseList;

    /**
     * Shared list behind the adapter; only getHouseList changes it, and item clicks cast its
     * entries to HouseBean.
     */
    private List<Object> mHouseList;
    private CaseLisdataAdpater mCaseLisdataAdpater;
    /**
     * Never assigned here; the list is driven by mCaseLisdataAdpater.
     */
    private PropertyDetailHouseAdapter mPropertyDetailHouseAdapter;

    private String mCompanyId;

    /**
     * The last page requested; a refresh resets it to 1 and load-more advances it.
     */
    private int mPage;

    /**
     * Null until getData succeeds; clickCollect and setCollectImage both check it before use.
     */
    private DisrButorDetaiBean detailBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_property_detail);
    }

    @Override
    protected void initData() {

        mCompanyId = getIntent().getStringExtra("companyId");

        mHouseList = new ArrayList<>();

        // The list is created before the adapter so both share the instance that getHouseList
        // later fills.
        mCaseLisdataAdpater = new CaseLisdataAdpater(mContext, mHouseList, 1);

        initListView();

        initRefresh();

        getData();

        getHouseList(true);

        // The follow icon shows only for a logged-in user viewing another company; for the user's
        // own company or no user it is hidden.
        if (BaseApplication.getmUser() != null
                && !BaseApplication.getmUser().getCompanyID().equals(mCompanyId)) {
            titleRightImage.setImageResource(R.mipmap.image_chouchang_hui);
        } else {
            titleRightImage.setVisibility(View.GONE);
        }
    }

    private void initRefresh() {
        // Refresh reloads from page 1, and load-more asks for the next page.
        propertyDetailRefresh.setOnRefreshListener(refreshLayout -> getHouseList(true));

        propertyDetailRefresh.setOnLoadMoreListener(refreshLayout -> getHouseList(false));
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        propertyDetailHouseList.setLayoutManager(manager);
        propertyDetailHouseList.setAdapter(mCaseLisdataAdpater);

        mCaseLisdataAdpater.setLisrOnClickLister((v, position) -> {
            // type 为 99 的用户直接打开物业房源详情，其他用户经过权限控制
            LoginUser user = BaseApplication.getmUser();
            // Type 99 users go straight to the property house detail and skip openHouseDetailView.
            if (user != null && user.getType() == 99) {
                HouseBean bean = (HouseBean) mHouseList.get(position);
                PropertyHouseDetailActivity.startactivity(mContext, bean.getHouseId());
            } else {
                openHouseDetailView(position);
            }
        });
    }

    @RightControl
    private void openHouseDetailView(int position){

        HouseBean bean = (HouseBean) mHouseList.get(position);

        // Build type 2 opens the detail at once; other types first go through checkDealerVipCount
        // with "2" and open only on success.
        if (bean.getBuildType() == 2) {
            HouseDetailActivity.startActivity(mContext, bean.getHouseId(), "from_property_detail");
            return;
        }

        DealerDataSource.checkDealerVipCount("2", new DataSourceCallBack<Integer>() {
            @Override
            public void success(Integer integer) {
                // The captured bean is the one tapped, even if the list is refreshed before the
                // callback arrives.
                HouseDetailActivity.startActivity(mContext, bean.getHouseId(), "from_property_detail");
            }

            @Override
            public void error(String error) {
                // On failure the error text is shown and no screen opens.
                ToastUtils.showShort(error);
            }
        }, lifecycleSubject, mContext);

    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.titleRightImage)
    public void clickCollect(View view) {
        // 判断是否已登陆
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            LoginActivity.startactivity(mContext, 292);
            return;
        }

        // 设置是否收藏
        if (detailBean != null) {
            // Sends the opposite of the current state: a followed company gets 0 (unfollow), an
            // unfollowed one gets 1.
            setCollect(detailBean.isFllow() ? 0 : 1);
        }

    }

    /**
     * 设置是否收藏
     *
     * @param type ，0为取消收藏，1为收藏。
     */
    private void setCollect(int type) {
        showLoadingDialog();

        // The request uses the id from detailBean rather than mCompanyId, which is another reason
        // it needs getData to finish first.
        Observable observable = ApiUtils.getApi().EditUserFollow(detailBean.getId(), 5, type)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());


        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> model) {
                dismissLoadingDialog();
                // The local flag is flipped only after the server accepts, and the icon is then
                // redrawn from it.
                detailBean.setFllow(!detailBean.isFllow());
                setCollectImage();
            }

            @Override
            protected void _onError(String message) {
                // On error the flag and the icon keep their old state.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setCollectImage() {
        if (detailBean != null) {
            titleRightImage.setImageResource(detailBean.isFllow() ? R.mipmap.image_goodscollection_f : R.mipmap.image_chouchang_hui);
        }
    }


    private void getData() {

        Observable observable = ApiUtils.getApi().getPropertyDetail(mCompanyId)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());


        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DisrButorDetaiBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<DisrButorDetaiBean> model) {

                // Stored before the icon update because setCollectImage reads detailBean.
                detailBean = model.getData();

                setCollectImage();

                tv_titlename.setText(model.getData().getCompanyName());

                propertyDetailName.setText(model.getData().getCompanyName());
                propertyDetailDesc.setText(model.getData().getCompanyDesc());
                GlideUntils.loadImage(mContext, model.getData().getCompanyLogo(), propertyDetailLogo);

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 房源列表
     *
     * @param isRefresh true， 刷新列表； false，加载更多
     */

    private void getHouseList(boolean isRefresh) {

        // Example: after pages 1 and 2 have loaded, load-more sets mPage to 3, and a refresh sets
        // it back to 1.
        mPage = isRefresh ? 1 : mPage + 1;

        Observable observable = ApiUtils.getApi().GetPropertyAttractInvestList(mCompanyId, mPage)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());


        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HouseBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> model) {
                propertyDetailRefresh.finishRefresh();
                propertyDetailRefresh.finishLoadMore();

                // Clearing here rather than before the request keeps the old rows visible until
                // the new data arrives.
                if (isRefresh) {
                    mHouseList.clear();
                }

                // A null or empty page adds nothing but still updates the count and stops the
                // loading indicators.
                if (model.getData() != null && model.getData().size() > 0) {
                    mHouseList.addAll(model.getData());
                }

                // The count shown is the server's total, not the number of loaded rows.
                propertyDetailHouseCount.setText("(" + model.getCounts() + ")");
                mCaseLisdataAdpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                // Undoing the increment lets the next load-more ask for the same page again; a
                // failed refresh leaves mPage at 1.
                if (!isRefresh) {
                    mPage--;
                }
                // Both indicators are stopped, whichever one was running.
                propertyDetailRefresh.finishRefresh();
                propertyDetailRefresh.finishLoadMore();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Puts the company id under the "companyId" key that initData reads.
     */
    public static void startActivity(Context context, String companyId) {
        Intent intent = new Intent(context, PropertyDetailActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }


}
