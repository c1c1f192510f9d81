/*
 * Runs a checkout screen that reads an order or package reference and a price from its launching
 * Intent, lets the user pick one of three payment channels, asks the server for that channel's
 * payment parameters, and passes them to the Alipay SDK or to a WeChat pay builder. The type extra
 * decides which server code and which ID are sent, and what runs after a successful payment.
 * Alipay results come back from a worker thread through mHandler. WeChat results arrive as a
 * WeChartPayEvent on EventBus, so the activity registers in initData and unregisters in onDestroy.
 * Either success path may send a chat message to mPropertyUserId and opens
 * PaySecessForHouseActivity.
 */
package com.dorvavel.sxk.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorvavel.sxk.R;
import com.dorvavel.sxk.base.BaseActivity;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.base.WeakHandler;
import com.dorvavel.sxk.bean.AliPayben;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.bean.WeChartpayBean;
import com.dorvavel.sxk.event.BuyVipEvent;
import com.dorvavel.sxk.event.WeChartPayEvent;
import com.dorvavel.sxk.http.Api;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.rong.message.HelloMsg;
import com.dorvavel.sxk.until.ToastUtils;
import com.dorvavel.sxk.until.WXPayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayManagerActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.check_box1)
    CheckBox box1;
    @BindView(R.id.check_box2)
    CheckBox box2;
    @BindView(R.id.check_box3)
    CheckBox box3;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.lin_submitdata)
    LinearLayout lin_submitdata;
    /**
     * Comma-separated order IDs from "intent_data", with a trailing comma stripped in initData;
     * every request sends them as the reference except the PAY_VIP ones.
     */
    private String orderids = "";
    private String price = "";
    /**
     * Holds PAY_ORFER, PAY_HOUS, PAY_VIP, or -1 when the extra is absent; any value that matches
     * none of them maps to server code "1" in the ternaries below.
     */
    private int type = -1;
    /**
     * Extra key written by the six-argument startactivity and read back in initData as the chat
     * recipient.
     */
    private static final String TYPE_PROPERTY_USER_ID = "type_property_user_id";

    private String mPropertyUserId;
    private String mPackageId;
    private String distributorType;

    /**
     * Request types shared with callers. In the payment requests they map to server codes 291 →
     * "2", 292 → "3" and 293 → "5"; any other value gives "1".
     */
    public static int PAY_ORFER = 291;
    public static int PAY_HOUS = 292;
    public static int PAY_VIP = 293;//vip购买
    /**
     * Receives the Alipay result map that the worker thread in payForAli posts.
     */
    Handler mHandler = new PayManagerHandler(this);

    @Override
    protected void initView() {
        setContentView(R.layout.activity_paymanger);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here so wechartcallback receives WeChat results; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        tv_titlename.setText("舒小壳收银台");
        // Any of these extras may be missing, depending on which launch overload was used; the
        // package overload, for example, leaves intent_data and distributorType null.
        type = getIntent().getIntExtra("intent_type", -1);
        orderids = getIntent().getStringExtra("intent_data");
        mPropertyUserId = getIntent().getStringExtra(TYPE_PROPERTY_USER_ID);
        price = getIntent().getStringExtra("price");
        mPackageId = getIntent().getStringExtra("packageId");
        distributorType = getIntent().getStringExtra("distributorType");
        // A null or empty price keeps the label text from the layout.
        if (!TextUtils.isEmpty(price))
            tv_price.setText("支付" + price + "元");
        // Drops one trailing comma, so "12,15," becomes "12,15"; the isEmpty check also covers the
        // null case when intent_data was not set.
        if (!TextUtils.isEmpty(orderids) && orderids.endsWith(",")) {
            orderids = orderids.substring(0, orderids.length() - 1);
        }
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.lin_submitdata)
    public void Submitdata() {
        // Each checked box starts its own channel's request. With no box checked, nothing is sent.
        if (box2.isChecked()) {
            payforali();
        }
        if (box1.isChecked()) {
            payforwechart();
        }
        if (box3.isChecked()) {
            payforTonglian();
        }
    }

    @OnClick({R.id.lin_1, R.id.check_box1, R.id.lin_2, R.id.check_box2, R.id.lin_3, R.id.check_box3})
    public void choicePay(View view) {
        // A tap on a row or on its box checks that channel and clears the other two, so the three
        // boxes act as a single-choice group.
        switch (view.getId()) {
            case R.id.lin_1:
            case R.id.check_box1:
                box1.setChecked(true);
                box2.setChecked(false);
                box3.setChecked(false);
                break;
            case R.id.lin_2:
            case R.id.check_box2:
                box1.setChecked(false);
                box2.setChecked(true);
                box3.setChecked(false);
                break;
            case R.id.lin_3:
            case R.id.check_box3:
                box3.setChecked(true);
                box1.setChecked(false);
                box2.setChecked(false);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void payforali() {
        showLoadingDialog();
        Observable observable;
        // Only PAY_HOUS requests also carry distributorType; inside this branch the nested ternary
        // always evaluates to 3.
        if (type == PAY_HOUS) {
            // The fifth argument is "1" here, "2" in the WeChat requests and "3" in
            // payforTonglian. The amount is the real price only when Api.isRelease is true,
            // otherwise the fixed "0.01".
            observable = ApiUtils.getApi().PayForAlipay(((type == PAY_ORFER) ? 2 : (type == PAY_HOUS) ? 3 : 1) + "", orderids,
                    Api.isRelease ? price + "" : "0.01", BaseApplication.getmUser().getUserId(), "1", distributorType)
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
        } else {
            // For PAY_VIP the code is "5" and mPackageId replaces orderids; for example, type 291
            // sends "2" with orderids and type -1 sends "1" with orderids.
            observable = ApiUtils.getApi().PayForAlipay((type == PAY_VIP) ? "5" : ((type == PAY_ORFER) ? 2 : (type == PAY_HOUS) ? 3 : 1) + "", (type == PAY_VIP) ? mPackageId : orderids,
                    Api.isRelease ? price + "" : "0.01", BaseApplication.getmUser().getUserId(), "1")
                    .compose(RxHelper.getObservableTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
        }
        // The loading dialog shown above is dismissed in both callbacks; errors are shown as a
        // short toast.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<AliPayben>(mContext) {
            @Override
            protected void _onNext(StatusCode<AliPayben> respond) {
                dismissLoadingDialog();
                // If the response has no codeStr, no payment sheet opens and no message is shown.
                if (respond.getData() == null || TextUtils.isEmpty(respond.getData().getCodeStr())) return;
                String mparams = respond.getData().getCodeStr();
                // codeStr is passed unchanged as the order string for PayTask.payV2.
                payForAli(mparams);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 微信支付
     */
    private void payforwechart() {
        showLoadingDialog();
        Observable observable;
        // PAY_VIP uses the package request; every other type, including -1, goes through payHous.
        if (type == PAY_VIP) {
            observable = payVip();
        } else {
            observable = payHous();
        }
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<WeChartpayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<WeChartpayBean> respond) {
                dismissLoadingDialog();
                // A null payload ends here silently once the dialog has closed.
                if (respond.getData() == null) return;
                { //调用微信支付
                    // The appid, partner, prepay, nonce, timestamp and sign all come from the
                    // server; only the package value is fixed here. The outcome comes back later
                    // as a WeChartPayEvent handled by wechartcallback.
                    new WXPayUtils.WXPayBuilder()
                            .setAppId(respond.getData().getAppid())
                            .setPartnerId(respond.getData().getPartnerid())
                            .setPrepayId(respond.getData().getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(respond.getData().getNoncestr())
                            .setTimeStamp(respond.getData().getTimestamp())
                            .setSign(respond.getData().getSign())
                            .build().toWXPayNotSign(PayManagerActivity.this);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread and hands the result
     * map to mHandler instead of touching views.
     */
    private void payForAli(final String mparams) {
        // 在子线程中调起支付宝，结果交给 mHandler
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayManagerActivity.this);
                Map<String, String> result = alipay.payV2(mparams, true);
                Message msg = new Message();
                // handleMessage reads only obj and never checks what.
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Turns the Alipay result map into UI actions on the activity passed to its constructor.
     */
    private static class PayManagerHandler extends WeakHandler<PayManagerActivity> {
        public PayManagerHandler(PayManagerActivity payManagerActivity) {
            super(payManagerActivity);
        }

        @Override
        protected void handleMessage(PayManagerActivity activity, Message message) {
            Map<String, String> resultMap = (Map<String, String>) message.obj;
            // resultStatus is a numeric string. If it is missing or empty, nothing happens; if it
            // is not numeric, the parse throws inside the try and the empty catch discards it.
            String resultStatus = resultMap.get("resultStatus");
            if (TextUtils.isEmpty(resultStatus)) return;
            try {
                int status = Integer.parseInt(resultStatus);
                switch (status) {
                    // 9000 is the paid branch. PAY_HOUS sends the chat message and opens the
                    // success screen for mPropertyUserId; PAY_VIP opens the success screen with
                    // the type and posts BuyVipEvent. Every type then finishes this activity.
                    case 9000:
                        if (activity.type == PAY_HOUS) {
                            activity.sendHelloMsg();
                            PaySecessForHouseActivity.startactivity(activity, activity.mPropertyUserId);
                        }
                        if (activity.type == PAY_VIP) {
                            PaySecessForHouseActivity.startActivity(activity, activity.type);
                            EventBus.getDefault().post(new BuyVipEvent());
                        }
                        if (activity.type == PAY_ORFER) {

                        }
                        activity.finish();
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                        break;
                    // 6001 shows the cancel toast; any other status shows the failure toast, and
                    // the screen stays open in both cases.
                    case 6001:
                        ToastUtils.showLong("取消支付");
                        break;
                    default:
                        ToastUtils.showLong("支付宝支付失败");
                        break;
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Runs on the main thread. errCode 0 mirrors the Alipay 9000 branch, -2 and -1 show the cancel
     * and failure toasts, and any other code shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechartcallback(WeChartPayEvent callBackWeChartPay) {
        if (callBackWeChartPay != null)
            if (callBackWeChartPay.getResp().errCode == 0) {
                if (type == PAY_HOUS) {
                    sendHelloMsg();
                    PaySecessForHouseActivity.startactivity(mContext, mPropertyUserId);
                }
                if (type == PAY_VIP) {
                    PaySecessForHouseActivity.startActivity(mContext, type);
                    EventBus.getDefault().post(new BuyVipEvent());
                }
            } else if (callBackWeChartPay.getResp().errCode == -2) {
                ToastUtils.showShort("支付取消");
            } else if (callBackWeChartPay.getResp().errCode == -1) {
                ToastUtils.showShort("支付失败");
            }
        // finish is outside the null check, so the activity closes on every WeChartPayEvent,
        // whether the payment succeeded or not.
        finish();
    }


    /**
     * WeChat request for every type except PAY_VIP, using the same type-to-code mapping as
     * payforali; unlike the Alipay request, it sends price as-is whatever Api.isRelease is.
     */
    private Observable payHous() {
        return ApiUtils.getApi().payforwechart(((type == PAY_ORFER) ? 2 : (type == PAY_HOUS) ? 3 : 1) + "", orderids, price,
                BaseApplication.getmUser().getUserId(), "2", distributorType)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * WeChat request for PAY_VIP: fixed code "5", mPackageId in place of order IDs, and no
     * distributorType.
     */
    private Observable payVip() {
        return ApiUtils.getApi().payforwechart("5", mPackageId, price,
                BaseApplication.getmUser().getUserId(), "2")
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a private HelloMsg with push text to the recipient passed under TYPE_PROPERTY_USER_ID.
     * All three callbacks ignore the outcome, so a failed send does not affect the payment flow.
     */
    private void sendHelloMsg() {
        // Launches that set no recipient, such as the four-argument overload, skip the message.
        if (TextUtils.isEmpty(mPropertyUserId)) return;
        HelloMsg helloMsg = HelloMsg.obtain("我参与了竞标！");
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(mPropertyUserId,
                Conversation.ConversationType.PRIVATE, helloMsg);
        String pushContent = "新的竞标";
        String pushData = "";
        RongIM.getInstance().sendMessage(message, pushContent, pushData, (IRongCallback.ISendMessageCallback) new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 通联支付
     */
    private void payforTonglian() {
        showLoadingDialog();
        // Follows the same type-to-code and Api.isRelease amount rules as the Alipay request, with
        // "3" as the fifth argument.
        Observable observable = ApiUtils.getApi().tlPayApply((type == PAY_VIP) ? "5" : ((type == PAY_ORFER) ? 2 : (type == PAY_HOUS) ? 3 : 1) + "",
                (type == PAY_VIP) ? mPackageId : orderids, Api.isRelease ? "" + price : "0.01", BaseApplication.getmUser().getUserId(), "3")
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> respond) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(respond.getData())) return;
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData so the bus keeps no reference to the activity after
        // destroy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Launch for orders: sets intent_data but neither recipient nor distributorType, so
     * sendHelloMsg returns early and a PAY_HOUS Alipay request sends a null distributorType.
     */
    public static void startactivity(Context context, int type, String ids, String price) {
        Intent intent = new Intent(context, PayManagerActivity.class);
        intent.putExtra("intent_data", ids);
        intent.putExtra("intent_type", type);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    /**
     * Launch for VIP packages: sets packageId instead of intent_data. Pair it with type PAY_VIP so
     * the requests send mPackageId.
     */
    public static void startActivity(Context context, int type, String price, String packageId) {
        Intent intent = new Intent(context, PayManagerActivity.class);
        intent.putExtra("intent_type", type);
        intent.putExtra("price", price);
        intent.putExtra("packageId", packageId);
        context.startActivity(intent);
    }

    /**
     * @param propertyUserId 竞标消息的接收者
     */
    public static void startactivity(Context context, int type, String ids, String price, String propertyUserId, String distributorNo) {
        // Full launch, used when a successful PAY_HOUS payment should also message propertyUserId;
        // distributorNo is read back as distributorType.
        Intent intent = new Intent(context, PayManagerActivity.class);
        intent.putExtra("intent_data", ids);
        intent.putExtra("intent_type", type);
        intent.putExtra("price", price);
        intent.putExtra("distributorType", distributorNo);
        intent.putExtra(TYPE_PROPERTY_USER_ID, propertyUserId);
        context.startActivity(intent);
    }

}
