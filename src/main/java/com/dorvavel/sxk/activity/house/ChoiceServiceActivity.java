/*
 * Lists the distributor service types for one house and lets the user either pick a type to bid on
 * or handle the refund of a bid, depending on the mode passed in the launching intent. initData
 * reads the house id, mode and property user id from the intent, starts the matching network load
 * and attaches the adapter to listdata. initEvent then installs a click handler for that same
 * mode. Both loaders refill listdata in place and notify the shared adapter, so the adapter and
 * the click handlers read the same list. In bid mode a valid choice leads to ContractActivity; in
 * refund mode a tap either confirms the refund on the server and reloads, or opens
 * RefundNoticeActivity.
 */
package com.dorvavel.sxk.activity.house;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvavel.sxk.R;
import com.dorvavel.sxk.activity.pay.RefundNoticeActivity;
import com.dorvavel.sxk.adpater.ChoiceServiceAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.DistributorBean;
import com.dorvavel.sxk.bean.LoginUser;
import com.dorvavel.sxk.bean.StatusCode;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceServiceActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_service)
    RecyclerView recyclerview_service;
    @BindView(R.id.ojbk_btn)
    Button ojbk_btn;
    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;
    /**
     * Built in initData with either the refund mode or the default one; its chosen index
     * (GetChoiceIndex) supplies the row used when moving on to the contract.
     */
    ChoiceServiceAdpater madpater;
    /**
     * Single list instance shared with the adapter; loaders clear and refill it instead of
     * replacing it, so the adapter keeps pointing at current data.
     */
    List<DistributorBean> listdata = new ArrayList<>();
    /**
     * house_id comes from the "intent_data" extra; mPropertyUserId stays null when the screen was
     * opened through startactivity, which does not put it.
     */
    String mPropertyUserId,house_id = "";
    private boolean tonext=true;
    /**
     * Read from "intent_type"; -1 when the extra is absent, and any value other than REFUND gives
     * the bidding behaviour.
     */
    private int ke_type=0;
    /**
     * Same key string as the one ContractActivity declares for the property user id.
     */
    private static final String TYPE_PROPERTY_USER_ID="type_property_user_id";
    @Override
    protected void initView() {
        setContentView(R.layout.activity_choiceservice);
    }

    @Override
    protected void initData() {
        super.initData();
        house_id = getIntent().getStringExtra("intent_data");
        ke_type = getIntent().getIntExtra("intent_type",-1);
        // Only refund mode gets a title; bidding mode clears it.
        if(ke_type==REFUND){
            tv_titlename.setText("退款");
        }else {
            tv_titlename.setText("");
        }
        mPropertyUserId = getIntent().getStringExtra(TYPE_PROPERTY_USER_ID);
        // With no house id no request is sent and the list stays empty; this if has no braces, so
        // only the inner if/else depends on it, while the adapter setup below runs in every case.
        if (!TextUtils.isEmpty(house_id))
            if(ke_type==REFUND){
                getRefundInfo();
            }else {
                getBuildingDistributorType();
            }
        // Both loaders call notifyDataSetChanged on madpater, so it has to be assigned before a
        // response arrives; the three-argument constructor switches it to refund rows.
        if(ke_type==REFUND){
            madpater = new ChoiceServiceAdpater(mContext,listdata,REFUND);
        }else {
            madpater = new ChoiceServiceAdpater(mContext,listdata);
        }
        recyclerview_service.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_service.setItemAnimator(new DefaultItemAnimator());
        recyclerview_service.setAdapter(madpater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The mode is checked once, so the handler matches the adapter variant chosen in initData.
        if(ke_type==REFUND){
            madpater.setListOnclickLister((view, position) -> {
                DistributorBean info = listdata.get(position);
                // Each bidding status maps to one action: 1 confirms the refund; 2, 3, 5 and 6
                // show a notice; 4 and 7 show a notice with the server's reason; any other value
                // does nothing. For example, status 4 opens RefundNoticeActivity with getReason().
                int biddStatus = info.getBiddStatus();
                if(biddStatus ==1){
                    requestConfirmRefund(info.getAttractBiddingId());
                }
                if(biddStatus==2||biddStatus==3||biddStatus==5){
                    RefundNoticeActivity.startActivity(mContext, biddStatus);
                }
                if(biddStatus==4||biddStatus==7){
                    RefundNoticeActivity.startActivity(mContext, biddStatus, info.getReason());
                }
                if(biddStatus==6){
                    RefundNoticeActivity.startActivity(mContext, biddStatus);
                }
            });
        }else {
            madpater.setListOnclickLister((view, position) -> {
                // Only rows whose project type is 0 can be chosen; type 1 means the user has
                // already bid and gets a toast, and other types are ignored.
                if (listdata.size() > 0 && listdata.get(position).getGetProjectType() == 0) {
                        try {
                            // The distributor size arrives as a string: "3" passes, "0" shows the
                            // sold-out toast, and a non-numeric value throws
                            // NumberFormatException, which the catch below only prints, so the tap
                            // has no visible effect.
                            if (Integer.parseInt(listdata.get(position).getDistributorSize()) > 0) {
                                LoginUser user = BaseApplication.getmUser();
                                // Users of type 0 go straight to the contract; anyone else,
                                // including a null user, first has the dealer VIP count checked,
                                // proceeds only on success and otherwise sees the error message.
                                if (user != null && user.getType() == 0) {
                                    // The contract gets the house id, the distributor id and
                                    // earnest money of the adapter's chosen row, and the property
                                    // user id, which ContractActivity passes on to the payment
                                    // screen.
                                    ContractActivity.startactivity(mContext, house_id, listdata.get(madpater.GetChoiceIndex()).getDistributorId(),mPropertyUserId, listdata.get(madpater.GetChoiceIndex()).getEarnestmoney());
                                } else {
                                    DealerDataSource.checkDealerVipCount("1", new DataSourceCallBack<Integer>() {
                                        @Override
                                        public void success(Integer response) {
                                            ContractActivity.startactivity(mContext, house_id, listdata.get(madpater.GetChoiceIndex()).getDistributorId(), mPropertyUserId, listdata.get(madpater.GetChoiceIndex()).getEarnestmoney());
                                        }

                                        @Override
                                        public void error(String errorMsg) {
                                            ToastUtils.showShort(errorMsg);
                                        }
                                    }, lifecycleSubject, mContext);

                                }
                            } else {
                                ToastUtils.showShort("此类型已竞标完毕!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (listdata.get(position).getGetProjectType() == 1) {
                        ToastUtils.showShort("此类型您已竞标!");
                    }
            });
        }

    }

    /**
     * 确认退款
     * @param attractBiddingId 招标id
     */
    private void requestConfirmRefund(String attractBiddingId){
        // Sends the bidding id as the only body field; on success the whole refund list is
        // reloaded so the tapped row shows its new status, while a failure just closes the loading
        // dialog.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("attractBiddingId", attractBiddingId);
        Observable observable = ApiUtils.getApi().ConfirmRefund(map).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> Object) {
                dismissLoadingDialog();
                getRefundInfo();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 退款流程
     */
    private void getRefundInfo(){
        // Loads refund rows for the house alone, without a user id; a failure closes the dialog
        // without the toast that getBuildingDistributorType shows.
        showLoadingDialog();
        Observable observable = ApiUtils.getApi().GetBiddingDistributorTypes(house_id).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorBean>> listStatusCode) {
                dismissLoadingDialog();
                // Cleared first so a reload never keeps stale rows; null or empty data leaves the
                // list empty and shows the empty-state layout instead.
                listdata.clear();
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    lin_nulldata.setVisibility(View.GONE);
                    listdata.addAll(listStatusCode.getData());
                } else {
                    lin_nulldata.setVisibility(View.VISIBLE);
                }
                // Called in both branches so the adapter drops rows it showed before; after a
                // confirmed refund, for example, the list is rebuilt from the new response.
                madpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }
    private void getBuildingDistributorType(){
        // Loads the biddable types for this house and the logged-in user; the response is handled
        // as in getRefundInfo, but a failure also shows the error text.
        showLoadingDialog();
        // The user id is read from BaseApplication.getmUser() here, so a logged-in user is needed
        // before this request.
        Observable observable = ApiUtils.getApi().BuildingDistributorType(house_id, BaseApplication.getmUser().getUserId()).compose(RxHelper.getObservableTransformer()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<DistributorBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<DistributorBean>> listStatusCode) {
                dismissLoadingDialog();
                listdata.clear();
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    lin_nulldata.setVisibility(View.GONE);
                    listdata.addAll(listStatusCode.getData());
                } else {
                    lin_nulldata.setVisibility(View.VISIBLE);
                }
                madpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Opens the screen without a property user id; requestcode is only stored as the mode extra,
     * and since startActivity is used no result comes back.
     */
    public static void startactivity(Context mActivity, String data, int requestcode ) {
        Intent intent = new Intent(mActivity, ChoiceServiceActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", requestcode);
        mActivity.startActivity(intent);
    }
    /**
     * Same as startactivity but also passes the property user id that bidding mode forwards to
     * ContractActivity.
     */
    public static void startActivity(Context mActivity, String data, String propertyUserId, int requestcode){
        Intent intent = new Intent(mActivity, ChoiceServiceActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", requestcode);
        intent.putExtra(TYPE_PROPERTY_USER_ID,propertyUserId);
        mActivity.startActivity(intent);
    }

    /**
     * Compared against ke_type and passed to the adapter; any other mode value selects bidding.
     */
    public static final int REFUND=0x1111;
}
