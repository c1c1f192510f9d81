/*
 * Runs the house search screen: it shows saved search terms as tappable chips, sends the submitted
 * term to GetAttractInvestList one page at a time, and lists the results with pull-to-refresh and
 * load-more. Four pieces of state are shared across the handlers: the history bean `data`, which
 * is persisted as JSON; `mdata`, the last submitted term; the page counter; and `listdata`, which
 * the adapter shows and the item-click handler indexes. initEvent attaches a listener to the
 * adapter that initData creates, so initData must run first. Submitting a term saves it to history
 * before the query starts, and clearing the input brings back the history panel.
 */
package com.dorvavel.sxk.activity.house;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.HouseAdpatter;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.FindSaveBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.XCFlowLayout;
import com.dorvavel.sxk.datasource.DataSourceCallBack;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FindHouseActivity extends BaseActivity {
    @BindView(R.id.lin_history)
    LinearLayout lin_history;
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerview_history;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edi_inputdata)
    EditText edi_inputdata;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.layout_xcflowlayout)
    XCFlowLayout xcflowlayout;
    @BindView(R.id.nulldata)
    View nulldata;
    //页码
    int page = 1;
    /**
     * Rows requested per page.
     */
    int pagesize = 20;
    //楼盘适配器
    private HouseAdpatter madpater;
    //楼盘集合数据
    List<HouseBean> listdata = new ArrayList<>();
    /**
     * Search history, replaced in initData by the stored copy when one exists, otherwise left as
     * an empty bean.
     */
    private FindSaveBean data = new FindSaveBean();
    //搜索的数据
    String mdata;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findhouse);
    }

    @Override
    protected void initData() {
        super.initData();
        // History is kept as JSON under the "history_hose" key. finadtata and deletehistory write
        // the same key, so all these places must change together.
        String history_house = SPUtils.getInstance().getString("history_hose");
        if (!TextUtils.isEmpty(history_house)) {
            data = new Gson().fromJson(history_house, FindSaveBean.class);
        }
        // The adapter is created here because initEvent registers its row-click listener.
        madpater = new HouseAdpatter(mContext, listdata);
        recyclerview_history.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_history.setItemAnimator(new DefaultItemAnimator());
        recyclerview_history.setAdapter(madpater);
        // Fills the flow layout with one chip per stored term so the history panel is populated on
        // open.
        addHistorydata(data.getList_history());
        TextView nullDataHint = nulldata.findViewById(R.id.nullDataHint);
        nullDataHint.setText("暂无信息~");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        edi_inputdata.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing text shows the clear button; emptying the field switches back from
                // results to history and rebuilds the chips, because the history may have gained a
                // term since they were last drawn.
                if (!TextUtils.isEmpty(edi_inputdata.getText().toString())) {
                    image_delete.setVisibility(View.VISIBLE);
                } else {
                    nulldata.setVisibility(View.GONE);
                    image_delete.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    lin_history.setVisibility(View.VISIBLE);
                    edi_inputdata.setHint("请输入楼盘或开发商名称");
                    addHistorydata(data.getList_history());
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both paging callbacks do nothing until a non-empty term has been submitted,
                // because finadtata can leave mdata as an empty string.
                if (!TextUtils.isEmpty(mdata))
                    findata(mdata, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(mdata))
                    findata(mdata, false);
            }
        });
        // The clicked position i indexes listdata, so it is only valid while listdata is the list
        // the rows were built from.
        madpater.setLisrOnClickLister((view, i) -> {
            // The detail screen opens only from the success callback; on error the returned
            // message is shown as a toast and nothing opens.
            DealerDataSource.checkDealerVipCount("2", new DataSourceCallBack<Integer>() {
                @Override
                public void success(Integer integer) {
                    HouseDetailActivity.startActivity(mContext, listdata.get(i).getBuildType(), listdata.get(i).getHouseId());
                }

                @Override
                public void error(String msg) {
                    ToastUtils.showShort(msg);
                }
            }, lifecycleSubject, mContext);
        });

    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.tv_find)
    public void finadtata() {
        // mdata is assigned before the empty check, so an empty submit still overwrites the
        // previous term, and the paging guards then stop working until a new term is entered.
        mdata = edi_inputdata.getText().toString();
        if (!TextUtils.isEmpty(mdata)) {
            // History is written to storage before the request is made, so a term is kept even if
            // the search fails.
            data.AddHistory_Hose(mdata);
            SPUtils.getInstance().put("history_hose", new Gson().toJson(data));
            lin_history.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // A new search always starts from page 1 and replaces the current rows.
            findata(mdata, false);
        }

    }

    /**
     * 添加搜索的历史数据
     */
    private void addHistorydata(List<String> stringliest) {
        // Margin values are raw pixels, and one params object is shared by all chips.
        ViewGroup.MarginLayoutParams params =
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        params.leftMargin = 10;
        params.rightMargin = 10;
        params.topMargin = 5;
        params.bottomMargin = 5;
        // Rebuilding starts from an empty layout, so repeated calls do not stack duplicate chips.
        xcflowlayout.removeAllViews();
        for (int i = 0; i < stringliest.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            TextView tv_content = inflate.findViewById(R.id.tv_content);
            // Tapping a chip copies its text into the input and submits it, which re-adds the term
            // to history and starts a page-1 search.
            tv_content.setOnClickListener(view -> {
                String content = ((TextView) view).getText().toString();
                edi_inputdata.setText(content);
                finadtata();
            });
            tv_content.setText(stringliest.get(i));
            xcflowlayout.addView(inflate, params);
        }
    }

    /**
     * isnext true advances the page for load-more; false resets to page 1 for a new search or
     * refresh.
     */
    private void findata(String content, boolean isnext) {
        if (isnext) page++;
        else page = 1;
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetAttractInvestList(content, page, pagesize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HouseBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> listStatusCode) {
                dismissLoadingDialog();
                // Both finish calls run whichever gesture triggered the request, ending its
                // spinner.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A refresh or new search replaces the rows, while load-more appends to them.
                if (!isnext) {
                    listdata.clear();
                }
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata.addAll(listStatusCode.getData());
                    nulldata.setVisibility(View.GONE);
                }
                if (listdata.size() > 0 && recyclerview_history.getVisibility() == View.GONE) {
                    recyclerview_history.setVisibility(View.VISIBLE);
                }
                // Results and the empty-state view are exclusive: a page-1 search with no data
                // clears the list and shows the empty view, but an empty load-more keeps the
                // existing rows and leaves the empty view hidden.
                if (listdata.size() == 0) {
                    nulldata.setVisibility(View.VISIBLE);
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Rolls back the load-more increment so the same page is requested next time; for
                // example, page 3 becomes 4 for the request and returns to 3 on failure. A failed
                // refresh leaves page at 1.
                if (isnext) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.image_delete)
    public void deleteInputdata() {
        // Clearing the text fires afterTextChanged, which performs the switch back to the history
        // view.
        edi_inputdata.setText("");
    }

    @OnClick(R.id.image_deletehisory)
    public void deletehistory() {
        // The in-memory history, the stored JSON and the chips are all cleared here.
        data.RemoviceHistory();
        SPUtils.getInstance().put("history_hose", new Gson().toJson(data));
        addHistorydata(data.getList_history());

    }

    /**
     * Static entry point that opens this screen with no extras.
     */
    public static void satrtactivity(Context context) {
        context.startActivity(new Intent(context, FindHouseActivity.class));
    }

}
