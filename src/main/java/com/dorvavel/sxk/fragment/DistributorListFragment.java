/*
 * Shows one page of companies for the distributor category passed in the fragment arguments, with
 * pull-to-refresh and load-more paging. Every request goes through getData, which builds the query
 * from the category, an optional city id and the current coordinates. Coordinates and city arrive
 * as GetLocationEvent on the default EventBus, so the fragment registers in initData and
 * unregisters in onDestroy; each event reloads from page one.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.adpater.DistributorListAdpater;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DistributorTypeBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.GetLocationEvent;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributorListFragment extends BaseFragment {

    @BindView(R.id.recyclerview_orderlist)
    RecyclerView recyclerview_orderlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;
    private DistributorListAdpater madpater;
    /**
     * Set by the first city event and never cleared, so later refreshes and load-mores keep
     * filtering by that city even after a coordinate event.
     */
    private String cityId;
    /**
     * Fallback position, used until a coordinate event arrives.
     */
    private double lng = 120.272671;
    private double lat = 30.320345;
    /**
     * Page last requested; reset to 1 by a refresh.
     */
    private int page = 1;
    private List<DistributorlistBean> listdata = new ArrayList<>();
    private DistributorTypeBean data = null;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_distributorlist, null);
    }

    @Override
    protected void initData() {
        super.initData();

        // The arguments must hold a DistributorTypeBean under this key before initData runs.
        data = (DistributorTypeBean) getArguments().getSerializable("intent_data");
// Pairs with the unregister in onDestroy; events posted before this line are not delivered to this
// fragment.
EventBus.getDefault().register(this);
        madpater = new DistributorListAdpater(mContext, listdata);
        recyclerview_orderlist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_orderlist.setItemAnimator(new DefaultItemAnimator());
        recyclerview_orderlist.setAdapter(madpater);
        lin_nulldata.setVisibility(View.GONE);
        recyclerview_orderlist.setVisibility(View.VISIBLE);
        getData(false);
        initevent();
    }

    void initevent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(cityId)) {
                    getData(true);
                } else {
                    getData(true, cityId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(cityId)) {
                    getData(false);
                } else {
                    getData(false, cityId);
                }
            }
        });

        madpater.setListOnclicklister((v, position) -> {
            DisrButorDetailActivity.startactivity(mContext,listdata.get(position));
        });

    }


    private void getData(boolean ispage) {
        getData(ispage, null);
    }

    private void getData(boolean ispage, String city) {

        // Load-more advances the page counter and anything else restarts at 1. A failed load-more
        // steps it back in _onError: page 3 goes to 4, the request fails, the counter returns to
        // 3, and the next load-more asks for page 4 again.
        if (ispage) {
            page++;
        } else {
            page = 1;
        }
        Map map = new HashMap();
        if (data != null) {
            map.put("type", data.getType());
            // Only server categories (type 3) send companyCategoryId; the fixed tabs send just
            // their type.
            if (data.getType() == 3) {
                map.put("companyCategoryId", "" + data.getValue());
            }
        }
        if (!TextUtils.isEmpty(city)) {
            // Every double quote is stripped when the id starts or ends with one, so an id
            // received as "12" with its quotes is sent as 12.
            if (city.startsWith("\"") || city.endsWith("\"")){
                city=city.replaceAll("\"","");
            }
            map.put("cityId", "" + city);
        }
        // Coordinates go out on every request, whether or not a city filter is present.
        map.put("Longitude", lng);
        map.put("Latitude", lat);
        map.put("page", page);
        Log.e("qwert", map.toString());
        Observable observable = ApiUtils.getApi().GetCompanyList(map).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorlistBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorlistBean>> listStatusCode) {
                Log.e("DistributorListFragment", new Gson().toJson(listStatusCode.getData()));
                // Both indicators are finished, whichever one started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A refresh replaces the list and a load-more appends to it; an empty or null page
                // appends nothing, but the adapter is still notified.
                if (!ispage) {
                    listdata.clear();
                }

                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata.addAll(listStatusCode.getData());
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
                if (ispage) {
                    page--;
                }
            }
        }, "",lifecycleSubject,false,true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(GetLocationEvent locationBean) {
        if (locationBean != null) {
            // An empty city marks a coordinate event: the position is updated and page one is
            // reloaded without a city, while cityId keeps any earlier value for later refreshes.
            if (TextUtils.isEmpty(locationBean.getCity())) {
                lat = locationBean.getLat();
                lng = locationBean.getLng();
                getData(false);
            } else {
                cityId=locationBean.getCity();
                getData(false, locationBean.getCity());
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
