/*
 * Lists one designer's cases, chosen by the "designerId" extra, in a RecyclerView with
 * pull-to-refresh and load-more. page and caseList are the shared state: refresh resets page to 1,
 * load-more increments it, and getAllCaseData appends the returned page, clearing the list first
 * on page 1. A short or empty page turns off further loading, and a failure rolls page back.
 * Tapping a row opens CaseDetailActivity with that case's ID.
 */
package com.dorvavel.sxk.role.designer.index;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.XBaseActivity;
import com.dorvavel.sxk.bean.DesignerDetailBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.designer.index.adapter.DesignerAllCaseAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DesignerCaseListActivity extends XBaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.nullView)
    View nullView;
    @BindView(R.id.tv_titlename)
    TextView tv_titleName;

    /**
     * 1-based page number sent with each request. It changes before the request is made, not after
     * the response arrives.
     */
    private int page = 1;
    /**
     * A response with fewer items than this means the last page was reached.
     */
    private int pageSize = 20;

    private String designerId;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<DesignerDetailBean.DesignerExampleListBean> caseList;
    private DesignerAllCaseAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.view_list_view;
    }

    @Override
    protected void initView() {
        tv_titleName.setText("全部案例");
        caseList = new ArrayList<>();
        adapter = new DesignerAllCaseAdapter(caseList);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(mContext));//列表形式
        //分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider));
        listView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getAllCaseData();
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getAllCaseData();
        });
        adapter.setListener((view, position) -> {
            Intent intent = new Intent(mContext, CaseDetailActivity.class);
            // position indexes caseList directly, which holds because the adapter was built on
            // this same list.
            intent.putExtra("caseId", caseList.get(position).getID());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        designerId = getIntent().getStringExtra("designerId");
        // Only the first load shows the dialog. Refresh and load-more rely on the layout's own
        // indicators, though their callbacks still call dismissLoadingDialog.
        showLoadingDialog();
        getAllCaseData();
    }

    private void getAllCaseData() {
        Observable<StatusCode<List<DesignerDetailBean.DesignerExampleListBean>>> stringObservable = ApiUtils.getApi().getDesignerExampleList(designerId,page, pageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(stringObservable, new ProgressSubscriber<List<DesignerDetailBean.DesignerExampleListBean>>() {
            @Override
            protected void _onNext(StatusCode<List<DesignerDetailBean.DesignerExampleListBean>> holiday) {
                // Page 1 replaces the list and re-enables load-more, which an earlier short page
                // may have switched off.
                if(page == 1){
                    caseList.clear();
                    refresh.setNoMoreData(false);//使上拉加载具有可用状态
                }
                if (holiday.getData() != null) {
                    caseList.addAll(holiday.getData());
                }
                adapter.notifyDataSetChanged();
                // With pageSize 20, a response of 20 items leaves load-more on, while 7 items, an
                // empty list or null data marks the end.
                if(holiday.getData()==null || holiday.getData().size()<pageSize) {
                    refresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
                dismissLoadingDialog();
                finishRefreshAndLoadMore();
            }

            @Override
            protected void _onError(String error) {
                dismissLoadingDialog();
                ToastUtils.showLong(error);
                // Undoes the load-more increment so the next pull asks for the same page again;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                finishRefreshAndLoadMore();
            }
        }, "",  lifecycleSubject, false, true);
    }

    /**
     * Stops whichever indicator is running and shows nullView when the list is empty, for example
     * after a failed first load.
     */
    private void finishRefreshAndLoadMore() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        nullView.setVisibility(caseList.size()>0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }
}
