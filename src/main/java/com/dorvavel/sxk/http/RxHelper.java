/*
 * Shared RxJava helpers for API calls. handleResult maps StatusCode responses to data or errors,
 * ends the stream on a chosen lifecycle event, and moves work to io and main threads. outLogin is
 * a process-wide flag, also read and written by ApiException. The 9999 logout event and broadcast
 * fire only while it is negative.
 */
package com.dorvavel.sxk.http;

import android.content.Intent;

import com.dorvavel.sxk.base.ActivityLifeCycleEvent;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.bean.StatusCode;
import com.dorvavel.sxk.event.LoginOutEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

public class RxHelper {
    /**
     * -1 means the logout for an expired session has not been announced yet.
     */
    public static int outLogin = -1;

    /**
     * 对请求结果做预处理，进行公共的线程处理和错误变换处理
     */
    public static <T>ObservableTransformer<StatusCode<T>,StatusCode<T>> handleResult(
            ActivityLifeCycleEvent bindUntilEvent, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject){

        return observable -> {
            // The lifecycleSubject is a PublishSubject, so only events emitted after subscription
            // count. The first matching event ends the request stream through takeUntil, so no
            // result is delivered after, for example, DESTROY.
            Observable<ActivityLifeCycleEvent> compareLifecycleObservable = lifecycleSubject
                    .filter(activityLifeCycleEvent -> activityLifeCycleEvent
                            .equals(bindUntilEvent))
                    .firstElement()
                    .toObservable();
            return observable
                    .flatMap((Function<StatusCode<T>,Observable<StatusCode<T>>>) statusCode -> {
                        // Codes 1, 9999, 1001 and 1002 all pass through as normal data, so
                        // subscribers must check the code for the last three. Any other code, such
                        // as 500, becomes an ApiException error carrying the body's getMsg() text.
                        if(statusCode.getCode() == 1){
                            // 请求成功
                            return createData(statusCode);
                        } else if(statusCode.getCode() == 9999) {
                            // 未登录或登录过期
                            if (RxHelper.outLogin < 0) {
                                EventBus.getDefault().post(new LoginOutEvent());
                                RxHelper.outLogin = 9999;
                                Intent intent = new Intent();
                                //设置Action
                                intent.setAction("com.dorvavel.sxk.PLACE_LOGIN_RECEIVER");
                                //发送广播
                                BaseApplication.getInstance().getBaseContext().sendBroadcast(intent);
                            }

                            return createData(statusCode);
                        }else if (statusCode.getCode() == 1001){
                            return createData(statusCode);
                        }else if (statusCode.getCode() == 1002){
                            return createData(statusCode);
                        }
                        else{
                            // 返回错误信息
                            return Observable.error(new ApiException(statusCode.getCode(), statusCode));
                        }
                    })
                    .takeUntil(compareLifecycleObservable)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        };
    }


    /**
     * 创建成功的数据
     */
    private static <T> Observable<StatusCode<T>> createData(StatusCode<T> t){
        // Emits the single response and then completes, which wraps an already-received value back
        // into an Observable for flatMap.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(t);
                emitter.onComplete();
            }catch (Exception e){
                emitter.onError(e);
            }
        });
    }


    /**
     * 在io线程订阅，在主线程观察
     */
    public static ObservableTransformer getObservableTransformer(){
        // Only switches threads; it adds no code checking and no lifecycle binding.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
