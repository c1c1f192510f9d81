/*
 * Static helpers that fetch commission data: an invite code, a commission total, a paged list of
 * commission details and a paged list of cash-out records. Each request follows one pattern. It
 * builds an Observable from ApiUtils.getApi(), passes it through RxHelper's transformer,
 * subscribes on the Android main thread, and hands it to HttpUtil.toSubscribe with a
 * ProgressSubscriber bound to the caller's lifecycle subject. Results and error messages reach the
 * caller only through the DataSourceCallBack. A null callback still sends the request but drops
 * its outcome. No state is kept between calls.
 */
package com.dorvavel.sxk.datasource;

import android.content.Context;

import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.bean.ProfitHistoryBean;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.http.ApiUtils;
import com.dorvavel.sxk.http.HttpUtil;
import com.dorvavel.sxk.http.ProgressSubscriber;
import com.dorvavel.sxk.http.RxHelper;
import com.dorvavel.sxk.role.dealer.user.bean.CommAmountTotalBean;
import com.dorvavel.sxk.role.dealer.user.bean.EarningsRecodeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Class Desc: 经销商佣金相关数据
 */
public final class CommissionDataSource {

    /**
     * Requests the invite code and passes the string unwrapped by getData() to callBack.success.
     */
    public static void getInviteCode(PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject,
                                     Context context, final DataSourceCallBack<String> callBack) {
        Observable<StatusCode<String>> observable = ApiUtils.getApi().getInviteCode()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Every request in this class passes the same trailing arguments (empty string, lifecycle
        // subject, false, true), so changing toSubscribe's signature touches all of them.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<String>() {

            @Override
            protected void _onNext(StatusCode<String> stringStatusCode) {
                // The null check lets a caller fire the request without listening; only the data
                // part of the StatusCode is delivered.
                if (callBack != null)
                    callBack.success(stringStatusCode.getData());
            }

            @Override
            protected void _onError(String message) {
                if (callBack != null)
                    callBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }

    /**
     * Fetches the commission total and, like getInviteCode, delivers only the unwrapped data
     * object.
     */
    public static void getCommAmountTotal(PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject,
                                          Context context, final DataSourceCallBack<CommAmountTotalBean> callBack) {
        Observable<StatusCode<CommAmountTotalBean>> observable = ApiUtils.getApi().getCommAmountTotal()
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CommAmountTotalBean>() {

            @Override
            protected void _onNext(StatusCode<CommAmountTotalBean> commAmountTotalBeanStatusCode) {
                if (callBack != null)
                    callBack.success(commAmountTotalBeanStatusCode.getData());
            }

            @Override
            protected void _onError(String message) {
                if (callBack != null)
                    callBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }

    /**
     * This overload shares the name getCommAmountTotal but calls getCommAmountDetail for one page
     * of earnings records, passing pageIndex and pageSize unchanged.
     */
    public static void getCommAmountTotal(int pageIndex, int pageSize,
                                          PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject,
                                          Context context, final DataSourceCallBack<StatusCode<List<EarningsRecodeBean>>> callBack) {
        Observable<StatusCode<List<EarningsRecodeBean>>> observable = ApiUtils.getApi().getCommAmountDetail(pageIndex, pageSize)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<EarningsRecodeBean>>() {

            @Override
            protected void _onNext(StatusCode<List<EarningsRecodeBean>> commAmountTotalBeanStatusCode) {
                // Unlike the no-argument overload, the whole StatusCode is handed on rather than
                // getData(), so the caller can read the code and message as well as the list.
                if (callBack != null)
                    callBack.success(commAmountTotalBeanStatusCode);
            }

            @Override
            protected void _onError(String message) {
                if (callBack != null)
                    callBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }

    /**
     * Fetches one page of cash-out records through GetCashOutRecordList, passing pageIndex and
     * size unchanged, and returns the full StatusCode as the detail overload does.
     */
    public static void getCashOutRecordList(int pageIndex, int size, PublishSubject<ActivityLifeCycleEvent> lifeCycleEventPublishSubject
            , Context context, final DataSourceCallBack<StatusCode<List<ProfitHistoryBean>>> callBack) {
        Observable<StatusCode<List<ProfitHistoryBean>>> observable = ApiUtils.getApi().GetCashOutRecordList(pageIndex, size)
                .compose(RxHelper.getObservableTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ProfitHistoryBean>>() {

            @Override
            protected void _onNext(StatusCode<List<ProfitHistoryBean>> commAmountTotalBeanStatusCode) {
                if (callBack != null)
                    callBack.success(commAmountTotalBeanStatusCode);
            }

            @Override
            protected void _onError(String message) {
                // A failed request arrives as a message string and goes to callBack.error when a
                // callback is present.
                if (callBack != null)
                    callBack.error(message);
            }
        }, "", lifeCycleEventPublishSubject, false, true);
    }
}
