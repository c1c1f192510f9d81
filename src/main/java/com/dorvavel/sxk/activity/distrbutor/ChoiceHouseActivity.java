/*
 * Lets the user pick houses from a paged list, then either returns the picks to the caller or
 * sends them as an invitation. initData reads the launch extras, hands listdata to the adapter and
 * loads page 1. Pull-to-refresh and load-more both go through getChoiceHouseData, which refills or
 * appends listdata. On submit, the adapter's selection goes one of two ways by request code: codes
 * 1 to 1999 return it as a result, and any other code posts an invite, then sends one chat message
 * per house to mChatId and closes. The item click listener keeps the select-all box in step with
 * the selection.
 */
package com.dorvavel.sxk.activity.distrbutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.adpater.ChoiceHouseAdpater;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.HouseBean;
import com.dorvavel.sxk.bean.NewHousesBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.rong.message.BuildingMsg;
import com.dorvavel.sxk.until.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoiceHouseActivity extends BaseActivity {
    @BindView(R.id.check_box)
    CheckBox checkall;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.recyclerview_houslist)
    RecyclerView recyclerview_houslist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ChoiceHouseAdpater madpater;
    /**
     * Distributor id from the "intent_data" extra; it is sent only as "distributorId" in the
     * invite request, not in the list request.
     */
    private String mcompanyid = "";
    /**
     * Current list page: reset to 1 by a refresh, raised by one for each load-more and lowered
     * again when that load fails.
     */
    private int page = 1;
    /**
     * Passed to the adapter at construction and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<HouseBean> listdata = new ArrayList<>();
    /**
     * Taken from the "intent_type" extra, and -1 when started through startactivity. Codes 1 to
     * 1999 take the return-result path in submitdata; code 2000 also makes initData read the chat
     * id.
     */
    private int mRequestCode = -1;
    /**
     * Chat receiving the invite messages; it is read only when mRequestCode is 2000 and stays null
     * otherwise.
     */
    private String mChatId;

    @Override
    protected void initView() {
        setContentView(R.layout.actiivity_choicehouse);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("选择楼盘");
        mcompanyid = getIntent().getStringExtra("intent_data");
        mRequestCode = getIntent().getIntExtra("intent_type", -1);
        if (mRequestCode == 2000) {
            mChatId = getIntent().getStringExtra("chatId");
        }

        madpater = new ChoiceHouseAdpater(mContext, listdata);
        recyclerview_houslist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_houslist.setItemAnimator(new DefaultItemAnimator());
        recyclerview_houslist.setAdapter(madpater);
        // false starts the first load at page 1.
        getChoiceHouseData(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getChoiceHouseData(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                getChoiceHouseData(false);
            }
        });
        // After each item click, the box is ticked only when the selection count equals the loaded
        // count. For example, with 10 rows, 10 selected ticks it and 9 clears it.
        madpater.setLisrOnClickLister((view, position) -> {
            if (listdata.size() == madpater.getchoicedata().size()) {
                checkall.setChecked(true);
            } else {
                checkall.setChecked(false);
            }
        });
    }

    @OnClick(R.id.lin_check)
    public void choiceall() {
        // The box is flipped first and its new state is then pushed to the adapter, so every item
        // follows the box.
        checkall.setChecked(!checkall.isChecked());
        madpater.setAllCheck(checkall.isChecked());
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.btn_submitdata)
    public void submitdata() {
        List<String> list = new ArrayList<>();
        List<HouseBean> listhouse = madpater.getchoicedata();
        // Nothing selected skips to the toast below.
        if (listhouse.size() > 0) {
            for (int i = 0; i < listhouse.size(); i++) {
                list.add(listhouse.get(i).getHouseId());
            }
            // Codes 1 to 1999 hand the selection back to the caller. Code 2000, -1 and all other
            // values go to the server invite, which is the only path that uses the collected ids.
            if (mRequestCode > 0 && mRequestCode < 2000) {
                setResultIntentData();
            } else {
                submitdata(list);
            }

            return;
        }
        ToastUtils.showShort("请选择楼盘");
    }

    /**
     * true loads the next page and appends to the list; false restarts at page 1 and replaces the
     * list on success. page is advanced before the request, and _onError steps a load-more back.
     */
    private void getChoiceHouseData(boolean type) {
        if (type) {
            page++;
        } else {
            page = 1;
        }
        // The list is queried with the logged-in user's company id and with page already moved
        // above.
        Observable observable = ApiUtils.getApi().GetPropertyAttractInvestList(BaseApplication.getmUser().getCompanyID(), page)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HouseBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HouseBean>> result) {
                // Both finishers are called because one callback serves refresh and load-more
                // alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rows are replaced only on success, so a failed refresh keeps the old rows on
                // screen.
                if (!type) {
                    listdata.clear();
                    checkall.setChecked(false);
                }
                // A null or empty page leaves the list as it was. New rows arrive unselected, so
                // select-all is cleared.
                if (result.getData() != null && result.getData().size() > 0) {
                    listdata.addAll(result.getData());
                    checkall.setChecked(false);
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // Stepping back lets the next load-more retry the same page: if page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again. A failed refresh leaves
                // page at 1.
                if (type) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }


    /**
     * Posts the distributor id and the selected house ids as the "attractId" list. The loading
     * dialog stays up until either callback dismisses it.
     */
    private void submitdata(List<String> list) {
        showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("distributorId", mcompanyid);
        map.put("attractId", list);
        Observable observable = ApiUtils.getApi().PropertyInviteBids(map)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                dismissLoadingDialog();
                ToastUtils.showShort("已邀请");
                // Chat messages go out only after the server has accepted the invite.
                toSendMessage();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Rereads the adapter's selection, the same one used for the request. It queues one message
     * per house and finishes at once, without waiting for the sends to complete.
     */
    private void toSendMessage() {
        List<HouseBean> choiceList = madpater.getchoicedata();
        buildMessage(choiceList);
        finish();
    }

    /**
     * Each selected house becomes its own message. Its fields are copied into a NewHousesBean,
     * serialized to JSON as the BuildingMsg content, and addressed to mChatId as a private
     * conversation.
     */
    private void buildMessage(List<HouseBean> choiceList) {
        for (HouseBean bean : choiceList) {
            NewHousesBean model = new NewHousesBean();
            model.setHouseId(bean.getHouseId());
            model.setHouseApartmentContent(bean.getHouseApartmentContent());
            model.setHouseApartmentSize(bean.getHouseApartmentSize());
            model.setHouseImage(bean.getHouseImage());
            model.setHouselabel(bean.getHouselabel());
            model.setHouseDevelopers(bean.getHouseDevelopers());
            model.setHouseName(bean.getHouseName());
            model.setAreaname(bean.getAreaname());
            // The earnest money value is narrowed to int for the message model.
            model.setEarnestmoney((int) bean.getEarnestmoney());
            model.setProjectType(bean.getProjectType());
            model.setCityName(bean.getCityName());
            BuildingMsg buildingMsg = new BuildingMsg();
            String content = GsonUtils.toJson(model);
            buildingMsg.setContent(content);
            Message message = Message.obtain(mChatId, Conversation.ConversationType.PRIVATE, buildingMsg);
            SendMessage(message);
        }
    }


    private void SendMessage(Message myMessage) {
        // The second argument is the push content text and push data is null. The callbacks are
        // empty, so send results are neither reported nor retried.
        RongIM.getInstance().sendMessage(myMessage, "楼盘邀请", null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void setResultIntentData() {
        List<HouseBean> choiceList = madpater.getchoicedata();
        Intent intent = new Intent();
        // The cast requires the list from the adapter to be Serializable at runtime; the caller
        // reads it under "choice".
        intent.putExtra("choice", (Serializable) choiceList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * No request code is set, so mRequestCode stays -1 and submit takes the invite path.
     */
    public static void startactivity(Context mcontext, String CompanyID) {
        Intent intent = new Intent(mcontext, ChoiceHouseActivity.class);
        intent.putExtra("intent_data", CompanyID);
        mcontext.startActivity(intent);
    }

    public static void startActivityForResult(Context mcontext, String CompanyID, int requestCode) {
        Intent intent = new Intent(mcontext, ChoiceHouseActivity.class);
        intent.putExtra("intent_data", CompanyID);
        intent.putExtra("intent_type", requestCode);
        // A non-Activity context cannot receive a result, so it falls back to a plain start. The
        // code still travels in the extras and still selects the submit path.
        if (mcontext instanceof Activity) {
            ((Activity) mcontext).startActivityForResult(intent, requestCode);
        } else {
            mcontext.startActivity(intent);
        }
    }

    /**
     * Like the overload above, but it also passes the chat id, which initData reads only when
     * requestCode is 2000.
     */
    public static void startActivityForResult(Context mcontext, String CompanyID, String chatID, int requestCode) {
        Intent intent = new Intent(mcontext, ChoiceHouseActivity.class);
        intent.putExtra("intent_data", CompanyID);
        intent.putExtra("intent_type", requestCode);
        intent.putExtra("chatId", chatID);
        if (mcontext instanceof Activity) {
            ((Activity) mcontext).startActivityForResult(intent, requestCode);
        } else {
            mcontext.startActivity(intent);
        }
    }


}
