/*
 * Shows one of the user's followed lists in a pull-to-refresh RecyclerView, with the list chosen
 * by the "intent_type" argument. initData reads that argument into position and builds the
 * matching adapter, then initevent wires refresh, load-more and row clicks. onResume and the
 * refresh callbacks dispatch on position to one loader. Each loader sets the shared page counter
 * and requests pagesize items. On success it clears the backing list for a first page, appends the
 * data and notifies the adapter; on failure it ends both indicators and toasts the error text.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.distrbutor.DisrButorDetailActivity;
import com.dorvavel.sxk.activity.house.HouseDetailActivity;
import com.dorvavel.sxk.activity.house.ShareHouseDetailActivity;
import com.dorvavel.sxk.adpater.DistributorListAdpater;
import com.dorvavel.sxk.adpater.MyFollowListAdpater;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.DesignerItemBean;
import com.dorvavel.sxk.bean.DistributorlistBean;
import com.dorvavel.sxk.bean.GoodsBean;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.StoreListBean;
import com.dorvavel.sxk.bean.TemplateRoomListBean;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.index.adapter.DesignerListAdapter;
import com.dorvavel.sxk.role.designer.index.DesignerDetailActivity;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyFollowFragment extends BaseFragment {
    @BindView(R.id.recyclerview_orderlist)
    RecyclerView recyclerview_orderlist;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Used only on the designer branch, when position is above 1 and the user's type is 2.
     */
    private DesignerListAdapter adapter;
    private List<DesignerItemBean> designerItemBeans;

    /**
     * One page counter shared by every loader; the tab in position decides which loader moves it,
     * resetting it to 1 for a first page or stepping it by one for the next.
     */
    private int page = 1;
    private int pagesize = 20;

    /**
     * Holds Object because tab 0 fills it with HouseBean and tab 1 with TemplateRoomListBean; the
     * click handler casts elements back according to the tab.
     */
    private List<Object> datalist=new ArrayList<>();
    private MyFollowListAdpater madpater;
    private DistributorListAdpater mDistributorListAdpater;

    /**
     * Backs the distributor adapter, which is built when the designer branch does not apply.
     */
    private List<DistributorlistBean> mData;

    /**
     * Tab index from the arguments, not a row index; the click lambdas declare their own position
     * parameter, which shadows this field inside them.
     */
    private int position;


    @Override
    public View initView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.fragment_orderlist, null);
        return convertView;
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments() returns null when no arguments were set, so the fragment must be created
        // with a Bundle; the -1 default covers only a missing key.
        position=getArguments().getInt("intent_type", -1);
        // The test also admits -1, so a missing argument still builds the follow adapter, but no
        // loader case matches -1 and nothing is fetched.
        if(position<=1) {
            madpater = new MyFollowListAdpater(mContext, datalist, position);
            recyclerview_orderlist.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerview_orderlist.setItemAnimator(new DefaultItemAnimator());
            recyclerview_orderlist.setAdapter(madpater);
        }else if (BaseApplication.getmUser().getType() == 2){
            designerItemBeans = new ArrayList<>();
            adapter = new DesignerListAdapter(designerItemBeans);
            recyclerview_orderlist.setAdapter(adapter);
            recyclerview_orderlist.setLayoutManager(new LinearLayoutManager(mContext));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider));
            recyclerview_orderlist.addItemDecoration(dividerItemDecoration);
            // Here position is the clicked row, so the designerId comes from that row of
            // designerItemBeans.
            adapter.setListOnClickListener((convertView, position) ->
                    startActivity(new Intent(mContext,DesignerDetailActivity.class)
            .putExtra("designerId",designerItemBeans.get(position).getUserId()))
            );
        }else{
            mData=new ArrayList<>();
            mDistributorListAdpater=new DistributorListAdpater(mContext,mData);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview_orderlist.setLayoutManager(mLayoutManager);
            recyclerview_orderlist.setAdapter(mDistributorListAdpater);
            // The row index picks the bean from mData that is passed to the detail screen.
            mDistributorListAdpater.setListOnclicklister((convertView, position) ->
                    DisrButorDetailActivity.startactivity(mContext,mData.get(position)));
        }
        // Must run after the adapter setup above, because initevent attaches a listener to
        // madpater.
        initevent();
    }

    void initevent(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // The boolean flags differ between loaders: house and share-house loaders take true
               // for load-more, while designer and company loaders take true for refresh, so a
               // refresh passes false to tabs 0 and 1 and true to tab 2.
               switch (position){
                   case 0:
                       getHouseListData(false);
                       break;
                   case 1:
                       getFOllowListdatasharehouse(false);
                       break;
                   case 2:
                       if (BaseApplication.getmUser().getType() == 2)
                           getDesignerList(true);
                       else
                        getFollowData(true);
                       break;
               }

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Mirrors onRefresh with each flag inverted, so every loader steps page forward
                // instead of resetting it.
                switch (position){
                    case 0:
                        getHouseListData(true);
                        break;
                    case 1:
                        getFOllowListdatasharehouse(true);
                        break;
                    case 2:
                        if (BaseApplication.getmUser().getType() == 2)
                            getDesignerList(false);
                        else
                            getFollowData(false);

                        break;
                }

            }
        });
        // madpater is only created when position is 1 or below, so the guard keeps this from
        // touching a null adapter.
        if(position<=1){
            madpater.setListOnclicklister((convertView, position)->{
                // this.position selects the tab, while the bare position is the tapped row.
                switch (this.position){
                    case 0:
                        // The cast holds because on tab 0 only getHouseListData fills datalist.
                        HouseBean bean = (HouseBean) datalist.get(position);
                        HouseDetailActivity.startActivity(mContext,bean.getHouseId());
                        break;
                    case 1:
                        TemplateRoomListBean bean1= (TemplateRoomListBean) datalist.get(position);
                        ShareHouseDetailActivity.startactivity(mContext,bean1.getTemplateRoomId());
                        break;
                }
            });
        }
    }

    /**
     * Loads followed companies into mData; isRefresh true fetches page 1, false fetches the next
     * page.
     */
    private void getFollowData(boolean isRefresh) {

        if(isRefresh){
            page=1;
        }else{
            page++;
        };
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().GetUserFollowCompany(2,page,pagesize)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> { // RxRetrofit 中加了一层LifeCycle，这里不处理也没有关系
                        })
                        .subscribeOn(AndroidSchedulers.mainThread()),
                new ProgressSubscriber<List<DistributorlistBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<DistributorlistBean>> listStatusCode) {
                        // Both indicators are finished because the callback does not track which
                        // gesture started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Clearing only on refresh lets load-more pages append after the rows
                        // already shown.
                        if(isRefresh)
                            mData.clear();
                        // Null or empty data leaves the list as it was, but the adapter is still
                        // notified.
                        if (listStatusCode.getData() != null&&listStatusCode.getData().size()>0) {
                            mData.addAll(listStatusCode.getData());
                        }
                        mDistributorListAdpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String type) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Rolls back the failed step: a load-more from page 3 asks for page 4,
                        // fails, and page returns to 3, so the next load-more asks for 4 again.
                        if(!isRefresh)
                            page--;
                        ToastUtils.showShort(type);
                    }
                }, "", lifecycleSubject, false, true);

    }

    /**
     * Loads share-house entries into datalist; type true fetches the next page, false resets to
     * page 1.
     */
    private void getFOllowListdatasharehouse(boolean type){
        if(type){
            page++;
        }else
            page=1;
        // Copied because _onError declares a String parameter also named type, which hides the
        // boolean inside that method.
        final boolean isLoadMore = type;
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().BuildingAttractPrototypeList(1,page,pagesize)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> { // RxRetrofit 中加了一层LifeCycle，这里不处理也没有关系
                        })
                        .subscribeOn(AndroidSchedulers.mainThread()),
                new ProgressSubscriber<List<TemplateRoomListBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<TemplateRoomListBean>> listStatusCode) {
                        // Logs the returned list as JSON through Gson.
                        Log.e("装修进度：",new Gson().toJson(listStatusCode.getData()));
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // The boolean type is still visible here; false means a first page, so
                        // earlier rows are dropped.
                        if(!type)
                            datalist.clear();
                        if (listStatusCode.getData() != null&&listStatusCode.getData().size()>0) {
                            datalist.addAll(listStatusCode.getData());
                        }
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String type) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(isLoadMore)
                            page--;
                        ToastUtils.showShort(type);
                    }
                }, "", lifecycleSubject, false, true);
    }
    /**
     * Loads followed designers; isRefresh true fetches page 1, false fetches the next page.
     */
    private void getDesignerList(boolean isRefresh) {
        if(isRefresh)
            page = 1;
        else
            page++;
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().getFllowDesigner(page,pagesize)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> { // RxRetrofit 中加了一层LifeCycle，这里不处理也没有关系
                        })
                        .subscribeOn(AndroidSchedulers.mainThread()),
                new ProgressSubscriber<List<DesignerItemBean>>() {
                    @Override
                    protected void _onNext(StatusCode<List<DesignerItemBean>> listStatusCode) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(isRefresh)
                            designerItemBeans.clear();
                        // Unlike the other loaders, an empty list is also passed to addAll, which
                        // adds nothing.
                        if (listStatusCode.getData() != null) {
                            designerItemBeans.addAll(listStatusCode.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String type) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Same rollback as the company loader, so a failed load-more can be
                        // repeated for the same page.
                        if(!isRefresh)
                            page--;
                        ToastUtils.showLong(type);

                    }
                }, "", lifecycleSubject, false, true);

    }
    /**
     * Loads GoodsBean items into datalist; type true fetches the next page, false resets to page 1
     * and clears the list on success.
     */
    private void getFollowListforGoods(boolean type){
        if(type){
            page++;
        }else
            page=1;
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().GetUserFollowList(page,pagesize)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> { // RxRetrofit 中加了一层LifeCycle，这里不处理也没有关系
                        })
                        .subscribeOn(AndroidSchedulers.mainThread()),
                new ProgressSubscriber<List<GoodsBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<GoodsBean>> listStatusCode) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(!type)
                            datalist.clear();
                        if (listStatusCode.getData() != null&&listStatusCode.getData().size()>0) {
                            datalist.addAll(listStatusCode.getData());
                        }
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String type) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(type);
                    }
                }, "", lifecycleSubject, false, true);

    }

    /**
     * Loads StoreListBean items into datalist, with the same page rule as the goods loader: true
     * appends the next page, false restarts at page 1.
     */
    private void getFollowListForStore(boolean type) {

        if(type){
            page++;
        }else
            page=1;
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().GetStoreFollowList(page,pagesize)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> { // RxRetrofit 中加了一层LifeCycle，这里不处理也没有关系
                        })
                        .subscribeOn(AndroidSchedulers.mainThread()),
                new ProgressSubscriber<List<StoreListBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<StoreListBean>> listStatusCode) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(!type)
                            datalist.clear();
                        if (listStatusCode.getData() != null&&listStatusCode.getData().size()>0) {
                            datalist.addAll(listStatusCode.getData());
                        }
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String type) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(type);

                    }
                }, "", lifecycleSubject, false, true);

    }
    /**
     * Loads houses for tab 0, passing the coordinates held in HouseFragment's static lat and lng
     * with the page request.
     */
    private void getHouseListData(boolean type) {
        if(type){
            page++;
        }else
            page=1;
        // Needed for the same reason as in the share-house loader: the error callback's String
        // parameter named type hides the boolean.
        final boolean isLoadMore = type;
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().BuildingList2(HouseFragment.lat,HouseFragment.lng,1,3,page,pagesize)
                        .compose(RxHelper.getObservableTransformer())
                        .doOnSubscribe(disposable -> { // RxRetrofit 中加了一层LifeCycle，这里不处理也没有关系
                        })
                        .subscribeOn(AndroidSchedulers.mainThread()),
                new ProgressSubscriber<List<HouseBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<List<HouseBean>> listStatusCode) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if(!type)
                            datalist.clear();
                        if (listStatusCode.getData() != null&&listStatusCode.getData().size()>0) {
                            datalist.addAll(listStatusCode.getData());
                        }
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String type) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Only a load-more has advanced page, so only then is it stepped back; a
                        // failed refresh keeps page at 1.
                        if(isLoadMore)
                            page--;
                        ToastUtils.showShort(type);

                    }
                }, "", lifecycleSubject, false, true);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, so the list is fetched on first
        // display and refreshed on return from a detail screen; the flags match onRefresh.
        switch (position){
            case 0:
                getHouseListData(false);
                break;
            case 1:
                getFOllowListdatasharehouse(false);
                break;
            case 2:
                if (BaseApplication.getmUser().getType() == 2)
                    getDesignerList(true);
                else
                    getFollowData(true);

                break;
        }

    }

}
