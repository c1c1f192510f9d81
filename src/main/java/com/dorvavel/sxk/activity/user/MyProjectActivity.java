/*
 * Shows a paged list of houses for the current user and opens a house's detail screen when a row
 * is tapped. The user's type, read once in initData, picks one of two fetchers for the first load
 * and for every later refresh or load-more: getPropertyproject for type 99, which sends the user's
 * company id, and getMyproject otherwise. Both fetchers share page, listdata and the adapter and
 * follow the same rules. A refresh resets page to 1 and replaces the rows, a load-more advances
 * page and appends, and a failed load-more steps page back.
 */
package com.dorvavel.sxk.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.adpater.MyProjectAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.HouseBean;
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

public class MyProjectActivity extends BaseActivity {

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_myprojrct)
    RecyclerView recyclerview_myprojrct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_data)
    LinearLayout lin_data;

    /**
     * page is the last page requested and is shared by both fetchers; pagesize is sent only by
     * getMyproject.
     */
    private int page = 1, pagesize = 20;
    private MyProjectAdpater madpater;
    /**
     * Never reassigned, so the list the adapter was built with is the one the fetchers clear and
     * fill.
     */
    private List<HouseBean> listdata = new ArrayList<>();
    /**
     * Stays -1 until initData reads it from BaseApplication's user; every gesture compares it with
     * 99 to choose a fetcher.
     */
    private int mUserType = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_myproject);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("我的项目");
        madpater = new MyProjectAdpater(mContext, listdata);
        recyclerview_myprojrct.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_myprojrct.setItemAnimator(new DefaultItemAnimator());
        recyclerview_myprojrct.setAdapter(madpater);
        // getmUser() has to return a user here, or getType() throws before any list loads.
        mUserType = BaseApplication.getmUser().getType();
        if (mUserType == 99) {
            getPropertyproject(false);
        } else {
            getMyproject(false);
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // madpater exists only after initData, so initData has to run before initEvent; position
        // indexes listdata, the list the adapter shows.
        madpater.setListOnclicklister((view, position) -> {
            HouseDetailActivity.startActivity(mContext, listdata.get(position).getHouseId(), 275);
        });
        // Each gesture checks mUserType again, so it uses the same request as the first load.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mUserType == 99) {
                    getPropertyproject(true);
                } else {
                    getMyproject(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mUserType == 99) {
                    getPropertyproject(false);
                } else {
                    getMyproject(false);
                }
            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    //获取列表数据
    private void getMyproject(boolean istrue) {
        // istrue selects load-more. Example: after the first load page is 1; a load-more requests
        // page 2; a refresh goes back to page 1 and clears listdata before adding the response.
        if (istrue) {
            page++;
        } else {
            page = 1;
        }
        // Closed in both callbacks, so the dialog ends whether the request succeeds or fails.
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().BuildingList(0.0, 0.0, 1, 1, page, pagesize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HouseBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> data) {
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rows are cleared only on refresh and only once the response arrives, so the old
                // list stays visible while the request runs.
                if (!istrue) {
                    listdata.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    listdata.addAll(data.getData());
                    lin_data.setVisibility(View.GONE);
                    recyclerview_myprojrct.setVisibility(View.VISIBLE);
                } else {
                    // An empty load-more page leaves the existing rows and visibility untouched;
                    // an empty first page shows lin_data.
                    if (!istrue) {
                        recyclerview_myprojrct.setVisibility(View.GONE);
                        lin_data.setVisibility(View.VISIBLE);
                    }
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On failure, the rows and view visibility stay as they were; only the loading
                // state ends, a load-more page step is undone and a toast is shown.
                if (istrue) {
                    page--;
                }
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false,true);
    }


    //获取物业公司的项目列表数据
    private void getPropertyproject(boolean istrue) {
        // Same paging as getMyproject, but this request carries only the company id and the page,
        // with no page size.
        if (istrue) {
            page++;
        } else {
            page = 1;
        }
        showLoadingDialog();
        // The company id is read from the current user on every call, not kept in a field.
        Observable observable = ApiUtils.getApi().GetPropertyAttractInvestList(BaseApplication.getmUser().getCompanyID(), page)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HouseBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> data) {
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (!istrue) {
                    listdata.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    listdata.addAll(data.getData());
                    lin_data.setVisibility(View.GONE);
                    recyclerview_myprojrct.setVisibility(View.VISIBLE);
                } else {
                    if (!istrue) {
                        recyclerview_myprojrct.setVisibility(View.GONE);
                        lin_data.setVisibility(View.VISIBLE);
                    }
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Undoes the load-more step so a retry asks for the same page; a failed request
                // for page 4 leaves page at 3.
                if (istrue) {
                    page--;
                }
                // Unlike the success path, a failure keeps the rows and view visibility as they
                // were.
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false,true);
    }

    @OnClick({R.id.image_return_back})
    public void returnbackactivity() {
        finish();
    }

    /**
     * Puts no extras on the intent; the screen takes everything it needs from BaseApplication's
     * user.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, MyProjectActivity.class);
        context.startActivity(intent);
    }
}
