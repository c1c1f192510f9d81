/*
 * Singleton entry point that runs a request observable through result checking and lifecycle
 * binding, then through the cache layer, and finally subscribes the caller's ProgressSubscriber.
 */
package com.dorvavel.sxk.http;

import com.dorvavel.sxk.base.ActivityLifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * HttpResult处理工具类
 */
@SuppressWarnings("unchecked")
public class HttpUtil {
    /**
     * 获取单例实例（静态内部类保证延迟加载和线程安全）
     */
    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 处理数据源
     */
    public void toSubscribe(Observable observable , ProgressSubscriber subscriber, String url ,PublishSubject<ActivityLifeCycleEvent> subject
            , boolean saveToCache , boolean networkOnly){
        // handleResult is applied before caching, so only StatusCode results that passed the code
        // check are stored under url. The stream ends once subject emits DESTROY.
        RetrofitCache.load(url,observable
                .compose(RxHelper.handleResult(ActivityLifeCycleEvent.DESTROY, subject)), saveToCache, networkOnly)
                .subscribe(subscriber);
    }


    private HttpUtil() {
    }

    /**
     * 静态内部类
     */
    private static class SingletonHolder {
        /**
         * The JVM initialises this holder class on the first getInstance call, so the single
         * instance is created lazily, and only once.
         */
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

}
