/*
 * Shows a paged list of cooperation records from the server, with pull-to-refresh reloading from
 * page 1 and load-more fetching the next page. initData builds the adapter over the shared list
 * mCooperations, wires the refresh, load-more and row-click listeners, then requests the first
 * page. Each listener sets isRefresh before calling getData, and that flag decides both the page
 * number sent and whether the response replaces or extends the list. After every response the
 * empty-data view is shown or hidden to match the list size.
 */
package com.dorvavel.sxk.role.dealer.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.CooperationBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.adapter.DealerCooperationAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DealerCooperationActivity extends BaseActivity {

    @BindView(R.id.cooperationRefresh)
    SmartRefreshLayout cooperationRefresh;

    @BindView(R.id.cooperationList)
    RecyclerView cooperationList;

    private DealerCooperationAdapter mDealerCooperationAdapter;

    /**
     * Backing list handed to the adapter once; it is only cleared or appended to, never replaced,
     * so the adapter and row clicks always index the same list.
     */
    private List<CooperationBean> mCooperations;

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.view_null_data)
    View mNullDataView;

    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * True for the first load and pull-to-refresh, false for load-more; read again inside the
     * response callbacks.
     */
    private boolean isRefresh = true;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_cooperation);
    }

    @Override
    protected void initData() {
        // Must run before initRefresh, which calls setListener on the adapter created here and
        // would fail on a null adapter.
        initRecycleView();
        initRefresh();
        getData();
    }

    private void initRefresh() {
        cooperationRefresh.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
             getData();
        });

        cooperationRefresh.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            getData();
        });
        mDealerCooperationAdapter.setListener((view, position) -> {
            // The position indexes mCooperations directly, which matches the adapter rows because
            // every change to the list is followed by notifyDataSetChanged.
            CooperationBean bean = mCooperations.get(position);
            HouseDetailActivity.startActivity(mContext, bean.getHouseId());
        });
    }

    private void initRecycleView() {
        mCooperations = new ArrayList<>();
        mDealerCooperationAdapter = new DealerCooperationAdapter(mContext, mCooperations);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        cooperationList.setLayoutManager(layoutManager);
        cooperationList.setAdapter(mDealerCooperationAdapter);

    }

    private void getData(){
        if (isRefresh){
            mPage = 1;
        }else {
            // Load-more after page 3 requests page 4; a refresh always goes back to page 1.
            mPage++;
        }
        showLoadingDialog();
        // Requests page mPage with mPageSize items; the first argument is passed as given.
        Observable observable = ApiUtils.getApi().getAppointAttractInvestList(1, mPage, mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CooperationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CooperationBean>> data) {
                // Only one of refresh or load-more is running, so both indicators are stopped
                // without checking which.
                cooperationRefresh.finishLoadMore();
                cooperationRefresh.finishRefresh();
                dismissLoadingDialog();

                List<CooperationBean> cooperations = data.getData();
                if (isRefresh){
                    // Only a refresh drops old rows, so load-more results are appended after the
                    // rows already shown.
                    mCooperations.clear();
                }
                // A null or empty page adds nothing, so a refresh that returns nothing leaves the
                // list empty and the empty view appears.
                if (cooperations != null && cooperations.size() > 0){
                    mCooperations.addAll(cooperations);
                }

                setNullDataView();
                mDealerCooperationAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                cooperationRefresh.finishLoadMore();
                cooperationRefresh.finishRefresh();
                ToastUtils.showShort(message);
                if (!isRefresh){
                    // Undoes the increment from getData, so a failed load of page 4 leaves mPage
                    // at 3 and the next load-more asks for page 4 again.
                    mPage--;
                }
                setNullDataView();
            }
        },"", lifecycleSubject, false,true);
    }

    private void setNullDataView(){
        // Visibility follows the list size alone, so the empty view stays hidden after a failed
        // request if earlier rows are still shown.
        if (mCooperations.size() <= 0){
            mNullDataView.setVisibility(View.VISIBLE);
        }else {
            mNullDataView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void initEvent() {
        tv_titlename.setText("合作过");
    }
}
