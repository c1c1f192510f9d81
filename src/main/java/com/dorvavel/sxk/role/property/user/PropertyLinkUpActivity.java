/*
 * Shows a paged list of LookPersonBean records fetched with getUserChatList, with pull-to-refresh,
 * load-more and a tap-through to a detail screen. initData fixes the order: the RecyclerView and
 * adapter are built first, page one is requested, and then the refresh, load-more and row-click
 * listeners are installed. The isRefresh flag and the mPage counter are shared by the listeners
 * and getChatList. A refresh resets to page 1 and replaces the rows, while a load-more moves to
 * the next page and appends to them. Each response or error stops the refresh indicators, hides
 * the loading dialog and updates the empty-state view.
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
import com.dorvavel.sxk.adpater.LookPersonListAdapter;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DistributorlistBean;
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

public class PropertyLinkUpActivity extends BaseActivity {

    @BindView(R.id.linkUpRefresh)
    SmartRefreshLayout mLinkUpRefresh;
    @BindView(R.id.linkUpList)
    RecyclerView mLinkUpList;
    private LookPersonListAdapter mLookPersonListAdapter;
    /**
     * Rows in display order. The click handler reads it by adapter position, so it must change
     * only in step with notifyDataSetChanged.
     */
    private List<LookPersonBean> mLookPersons;

    @BindView(R.id.nullDataHint)
    TextView nullDataHint;
    @BindView(R.id.nullView)
    View nullView;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_link_up);
    }
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @Override
    protected void initData() {
        tv_titlename.setText("沟通过");
        nullDataHint.setText("没有沟通过的经销商");
        nullView.setVisibility(View.GONE);
        // initRecyclerView must run first: getChatList's callback fills mLookPersons, and
        // initRefresh attaches the row listener to mLookPersonListAdapter, and both are null until
        // then.
        initRecyclerView();
        getChatList();
        initRefresh();
    }
    private void initRefresh() {
        mLinkUpRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Setting the flag to false before the call makes getChatList advance mPage and
            // append, not reset.
            isRefresh = false;
            getChatList();
        });

        mLinkUpRefresh.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            getChatList();
        });

        // The position indexes mLookPersons. The row's company id becomes the bean id and its user
        // id becomes the chat id.
        mLookPersonListAdapter.setListOnclickLister((view, position) -> {
            DistributorlistBean distributorlistBean = new DistributorlistBean();
            distributorlistBean.setId(mLookPersons.get(position).getCompanyId());
            distributorlistBean.setChatId(mLookPersons.get(position).getUserId());
            DisrButorDetailActivity.startactivity(mContext,distributorlistBean,2000);

        });
    }
    private void initRecyclerView() {
        mLookPersons = new ArrayList<>();
        mLookPersonListAdapter = new LookPersonListAdapter(mContext,mLookPersons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinkUpList.setLayoutManager(linearLayoutManager);
        mLinkUpList.setAdapter(mLookPersonListAdapter);
        mLookPersonListAdapter.setLookViewVisible(View.GONE);
    }
    /**
     * Starts true, so the first getChatList from initData requests page 1 as a refresh.
     */
    private boolean isRefresh = true;
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Works out the page from isRefresh before sending, so the flag must be set first. For
     * example, after pages 1 and 2 have loaded, a load-more turns mPage into 3 and requests 20
     * rows from page 3.
     */
    private void getChatList() {
        this.showLoadingDialog();
        if (isRefresh) {
            mPage = 1;
        }else {
            ++mPage;
        }
        Observable observable= ApiUtils.getApi().getUserChatList(2,mPage,mPageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<LookPersonBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<LookPersonBean>> listStatusCode) {
                setRefreshFinish();
                dismissLoadingDialog();
                // The old rows are cleared only when the response arrives, so they stay on screen
                // while a refresh is loading.
                if (isRefresh) {
                    mLookPersons.clear();
                }
                List<LookPersonBean> lookPersonBeans =listStatusCode.getData();
                // A null or empty page adds nothing. The empty hint appears only on a refresh; an
                // empty load-more leaves the existing rows and keeps the hint hidden.
                if (lookPersonBeans!=null&&lookPersonBeans.size()>0){
                    mLookPersons.addAll(lookPersonBeans);
                    nullView.setVisibility(View.GONE);
                }else {
                    if (isRefresh) {
                        nullView.setVisibility(View.VISIBLE);
                    }
                }
                mLookPersonListAdapter.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                setRefreshFinish();
                dismissLoadingDialog();
                ToastUtils.showShort(message);
                // Undoes the increment from a failed load-more. If page 3 fails, mPage returns to
                // 2, so the next load-more asks for page 3 again and does not skip it.
                if (!isRefresh) {
                    --mPage;
                }
            }
        }, "", lifecycleSubject,false,true);
    }

    /**
     * Both indicators are finished because the same callbacks serve refresh and load-more, and the
     * code does not track which one started the request.
     */
    private void setRefreshFinish() {
        mLinkUpRefresh.finishRefresh();
        mLinkUpRefresh.finishLoadMore();
    }

    @OnClick(R.id.image_return_back)public

    void back(){
        finish();
    }

}
