/*
 * Shows a pageable list of HouseBean buildings fetched from buildingListForSelect, filtered by the
 * property and building ids read from the launching intent, and lets the user pick one.
 * Pull-to-refresh restarts at page 1 while load-more advances mPage, and each response either
 * replaces or extends mHouseBeans before the adapter is notified. Tapping a row goes through
 * checkDealerVip, which hands a closure to RightControlAspect.controlAround. If the advice
 * proceeds, checkDealerVipAround asks DealerDataSource for the VIP count, and the callback opens
 * the chosen house's detail screen.
 */
package com.dorvavel.sxk.role.dealer.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.aopintercept.RightControlAspect;
import com.dorvavel.sxk.aopintercept.annotation.RightControl;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.datasource.DealerDataSource;
import com.dorvavel.sxk.fragment.HouseFragment;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.chat.adapter.BidBuildingAdapter;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选择楼盘
 */
public class BidBuildingActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startActivity and initData; both sides must use these same
     * constants.
     */
    private static final String PROPERTY_ID="property_id";
    private static final String BUILDING_ID="building_id";
    private String mPropertyId;
    private String mBuildingId;

    @BindView(R.id.bidBuildList)
    RecyclerView bidBuildList;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.nullView)
    View nullView;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    /**
     * Backing list shared with BidBuildingAdapter; the VIP success callback also reads it through
     * package access.
     */
    List<HouseBean> mHouseBeans;
    private BidBuildingAdapter mAdapter;
    /**
     * 1-based page index; getNetData moves it before each request and rolls it back when a
     * load-more fails.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bid_building);
    }

    /**
     * mAdapter is created here and initEvent dereferences it, so this must run before initEvent.
     */
    @Override
    protected void initData() {
        tv_titlename.setText("选择楼盘");
        Intent intent = getIntent();
        // A missing intent leaves both ids null, and they are still sent to the API as null.
        if (intent != null) {
            mPropertyId =intent.getStringExtra(PROPERTY_ID);
            mBuildingId = intent.getStringExtra(BUILDING_ID);
        }
        mHouseBeans = new ArrayList<>();
        // The flag is true only when a building id extra was passed; startActivity(context, id,
        // null) yields false.
        mAdapter = new BidBuildingAdapter(mContext, mHouseBeans,mBuildingId!=null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bidBuildList.setAdapter(mAdapter);
        bidBuildList.setLayoutManager(layoutManager);
        // The first load is a refresh, so it requests page 1.
        getNetData(true);
    }

    @Override
    protected void initEvent() {
        refreshView.setOnRefreshListener(refreshLayout -> getNetData(true));
        refreshView.setOnLoadMoreListener(refreshLayout -> getNetData(false));
        // The click only starts the VIP check; navigation happens later in BidBuildingActivity$1,
        // once the check succeeds.
        mAdapter.setLisrOnClickLister((view, postion) -> {
            checkDealerVip(postion);
        });
    }

    @OnClick(R.id.image_return_back)
    public void back(View view) {
        finish();
    }
    // 经 RightControl 切面校验经销商会员后再执行
    private static JoinPoint.StaticPart checkDealerVipJoinPoint = null;

    static {
        // The static join point for the execution of checkDealerVip is built once at class load
        // and reused by every call.
        Factory factory = new Factory("BidBuildingActivity.java", BidBuildingActivity.class);
        checkDealerVipJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "checkDealerVip", "com.dorvavel.sxk.role.dealer.chat.BidBuildingActivity", "int", "position", "", "void"), 109);
    }

    @RightControl
    private void checkDealerVip(int postion) {
        try {
            // A fresh join point per call records this activity as both this and target, plus the
            // boxed position.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(checkDealerVipJoinPoint, this, this, Conversions.intObject(postion));
            RightControlAspect aspectOf = RightControlAspect.aspectOf();
            // The state array order, activity then boxed position then join point, is what
            // BidBuildingActivity$CheckDealerVipClosure.run reads back.
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = Conversions.intObject(postion);
            objArr[2] = linkClosureAndJoinPoint;
            // The body in checkDealerVipAround runs only if the aspect's around advice proceeds
            // through this closure.
            aspectOf.controlAround(new BidBuildingActivity$CheckDealerVipClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown by the advice, checked or not, propagates unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Holds the body of checkDealerVip. It is static and takes the activity explicitly, which is
     * how the closure calls it.
     */
    static final void checkDealerVipAround(BidBuildingActivity bidBuildingActivity, int postion, JoinPoint joinPoint) {

        // The count request is bound to the activity's lifecycleSubject, and its result goes to
        // BidBuildingActivity$1 with the tapped position.
        DealerDataSource.checkDealerVipCount("2", new BidBuildingActivity$1(bidBuildingActivity, postion),
                bidBuildingActivity.lifecycleSubject, bidBuildingActivity.mContext);
    }

    private void getNetData(boolean isRefresh) {
         // Example: after page 2 has loaded, load-more sets mPage to 3; if that request fails,
         // mPage returns to 2, so the next load-more asks for page 3 again.
         if (isRefresh) {
            mPage = 1;
        } else {
            mPage += 1;
        }
        // Both the success and the error path dismiss this dialog.
        showLoadingDialog();
        // HouseFragment.lat and lng are static values read at the moment of the request.
        Observable<StatusCode<List<HouseBean>>> observable = ApiUtils.getApi()
                .buildingListForSelect(mPropertyId,mBuildingId,mPage, mPageSize,
                        HouseFragment.lat, HouseFragment.lng)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(o -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HouseBean>>() {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> s) {
                dismissLoadingDialog();
                clearRefreshAndLoadMore();
                // Only code 1 counts as success; any other code shows its message and undoes a
                // load-more page increment.
                if (s.getCode() == 1) {
                    List<HouseBean> data = s.getData();

                    // A null data payload leaves the list and nullView unchanged, yet the adapter
                    // is still notified.
                    if (data != null) {
                        // A refresh replaces the list while load-more appends, so an empty later
                        // page leaves the existing rows in place.
                        if (isRefresh)
                            mHouseBeans.clear();
                        mHouseBeans.addAll(data);
                        // The empty view reflects the whole accumulated list, not just the latest
                        // page.
                        if(mHouseBeans.size()==0){
                            nullView.setVisibility(View.VISIBLE);
                        }else {
                            nullView.setVisibility(View.GONE);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(s.getMessage());
                    if (!isRefresh) {
                        mPage -= 1;
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
                // Network errors roll back the page the same way a failed status code does; a
                // failed refresh keeps page 1.
                if (!isRefresh) {
                    mPage -= 1;
                }
                clearRefreshAndLoadMore();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Both indicators are finished regardless of which gesture started the request.
     */
    private void clearRefreshAndLoadMore() {
        refreshView.finishRefresh(true);
        refreshView.finishLoadMore(true);
    }
    /**
     * Puts both ids under the shared keys; either may be null, and initData reads them back
     * unchanged.
     */
    public static void startActivity(Context context,String propertyId,String buildingId) {
        Intent intent = new Intent(context, BidBuildingActivity.class);
        intent.putExtra(PROPERTY_ID,propertyId);
        intent.putExtra(BUILDING_ID,buildingId);
        context.startActivity(intent);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the throwable leaves as it is and the
        // method never returns normally; the RuntimeException return type only lets callers write
        // throw rethrow(th).
        throw (T) thrown;
    }
}
