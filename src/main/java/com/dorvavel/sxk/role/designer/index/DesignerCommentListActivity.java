/*
 * Shows one designer's comments as a paged list with pull-to-refresh and load-more, and opens a
 * comment's detail screen on tap. initData reads designerId and loads the first page. Refresh
 * resets page to 1 and load-more increments it; both then call getAllCaseData. Its response either
 * replaces or extends caseList, which the adapter and the click handler share. On failure, the
 * page counter is rolled back so the same page can be retried. finishRefreshAndLoadMore ends both
 * loading states and shows the empty view whenever caseList is empty.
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
import com.dorvavel.sxk.role.designer.index.adapter.DesignerAllCommentAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DesignerCommentListActivity extends XBaseActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.nullView)
    View nullView;
    @BindView(R.id.tv_titlename)
    TextView tv_titleName;

    /**
     * page is 1-based. pageSize is both the request size and the end-of-data test: a page shorter
     * than 20 means no more pages exist.
     */
    private int page = 1, pageSize = 20;
    private String designerId;
    private DesignerAllCommentAdapter adapter;
    /**
     * The adapter is built over this list and refreshed with notifyDataSetChanged. The click
     * handler reads items from it by adapter position, so rows must stay in this list's order.
     */
    private List<DesignerDetailBean.DesignerEvaluateListBean> caseList;

    @Override
    protected void initView() {
        tv_titleName.setText("全部评论");
        caseList = new ArrayList<>();
        adapter = new DesignerAllCommentAdapter(caseList);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(mContext.getDrawable(R.drawable.divider));
        listView.addItemDecoration(decoration);
    }

    @Override
    protected void initEvent() {
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The counter is raised before the request, so _onError has to undo it if the load
            // fails.
            page++;
            getAllCaseData();
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            // With page at 1, the response clears the old rows instead of appending to them.
            page = 1;
            getAllCaseData();
        });
        adapter.setListener((view, position) -> {
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            // The adapter position indexes caseList directly, which holds because the adapter is
            // built over this list.
            intent.putExtra("commentId", caseList.get(position).getID());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        designerId = getIntent().getStringExtra("designerId");
        // The blocking dialog is shown only for the first load; refresh and load-more rely on the
        // layout's own indicators.
        showLoadingDialog();
        getAllCaseData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.view_list_view;
    }

    private void getAllCaseData() {
        Observable<StatusCode<List<DesignerDetailBean.DesignerEvaluateListBean>>> observable = ApiUtils.getApi()
                .getDesignerEvaluateList(designerId, page, pageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DesignerDetailBean.DesignerEvaluateListBean>>() {
            @Override
            protected void _onNext(StatusCode<List<DesignerDetailBean.DesignerEvaluateListBean>> result) {

                // The first page replaces all rows. It also re-enables load-more, which an earlier
                // short page may have switched off.
                if(page == 1){
                    caseList.clear();
                    refresh.setNoMoreData(false);
                }
                // A null data list adds nothing but is still treated as the end of the data below.
                if(result.getData() != null){
                    caseList.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
                // Example with 45 comments: pages return 20, 20 and 5 rows, and the third page (5
                // < 20) closes load-more. With exactly 40, a third request returns an empty page
                // before load-more closes.
                if(result.getData() == null || result.getData().size() < pageSize){
                    refresh.finishLoadMoreWithNoMoreData();
                }
                dismissLoadingDialog();
                finishRefreshAndLoadMore();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the increment so the next load-more asks for the same page again. A
                // failed page 1 keeps page at 1.
                if (page > 1) {
                    page--;
                }
                dismissLoadingDialog();
                ToastUtils.showLong(message);
                finishRefreshAndLoadMore();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void finishRefreshAndLoadMore() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // The empty view also appears after a failed first load, because caseList is still empty
        // then.
        nullView.setVisibility(caseList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.image_return_back})
    public void back(View view) {
        finish();
    }
}
