/*
 * Shows a paged list of ProfitHistoryBean records, fetched through
 * CommissionDataSource.getCashOutRecordList at 20 per page, in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh reloads from page 1 and replaces the rows, while load-more
 * asks for the next page and appends to it. Every response, success or error, ends both refresh
 * animations and shows or hides the empty placeholder from the current row count. The list, the
 * adapter and the page counter are shared state that the async callbacks update in place.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.ProfitHistoryBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.CommissionDataSource;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.role.dealer.user.adapter.WithdrawRecodeAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecodeFragment extends BaseFragment {

    @BindView(R.id.srfRefresh)
    SmartRefreshLayout srfRefresh;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.nullView)
    View nullView;

    private WithdrawRecodeAdapter mWithdrawRecodeAdapter;

    /**
     * The same list instance is handed to the adapter in initData, so it must be mutated in place
     * and never reassigned; notifyDataSetChanged then redraws from it.
     */
    private List<ProfitHistoryBean> mDataBeans = new ArrayList<>();

    /**
     * One-based number of the page most recently requested; it is reset or advanced before each
     * request and rolled back when a load-more fails.
     */
    private int page = 1;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_list, null);

    }

    @Override
    protected void initData() {
        // The adapter is set before any request starts, so the success callback's
        // notifyDataSetChanged always has an adapter to notify.
        mWithdrawRecodeAdapter = new WithdrawRecodeAdapter(mDataBeans);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mWithdrawRecodeAdapter);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        initEvent();
        // The first load is treated as a refresh, so it starts from page 1 with an empty list.
        getCashOutRecordList(true);
    }

    private void initEvent() {
        srfRefresh.setOnRefreshListener(refreshLayout -> {
            getCashOutRecordList(true);
        });
        srfRefresh.setOnLoadMoreListener(refreshLayout -> {
            getCashOutRecordList(false);
        });
    }

    /**
     * The page is changed before the request goes out. For example, page 1 plus load-more requests
     * page 2, and if that fails, error sets it back to 1 so the next load-more asks for page 2
     * again.
     */
    private void getCashOutRecordList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        CommissionDataSource.getCashOutRecordList(page, 20, lifecycleSubject, mContext, new DataSourceCallBack<StatusCode<List<ProfitHistoryBean>>>() {
            @Override
            public void success(StatusCode<List<ProfitHistoryBean>> code) {
                // A null or empty result leaves the rows untouched, including on refresh, so the
                // old rows stay on screen.
                if (code.getData() != null && code.getData().size() > 0) {
                    if (isRefresh) {
                        mDataBeans.clear();
                    }
                    mDataBeans.addAll(code.getData());
                    mWithdrawRecodeAdapter.notifyDataSetChanged();
                }
                // The footer is driven by the server's getContentpage. With 3 pages, reaching page
                // 3 turns load-more off, while page 2 re-enables it.
                if (page >= code.getContentpage()) {
                    srfRefresh.setNoMoreData(true);
                } else {
                    srfRefresh.resetNoMoreData();
                }
                finishRefresh();
                setNullView();
            }

            @Override
            public void error(String msg) {
                // Only a load-more advanced the counter, so only a load-more rolls it back.
                if (!isRefresh) {
                    page--;
                }
                ToastUtils.showShort(msg);
                finishRefresh();
                setNullView();
            }
        });
    }

    private void setNullView() {
        if (mDataBeans.size() > 0) {
            nullView.setVisibility(View.GONE);
        } else {
            nullView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both finish calls are made because the callbacks do not track which gesture started the
     * request.
     */
    private void finishRefresh() {
        srfRefresh.finishLoadMore();
        srfRefresh.finishRefresh();
    }

}
