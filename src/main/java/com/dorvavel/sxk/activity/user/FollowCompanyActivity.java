/*
 * Shows the user's followed companies as a paged list that supports pull-to-refresh and load-more.
 * initData attaches the refresh listeners and builds the adapter before the first fetch. Every
 * fetch goes through getFollowData, which moves the shared page counter mPage and then merges the
 * result into mData, the same list the adapter draws. Tapping a row opens DisrButorDetailActivity
 * for that entry.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.adpater.DistributorListAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:我的关注
 */
public class FollowCompanyActivity extends BaseActivity {

    @BindView(R.id.followRefresh)
    SmartRefreshLayout followRefresh;
    @BindView(R.id.followRecyclerView)
    RecyclerView followRecyclerView;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    /**
     * The adapter holds mData itself, so the list is cleared and refilled in place and never
     * replaced with a new object.
     */
    private DistributorListAdpater mDistributorListAdpater;
    private List<DistributorlistBean> mData;
    /**
     * mPage is the 1-based page last requested; mPageNumber is the page size sent with every
     * request.
     */
    private int mPage = 1, mPageNumber = 20;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_follow_company);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("我的关注");
        initRefresh();
        // Must run before getFollowData, because the response handler writes into mData and
        // notifies the adapter.
        initRecyclerView();
        getFollowData(true);
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mDistributorListAdpater = new DistributorListAdpater(mContext, mData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        followRecyclerView.setLayoutManager(manager);
        followRecyclerView.setAdapter(mDistributorListAdpater);
        mDistributorListAdpater.setListOnclicklister((imgeUrl, position) -> {
            // position indexes mData directly, which relies on the adapter showing mData in the
            // same order.
            DisrButorDetailActivity.startactivity(mContext, mData.get(position));
        });

    }

    private void initRefresh() {
        followRefresh.setOnLoadMoreListener(refresh -> getFollowData(false));
        followRefresh.setOnRefreshListener(refresh -> getFollowData(true));
    }

    @OnClick(R.id.image_return_back)
    public void finish(View view) {
        // Calls the no-argument Activity.finish(), not this overload, so it closes the screen and
        // does not recurse.
        finish();
    }

    private void getFollowData(boolean isRefresh) {
        // A refresh resets to page 1, and a load-more advances the page (for example from 2 to 3)
        // before the request is built.
        mPage = !isRefresh ? mPage + 1 : 1;
        Observable<StatusCode<List<DistributorlistBean>>> observable = ApiUtils.getApi().GetUserFollowCompany(2, mPage, mPageNumber)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorlistBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorlistBean>> t) {
                followRefresh.finishLoadMore();
                followRefresh.finishRefresh();
                // The old rows are cleared only once a refresh succeeds, so a failed refresh
                // leaves them visible. An empty or null page adds nothing, but mPage keeps its
                // advanced value.
                if (isRefresh) mData.clear();
                if (t.getData() != null && t.getData().size() > 0) {
                    mData.addAll(t.getData());
                }
                mDistributorListAdpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the load-more advance so the next attempt asks for the same page: page 2
                // is loaded, load-more moves to 3, the failure returns it to 2.
                if (!isRefresh) mPage--;
                followRefresh.finishLoadMore();
                followRefresh.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FollowCompanyActivity.class));
    }
}
