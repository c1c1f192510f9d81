/*
 * Searches designers by name and keeps a saved search history. The history is read from SPUtils as
 * JSON at start, drawn as tappable chips in a flow layout, and saved again after each search or
 * clear. Tapping find or a chip stores the query in the mdata field, hides the history panel and
 * loads page 1. Pull-to-refresh and load-more then reuse mdata with the page counter. Results land
 * in designerItemBeans, which the adapter shows directly, and finishRefreshAndLoadMore swaps
 * between the list and the empty-state view. Clearing the input returns to the history panel.
 */
package com.dorvavel.sxk.role.designer.index;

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
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.DesignerItemBean;
import com.dorvavel.sxk.bean.FindSaveBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.custom.view.XCFlowLayout;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.index.adapter.DesignerListAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FindDesignerActivity extends BaseActivity {
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerview_history;
    @BindView(R.id.lin_history)
    LinearLayout lin_history;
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

    private DesignerListAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<DesignerItemBean> designerItemBeans;
    /**
     * Query of the last search started by finadtata. Refresh and load-more do nothing while it is
     * empty.
     */
    String mdata;
    /**
     * 1-based number of the results page last requested. pagesize is also the threshold used to
     * detect the last page.
     */
    int page = 1;
    int pagesize = 20;

    /**
     * Search history. It is replaced by the saved JSON in initData when one exists; otherwise it
     * stays a new FindSaveBean.
     */
    private FindSaveBean data = new FindSaveBean();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findhouse);
    }

    @Override
    protected void initData() {
        super.initData();
        // This local mdata only holds the stored JSON; the mdata field is not touched here.
        String mdata = SPUtils.getInstance().getString("save_history_designer");
        if (!TextUtils.isEmpty(mdata)) {
            data = new Gson().fromJson(mdata, FindSaveBean.class);
        }


        designerItemBeans = new ArrayList<>();
        adapter = new DesignerListAdapter(designerItemBeans);
        recyclerview_history.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_history.setItemAnimator(new DefaultItemAnimator());
        //分割线
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.mContext.getDrawable(R.drawable.divider));
        recyclerview_history.addItemDecoration(decoration);
        recyclerview_history.setAdapter(adapter);
        // Draws chips for the saved history, so they show before any search is made.
        addHistorydata(data.getList_history());

        TextView nullDataHint = nulldata.findViewById(R.id.nullDataHint);
        nullDataHint.setText("暂无信息~");

        edi_inputdata.setHint("请输入设计师名称");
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
                // A non-empty field only reveals the clear icon; results change only when find is
                // pressed.
                if (!TextUtils.isEmpty(edi_inputdata.getText().toString())) {
                    image_delete.setVisibility(View.VISIBLE);

                } else {
                    // An empty field hides the results and the empty-state view and brings back
                    // the history chips. This branch is also reached through the clear icon, which
                    // sets the text to "".
                    nulldata.setVisibility(View.GONE);
                    image_delete.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    lin_history.setVisibility(View.VISIBLE);
                    edi_inputdata.setHint("请输入设计师名称");
                    addHistorydata(data.getList_history());
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it; if that request fails,
                // _onError steps the page back.
                if (!TextUtils.isEmpty(mdata)) {
                    page++;
                    getDesignerList(mdata, "", "", "", "", page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(mdata)) {
                    // Refresh restarts at page 1, whose response clears the list before adding
                    // results.
                    page = 1;
                    getDesignerList(mdata, "", "", "", "", page);
                }
            }
        });

        adapter.setListOnClickListener((view, position) -> {
            Intent intent = new Intent(mContext, DesignerDetailActivity.class);
            // position indexes designerItemBeans, the same list the adapter displays, so it names
            // the tapped designer.
            intent.putExtra("designerId", designerItemBeans.get(position).getUserId());
            startActivity(intent);
        });
    }

    /**
     * 返回
     */
    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * 查找
     */
    @OnClick(R.id.tv_find)
    public void finadtata() {
        // The query is kept in the mdata field so later refresh and load-more requests reuse it.
        mdata = edi_inputdata.getText().toString();
        if (!TextUtils.isEmpty(mdata)) {
            // The history is saved right after being updated, before the request is sent, so it
            // persists whatever the request's outcome.
            data.AddHistory_Hose(mdata);
            //存储查找的历史记录
            SPUtils.getInstance().put("save_history_designer", new Gson().toJson(data));
            //设置搜索历史显示隐藏
            lin_history.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Resetting page means a later load-more continues from page 2.
            page = 1;
            getDesignerList(mdata, "", "", "", "", 1);
        }

    }

    /**
     * 添加历史记录数据
     * @param list
     */
    private void addHistorydata(List<String> list) {
        // One MarginLayoutParams instance is shared by every chip. The margins are raw pixels: 10
        // on the sides and 5 above and below.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;
        // Old chips are removed first, so each call redraws the whole list instead of appending.
        xcflowlayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_history, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            // A chip tap copies its text into the field and runs finadtata, which searches and
            // records the term in history again.
            tv_content.setOnClickListener(view1 -> {
                String mdata = ((TextView) view1).getText().toString();
                edi_inputdata.setText(mdata);
                finadtata();

            });
            tv_content.setText(list.get(i));
            xcflowlayout.addView(view, layoutParams);
        }

    }

    /**
     * 获取设计师列表
     * @param mdata
     * @param page
     */
    private void getDesignerList(String mdata, String s, String s1, String s2, String s3, int page) {
        // s through s3 are passed as empty strings by every caller here; page and pagesize drive
        // the paging.
        Observable observable = ApiUtils.getApi().getDesignerList(mdata,s, s1, s2, s3,page,pagesize).
                compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DesignerItemBean>>() {

            @Override
            protected void _onNext(StatusCode<List<DesignerItemBean>> stringStatusCode) {
                // page here is this request's parameter, not the field. A page-1 response
                // therefore clears old results and re-enables load-more even if the field has
                // moved on.
                if (page == 1) {
                    designerItemBeans.clear();
                    refreshLayout.setNoMoreData(false);
                }

                if (stringStatusCode.getData() != null)
                    designerItemBeans.addAll(stringStatusCode.getData());
                adapter.notifyDataSetChanged();

                // A null or short page marks the end. For example, with pagesize 20, a response of
                // 15 items stops further load-more.
                if (stringStatusCode.getData() == null || stringStatusCode.getData().size() < pagesize)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                finishRefreshAndLoadMore();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
                // Only a failed load-more rolls back, and only if no other request has changed the
                // field since. A failed page 3 resets the field to 2, so the next load-more asks
                // for page 3 again.
                if (page > 1 && FindDesignerActivity.this.page == page) {
                    FindDesignerActivity.this.page--;
                }
                finishRefreshAndLoadMore();
            }
        }, "",lifecycleSubject,false,true);
    }

    /**
     * 完成下拉刷新和上拉加载
     */
    private void finishRefreshAndLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();


        // Shows the empty-state view instead of the list when no designer is loaded.
        if (designerItemBeans.size() > 0) {
            nulldata.setVisibility(View.GONE);
            recyclerview_history.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.VISIBLE);
            recyclerview_history.setVisibility(View.GONE);
        }
    }

    /**
     * 删除输入框的数据
     */
    @OnClick(R.id.image_delete)
    public void deleteInputdata() {
        // Setting empty text fires the text watcher's empty branch, which restores the history
        // view.
        edi_inputdata.setText("");

    }

    @OnClick(R.id.image_deletehisory)
    public void deletehistory() {
        // Redraws the chips from the in-memory history and saves the cleared history.
        data.RemoviceHistory();
        SPUtils.getInstance().put("save_history_designer", new Gson().toJson(data));
        addHistorydata(data.getList_history());

    }

    /**
     * Starts the search screen with an intent that carries no extras.
     */
    public static void satrtactivity(Context context) {
        Intent intent = new Intent(context, FindDesignerActivity.class);
        context.startActivity(intent);

    }
}
