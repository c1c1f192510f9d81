/*
 * Shows a paged list of profit history records from the server, with pull-to-refresh and
 * load-more. initData reads the list type from the arguments, gives the adapter the shared
 * listdata, installs the refresh listeners and starts the first load. Every load goes through
 * getdataList, which moves the page counter, picks the commission or cash-out endpoint by index,
 * and on success either replaces or extends listdata before telling the adapter to redraw. On
 * failure it stops the spinners, shows the message and rolls a load-more page back.
 */
package com.dorvavel.sxk.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.MyBalanceHistoryAdpater;
import com.dorvavel.sxk.base.BaseFragment;
import com.dorvavel.sxk.bean.ProfitHistoryBean;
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

public class BalanceFragment extends BaseFragment {
    @BindView(R.id.recyclerview_orderlist)
    RecyclerView recyclerview_myprojrct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Same list instance the adapter is given, so it is changed in place and never reassigned.
     */
    List<ProfitHistoryBean> listdata = new ArrayList<>();
    private MyBalanceHistoryAdpater madpater;
    /**
     * One-based page of the last request; refresh resets it to 1 and load-more advances it.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Chooses the endpoint: 0 means commission records, any other value means cash-out records.
     */
    private int index=0;

    @Override
    public View initView(Context context) {
        return  LayoutInflater.from(mContext).inflate(R.layout.fragment_orderlist,null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Arguments must be set or this call throws; a missing key gives -1, which falls through
        // to the cash-out list.
        index = getArguments().getInt("intent_type" , -1);
        madpater = new MyBalanceHistoryAdpater(mContext , listdata,index);
        recyclerview_myprojrct.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_myprojrct.setItemAnimator(new DefaultItemAnimator());
        recyclerview_myprojrct.setAdapter(madpater);
        intevent();
        getdataList(false);
    }

    private void intevent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getdataList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdataList(false);
            }
        });
    }

    /**
     * type true means load the next page, false means refresh from the first page.
     */
    private void getdataList(boolean type) {

        // The page moves before the request so the call uses the new value, e.g. page 2 becomes 3
        // on load-more.
        if (type){
            page++;
        }else {
            page = 1 ;
        }
        Observable apilist = null ;
        if (index==0){
            apilist = ApiUtils.getApi().GetCommissionList(page,pagesize).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
            }).subscribeOn(AndroidSchedulers.mainThread());

        }else {
            apilist = ApiUtils.getApi().GetCashOutRecordList(page, pagesize).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
            }).subscribeOn(AndroidSchedulers.mainThread());
        }

        HttpUtil.getInstance().toSubscribe(apilist, new ProgressSubscriber<List<ProfitHistoryBean>>(mContext){
            @Override
            protected void _onNext(StatusCode<List<ProfitHistoryBean>> listStatusCode) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Only a refresh drops old rows; load-more appends, so an empty page leaves the
                // list as it was.
                if (!type){
                    listdata.clear();
                }
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata.addAll(listStatusCode.getData());
                }
                madpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                // Undo the advance so the next load-more retries the same page: a failed request
                // for page 3 returns the counter to 2.
                if (type){
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);


            }
        },"",lifecycleSubject , false , true);
    }
}
