/*
 * Puts a cache stored in Hawk under the url key in front of a network observable. With networkOnly
 * the network stream is returned unchanged. Otherwise the cached value, if one exists, is emitted,
 * and because firstElement keeps only the first item, the network observable is never subscribed.
 * With no cached value, the first network result is used.
 */
package com.dorvavel.sxk.http;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RetrofitCache {
    public static <T> Observable<T> load(final String url, Observable<T> observable, boolean saveToCache, boolean networkOnly) {
        //设置从缓存中读数据
        Observable cache = Observable
                .create(emitter -> {
                    // The Hawk read runs on an io thread, and the result is delivered on the main
                    // thread.
                    Object acache = Hawk.get(url);
                    if (acache != null) {
                        emitter.onNext(acache);
                    } else {
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        //设置缓存
        if (saveToCache) {
            // Each emitted network item overwrites the entry for url. This applies in networkOnly
            // mode too.
            observable = observable.map(it -> {
                Hawk.put(url, it);
                return it;
            });
        }
        //通过flag判断使用
        if (networkOnly) {
            return observable;
        }else{
            //两者合并，第一个读取就是缓存
            return Observable.concat(cache, observable)
                    //只取第一个发出的数据
                    .firstElement()
                    .toObservable();
        }
    }
}
