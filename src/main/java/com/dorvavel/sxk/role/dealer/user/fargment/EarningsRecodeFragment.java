/*
 * Shows the dealer's commission records in a pull-to-refresh list. Refresh resets to page 1 and
 * replaces the rows; load-more advances the page and appends. Both go through getCommAmountDetail,
 * whose callback updates mDataBeans, notifies the adapter and uses the server's page count to
 * decide whether more can load. The adapter wraps mDataBeans itself, so that list is changed in
 * place and never reassigned.
 */
package com.dorvavel.sxk.role.dealer.user.fargment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.CommissionDataSource;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.role.dealer.user.adapter.EarningsRecodeAdapter;
import com.dorvavel.sxk.role.dealer.user.bean.EarningsRecodeBean;
import com.dorvavel.sxk.until.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of commission records, 20 rows per request; the first page loads when the view is
 * made.
 */
public class EarningsRecodeFragment extends BaseFragment {

    private SmartRefreshLayout srfRefresh;
    private View nullView;
    private EarningsRecodeAdapter mEarningsRecodeAdapter;
    private List<EarningsRecodeBean> mDataBeans = new ArrayList<>();
    /**
     * This is the 1-based page of the latest request. It is rolled back on a failed load-more, so
     * it matches what has actually loaded.
     */
    private int page = 1;

    @Override
    public View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_list, null);
        srfRefresh = view.findViewById(R.id.srfRefresh);
        nullView = view.findViewById(R.id.nullView);
        RecyclerView rvList = view.findViewById(R.id.rvList);
        mEarningsRecodeAdapter = new EarningsRecodeAdapter(mDataBeans);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(mEarningsRecodeAdapter);
        rvList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        return view;
    }

    @Override
    protected void initData() {
        // Both gestures share one loader and differ only in the isRefresh flag.
        srfRefresh.setOnRefreshListener(refreshLayout -> getCommAmountDetail(true));
        srfRefresh.setOnLoadMoreListener(refreshLayout -> getCommAmountDetail(false));
        getCommAmountDetail(true);
    }

    private void getCommAmountDetail(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // The page is advanced before the request is sent. If it fails, the error branch
            // undoes this, so the next load-more asks for the same page again.
            page++;
        }
        CommissionDataSource.getCommAmountTotal(page, 20, lifecycleSubject, mContext, new DataSourceCallBack<StatusCode<List<EarningsRecodeBean>>>() {
            @Override
            public void success(StatusCode<List<EarningsRecodeBean>> code) {
                if (isRefresh) {
                    // Rows are cleared only after a successful refresh, so a failed refresh leaves
                    // the old rows on screen.
                    mDataBeans.clear();
                }
                // A null data list adds nothing, but the page still counts as loaded.
                if (code.getData() != null) {
                    mDataBeans.addAll(code.getData());
                }
                mEarningsRecodeAdapter.notifyDataSetChanged();
                // For example, with contentpage 3, loading page 3 gives 3 >= 3 and turns load-more
                // off; a later refresh sets it again from page 1.
                srfRefresh.setNoMoreData(page >= code.getContentpage());
                finishRefresh();
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShort(msg);
                if (!isRefresh) {
                    // Only load-more changed the page; refresh always resets it to 1, so it needs
                    // no rollback.
                    page--;
                }
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        srfRefresh.finishLoadMore();
        srfRefresh.finishRefresh();
        // Both spinners are stopped whichever one ran. The empty view shows whenever no rows
        // remain, including after a failed first load.
        nullView.setVisibility(mDataBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
