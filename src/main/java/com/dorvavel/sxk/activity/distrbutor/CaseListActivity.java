/*
 * Shows a paged list of cases and opens a detail screen when a row is tapped. The screen reads a
 * company id and a list type from the intent and passes both to the adapter and to every request.
 * getdata fetches one page, turns the untyped payload into HouseBean items (type 1) or
 * ExternalDealerExampleBean items (any other type), and either replaces or extends the shared
 * listdata. Pull-to-refresh reloads page 1 and pull-up loads the next page. The click handler's
 * casts depend on the same list type.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.adpater.CaseLisdataAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.ExternalDealerExampleBean;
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

public class CaseListActivity extends BaseActivity {

    /**
     * Id read from the "intent_data" extra and sent with every list request, together with the
     * list type and page.
     */
    String companyid = "";


    /**
     * Page number sent to the server. getdata sets it to 1 on refresh and raises it by one on
     * load-more, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Read from "intent_type". A value of 1 makes rows HouseBean items; any other value, including
     * the default -1 when the extra is absent, makes them ExternalDealerExampleBean items.
     */
    private int mgetdata_type = -1;
    @BindView(R.id.recyclerview_caselist)
    RecyclerView recyclerview_caselist;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CaseLisdataAdpater madpater;
    /**
     * Shared with the adapter by reference, so edits here appear after notifyDataSetChanged. It
     * holds items of a single bean type, chosen by mgetdata_type.
     */
    private List<Object> listdata = new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_caselist);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("案例");
        companyid = getIntent().getStringExtra("intent_data");
        mgetdata_type = getIntent().getIntExtra("intent_type",-1);
        madpater =new CaseLisdataAdpater(mContext,listdata,mgetdata_type);
        recyclerview_caselist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_caselist.setItemAnimator(new DefaultItemAnimator());
        recyclerview_caselist.setAdapter(madpater);
        // The first load goes through the refresh path, so page starts at 1 and the list starts
        // empty.
        getdata(false);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Uses madpater created in initData, so initData must already have run. Each cast must
        // match the bean type getdata parsed for the same mgetdata_type, or it throws
        // ClassCastException.
        madpater.setLisrOnClickLister((view, position) -> {
            if (mgetdata_type==1){
                HouseDetailActivity.startActivity(mContext,((HouseBean)listdata.get(position)).getHouseId());
            }else {
                CaseListDetailActivity.startactivity(mContext, ((ExternalDealerExampleBean)listdata.get(position)).getId());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getdata(true);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata(false);
            }
        });
    }
    /**
     * 获取数据
     * @param type true 加载下一页，false 从第一页刷新
     */
    private void getdata(boolean type) {
        // For example, after page 3 has loaded, a load-more requests page 4, while a refresh goes
        // back to page 1 whatever page was shown.
        if(type){
            page++;
        }else {
            page=1;
        }
        Observable observable  = ApiUtils.getApi().GetExampleList(mgetdata_type,companyid,page)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> t) {
                Log.e("GetExampleList:",new Gson().toJson(t.getData()));
                // Both indicators are finished, whichever gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only a refresh empties the list; a load-more appends the new page after the rows
                // already shown.
                if (!type) {
                    listdata.clear();
                }
                if (t.getData()!=null){
                    // The payload arrives untyped, so it is written back to JSON and each array
                    // element is parsed into the bean the list type needs. getAsJsonArray throws
                    // if the payload is not a JSON array.
                    String jsonarray = new Gson().toJson(t.getData());
                    JsonArray arry =new JsonParser().parse(jsonarray).getAsJsonArray();
                    if (mgetdata_type==1){
                        Gson gson = new Gson();
                        List<HouseBean> mlistdata = new ArrayList<>();
                        for (JsonElement user : arry) {
                            HouseBean userBean = gson.fromJson(user, HouseBean.class);
                            mlistdata.add(userBean);
                        }
                        listdata.addAll(mlistdata);
                    }else {
                        Gson gson = new Gson();
                        List<ExternalDealerExampleBean> mlistdata = new ArrayList<>();
                        for (JsonElement user : arry) {
                            ExternalDealerExampleBean userBean = gson.fromJson(user, ExternalDealerExampleBean.class);
                            mlistdata.add(userBean);
                        }
                        listdata.addAll(mlistdata);
                    }
                }
                // This runs even when the data is null, so a refresh that returns no data leaves
                // an empty list on screen.
                madpater.notifyDataSetChanged();
            }
            @Override
            protected void _onError(String message) {
                // Undoes the increment from getdata so the next load-more asks for the same page.
                // For example, page 4 fails, page drops back to 3, and the next pull-up requests 4
                // again.
                if (type) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }


    /**
     * The extra keys must match those read in initData. Here type selects the bean type and the
     * detail screen used on tap.
     */
    public static void startactivity(Context context, String id ,int type) {
        Intent activity = new Intent(context, CaseListActivity.class);
        activity.putExtra("intent_data",id );
        activity.putExtra("intent_type",type );
        context.startActivity(activity);
    }
}
