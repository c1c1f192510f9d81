/*
 * Static helpers for dealer features: checking the VIP equity count for a role, and looking up a
 * user's RongYun chat token. Each builds a request from ApiUtils.getApi(), runs it through
 * RxHelper's transformer and HttpUtil.toSubscribe with a ProgressSubscriber bound to the caller's
 * lifecycle subject, and reports to a DataSourceCallBack. The equity checks decide in _onNext
 * between four outcomes: delivering the count, delivering the status code, reporting the server
 * message as an error, or showing a dialog that leads to identity certification. Nothing is kept
 * between calls.
 */
package com.dorvavel.sxk.datasource;

import android.content.Context;
import android.content.Intent;

import com.bigkoo.alertview.AlertView;
import com.dorvavel.sxk.activity.authentication.ChoiceAuthenticationTypeActivity;
import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.ChatUserBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.DealerVipActivity;
import com.dorvavel.sxk.role.designer.DesignerEquityActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class Desc:经销商相关数据源
 */
public class DealerDataSource {

    /**
     * Asks the server for the VIP equity count for role. A count of zero opens the certification
     * dialog instead of calling back, and status codes 1 and 1001 both deliver the count.
     */
    public static void checkDealerVipCount(String role, DataSourceCallBack<Integer> sourceCallBack,
                                           PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject, Context context) {
        Observable<StatusCode<Integer>> observable = ApiUtils.getApi().checkUserVIPEquityItem(role)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Integer>() {

            @Override
            protected void _onNext(StatusCode<Integer> code) {
                int statusCode = code.getCode();
                // Unboxing into an int requires getData() to be non-null.
                int totalCount = code.getData();
                // With a null callback nothing happens at all, not even the certification dialog,
                // because the dialog branch sits inside this check.
                if (sourceCallBack != null) {
                    // The count is tested before the status code, so a zero count shows the dialog
                    // even when the status is 1, and the callback never fires.
                    if (totalCount == 0) {
                        certificationDialog(context);
                    } else if (statusCode == 1) {
                        sourceCallBack.success(code.getData());
                    } else if (statusCode == 1001) {
                        sourceCallBack.success(code.getData());
                    } else {
                        // Any status other than 1 or 1001 reports the server's message as an
                        // error.
                        sourceCallBack.error(code.getMessage());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                if (sourceCallBack != null)
                    sourceCallBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }

    /**
     * Same check as the other overload, except that status 1001 depends on isCheckPay: true
     * delivers the count, and false delivers the status code itself, so the caller can tell that
     * case apart from status 1.
     */
    public static void checkDealerVipCount(String role, boolean isCheckPay, DataSourceCallBack<Integer> sourceCallBack,
                                           PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject, Context context) {
        Observable<StatusCode<Integer>> observable = ApiUtils.getApi().checkUserVIPEquityItem(role)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Integer>() {

            @Override
            protected void _onNext(StatusCode<Integer> code) {
                int statusCode = code.getCode();
                int totalCount = code.getData();
                if (sourceCallBack != null) {
                    if (totalCount == 0) {
                        certificationDialog(context);
                    } else if (statusCode == 1) {
                        sourceCallBack.success(code.getData());
                    } else if (statusCode == 1001) {
                        if (isCheckPay) {
                            sourceCallBack.success(code.getData());
                        } else {
                            // Example: status 1001 with a count of 5 passes 1001 here, whereas
                            // isCheckPay true would pass 5.
                            sourceCallBack.success(code.getCode());
                        }
                    } else {
                        sourceCallBack.error(code.getMessage());
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                if (sourceCallBack != null)
                    sourceCallBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }

    /**
     * Shows a two-button alert; only position 1, the second button, opens
     * ChoiceAuthenticationTypeActivity, and the other button just closes the alert.
     */
    private static void certificationDialog(final Context context) {
        new AlertView("提示", "需要认证身份才能继续，是否前往填写资料认证？", null,
                null, new String[]{"取消", "确定"}, context, AlertView.Style.Alert,
                (o, position) -> {
                    if (position == 1) {
                        ChoiceAuthenticationTypeActivity.startactivity(context);
                    }
                }).show();
    }

    /**
     * Alert whose second button opens a membership screen chosen by type: 2 opens
     * DealerVipActivity and any other value opens DesignerEquityActivity, each with the isVip
     * extra set to false.
     */
    private static void alertDialog(final Context context, final int type) {
        new AlertView("提示", "该功能需要购买会员权益后才能使用", null, null,
                new String[]{"取消", "确定"}, context, AlertView.Style.Alert, (o, position) -> {
            if (position == 1) {
                //前往开通会员页面
                Intent intent;
                if (type == 2) {
                    intent = new Intent(context, DealerVipActivity.class);
                    intent.putExtra("isVip", false);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, DesignerEquityActivity.class);
                    intent.putExtra("isVip", false);
                    context.startActivity(intent);
                }
            }
        }).show();
    }

    /**
     * Looks up chat info for userId, sent in a map under the key userIds, and delivers the RongYun
     * token of the first user returned.
     */
    public static void getRongToken(String userId, DataSourceCallBack<Object> sourceCallBack,
                                    PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject, Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("userIds", userId);
        Observable<StatusCode<List<ChatUserBean>>> observable = ApiUtils.getApi().GetUserChatInfo(map).compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        // This subscriber is constructed with the context, unlike the other requests in these data
        // sources.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ChatUserBean>>(context) {
            @Override
            protected void _onNext(StatusCode<List<ChatUserBean>> listStatusCode) {
                // A null or empty list calls neither success nor error, so the caller gets no
                // callback at all.
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    ChatUserBean chatUserBean = listStatusCode.getData().get(0);
                    // Callers must pass a non-null sourceCallBack, because this method calls it
                    // without the null check used by the equity checks.
                    sourceCallBack.success(chatUserBean.getRongYunToken());
                }
            }

            @Override
            protected void _onError(String message) {
                sourceCallBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }
}
