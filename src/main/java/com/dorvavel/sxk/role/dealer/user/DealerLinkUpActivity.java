/*
 * Lists users the dealer has chatted with, page by page, with pull-to-refresh reloading from page
 * 1 and load-more fetching the next page into the same list. initData sets the title and hint
 * texts, hides the empty view, builds the adapter over mLookPersons, sends the first request and
 * then attaches listeners. The isRefresh flag set by each listener decides the page number sent
 * and whether results replace or extend mLookPersons. Tapping a row opens property details for
 * that entry's company id.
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
import com.dorvavel.sxk.activity.property.PropertyDetailActivity;
import com.dorvavel.sxk.adpater.LookPersonListAdapter;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.LookPersonBean;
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

public class DealerLinkUpActivity extends BaseActivity {


    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.linkUpList)
    RecyclerView mLinkUpList;

    @BindView(R.id.linkUpRefresh)
    SmartRefreshLayout mLinkUpRefresh;
    @BindView(R.id.nullDataHint)
    TextView nullDataHint;
    @BindView(R.id.nullView)
    View nullView;

    private LookPersonListAdapter mLookPersonListAdapter;

    /**
     * Shared with the adapter from creation; only cleared or appended to, so row positions map
     * straight onto it.
     */
    private List<LookPersonBean> mLookPersons;

    private boolean isRefresh = true;
    private int mPage = 1;
    private int mPageSize = 20;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_link_up);
    }

    @Override
    protected void initData() {
        tv_titlename.setText("沟通过");
        nullDataHint.setText("没有沟通过的物业");
        nullView.setVisibility(View.GONE);
        initRecyclerView();
        // Calling this before initRefresh works because the adapter it updates already exists from
        // initRecyclerView, and its callbacks arrive after the listeners are set.
        getChatList();
        initRefresh();
    }

    private void initRefresh() {
        mLinkUpRefresh.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            getChatList();
                });
        mLinkUpRefresh.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            getChatList();
        });
        // Reads the company id from mLookPersons at the tapped position, which lines up with the
        // rows shown since every list change ends with notifyDataSetChanged.
        mLookPersonListAdapter.setListOnclickLister((view, position) -> PropertyDetailActivity.startActivity(mContext,mLookPersons.get(position).getCompanyId()));
    }

    private void initRecyclerView() {
        mLookPersons = new ArrayList<>();
        mLookPersonListAdapter = new LookPersonListAdapter(mContext, mLookPersons);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLinkUpList.setLayoutManager(layoutManager);
        mLinkUpList.setAdapter(mLookPersonListAdapter);
        mLookPersonListAdapter.setLookViewVisible(View.GONE);
    }
    
    private void getChatList(){
    	showLoadingDialog();

        if (isRefresh){
            mPage = 1;
        }else {
            // A refresh resets to page 1; load-more after page 2 asks for page 3.
            mPage++;
        }

        // Requests page mPage with mPageSize items; the first argument is passed as given.
        Observable observable = ApiUtils.getApi().getUserChatList(2,mPage,mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LookPersonBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<LookPersonBean>> data) {

                setRefreshFinish();
                dismissLoadingDialog();
                if (isRefresh){
                    // Clears only on refresh, so load-more pages are appended below existing rows.
                    mLookPersons.clear();
                }
                List<LookPersonBean> lookPersons = data.getData();
                if (lookPersons != null && lookPersons.size() > 0){
                    mLookPersons.addAll(lookPersons);
                    nullView.setVisibility(View.GONE);
                }else {
                    // An empty first page shows the empty view; an empty later page leaves
                    // existing rows and the view as they are.
                    if (isRefresh){
                        //显示空数据界面
                        nullView.setVisibility(View.VISIBLE);
                    } else {
                        // Rolls back the empty page, so after page 2 an empty page 3 resets mPage
                        // to 2 and the next load-more asks for page 3 again.
                        mPage--;
                    }
                }
                mLookPersonListAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                if (!isRefresh){
                    // Same rollback as an empty page, so a failed load-more is retried with the
                    // same page number; the empty view is not changed on error.
                    mPage--;
                }
                setRefreshFinish();
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        },"", lifecycleSubject, false,true);

    }

    /**
     * Stops both indicators since only one of them is active at a time.
     */
    private void setRefreshFinish(){
        mLinkUpRefresh.finishRefresh();
        mLinkUpRefresh.finishLoadMore();
    }


    @OnClick(R.id.image_return_back)
    public void back() {
        finish();
    }
}
