/*
 * Turns each request's outcome into one of two callbacks. Every emitted envelope goes unchanged to
 * _onNext, and any error becomes a short Chinese message for _onError. The Disposable captured in
 * onSubscribe is kept so onCancelProgress can stop the subscription; until onSubscribe runs the
 * field is null.
 */
package com.dorvavel.sxk.http;

import android.content.Context;

import com.dorvavel.sxk.bean.StatusCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Observer of a request: hands the envelope to _onNext and a readable message to _onError.
 */
public abstract class ProgressSubscriber<T> implements Observer<StatusCode<T>>, ProgressCancelListener {
    private Disposable mDisposable;

    public ProgressSubscriber() {
    }

    /**
     * The context is accepted but not stored, so this behaves exactly like the no-argument
     * constructor.
     */
    public ProgressSubscriber(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(StatusCode<T> t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // The order matters: SocketTimeoutException is a subclass of IOException, so the timeout
        // test must come before the IOException test, or timeouts would show the generic
        // connection-failure text. An ApiException's own message is shown as is.
        if (e instanceof ApiException) {
            _onError(e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            _onError("网络连接超时");
        } else if (e instanceof IOException) {
            _onError("网络连接失败，请检查网络");
        } else {
            _onError("请求失败");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancelProgress() {
        // Before onSubscribe, or after an earlier dispose, this does nothing, so calling it more
        // than once is harmless.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    protected abstract void _onNext(StatusCode<T> t);

    protected abstract void _onError(String message);
}
