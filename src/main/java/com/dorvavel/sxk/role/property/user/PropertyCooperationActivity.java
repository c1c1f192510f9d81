/*
 * Shows a pull-to-refresh, paged list of companies fetched through getAppointCompanyList, and
 * opens the distributor detail screen for a tapped row. initData sets the title, builds the
 * adapter over mCooperationCompanyBeans, requests the first page, and then wires refresh,
 * load-more and row clicks. initRefresh registers on the adapter, so it must run after
 * initRecyclerView. isRefresh and mPage together decide whether a response replaces the list or is
 * appended to it. A failed request restores the previous page number, and the empty-state view is
 * updated after every response.
 */
package com.dorvavel.sxk.role.property.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.property.user.adapter.PropertyCooperationAdapter;
import com.dorvavel.sxk.role.property.user.bean.CooperationCompanyBean;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业公司 合作商 合作过
 */
public class PropertyCooperationActivity extends BaseActivity {

    @BindView(R.id.cooperationRefresh)
    SmartRefreshLayout cooperationRefresh;
    @BindView(R.id.cooperationList)
    RecyclerView cooperationList;
    @BindView(R.id.tv_titlename)
    TextView tvTitleName;
    //刷新状态 true是下拉 false是上滑加载更多
    private boolean isRefresh = true;
    //加载更多 页码
    private int mPage = 1;

    /**
     * Shared with the adapter by reference and cleared or filled in place, which is why
     * notifyDataSetChanged alone refreshes the list.
     */
    private List<CooperationCompanyBean> mCooperationCompanyBeans;
    private PropertyCooperationAdapter mPropertyCooperationAdapter;

    @BindView(R.id.view_null_data)
    View mNullDataView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cooperation);
    }

    @Override
    protected void initData() {
        tvTitleName.setText("合作过");
        initRecyclerView();
        // isRefresh starts true, so this first request resets mPage to 1.
        getData();
        initRefresh();
    }

    private void initRefresh() {
        cooperationRefresh.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            getData();
        });
        cooperationRefresh.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            getData();
        });
        // The position indexes the shared list; only the company id is copied into a new
        // DistributorlistBean for the detail screen.
        mPropertyCooperationAdapter.setListener((view, position) -> {
            CooperationCompanyBean cooperationCompanyBean = mCooperationCompanyBeans.get(position);
            DistributorlistBean distributorlistBean = new DistributorlistBean();
            distributorlistBean.setId(cooperationCompanyBean.getId());
            DisrButorDetailActivity.startactivity(mContext, distributorlistBean);
        });
    }

    private void initRecyclerView() {
        mCooperationCompanyBeans = new ArrayList<>();
        mPropertyCooperationAdapter = new PropertyCooperationAdapter(mContext, mCooperationCompanyBeans);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        cooperationList.setLayoutManager(linearLayout);
        cooperationList.setAdapter(mPropertyCooperationAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }

    private void getData() {
        // Saved so that a failure can undo the change below: on page 2, load-more moves to 3, and
        // an error sets it back to 2, so the next load-more asks for 3 again.
        final int previousPage = mPage;
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        showLoadingDialog();
        // mPage is passed as the page argument, so the page counter has to be updated before this
        // call.
        Observable observable = ApiUtils.getApi().getAppointCompanyList(1, mPage, 20).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CooperationCompanyBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CooperationCompanyBean>> listStatusCode) {
                dismissLoadingDialog();
                // Both indicators are finished whichever gesture started the request.
                finishRefreshOrLoadMore();
                List<CooperationCompanyBean> data = listStatusCode.getData();
                // A refresh clears old rows before adding the new ones. A load-more that returns
                // no rows adds nothing and leaves mPage advanced.
                if (isRefresh) {
                    mCooperationCompanyBeans.clear();
                }
                if (data != null && data.size() > 0) {
                    mCooperationCompanyBeans.addAll(data);
                }
                // Runs before the adapter is notified, so the empty view matches the list's new
                // size.
                setNullDataView();
                mPropertyCooperationAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                mPage = previousPage;
                dismissLoadingDialog();
                finishRefreshOrLoadMore();
                ToastUtils.showShort(message);
                setNullDataView();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Also shows the empty view after an error on the first load, when the list is still empty.
     */
    private void setNullDataView() {
        if (mCooperationCompanyBeans == null || mCooperationCompanyBeans.size() <= 0) {
            mNullDataView.setVisibility(View.VISIBLE);
        } else {
            mNullDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes both the refresh and the load-more state, so callers need not know which one is
     * active.
     */
    private void finishRefreshOrLoadMore() {
        cooperationRefresh.finishRefresh();
        cooperationRefresh.finishLoadMore();
    }
}
