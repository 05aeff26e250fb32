// Stand-in for the launcher's RxJava observer: hands each response to onSuccess, errors to onError.
package com.pridator.eagle.core.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SubscribeImpl<T> implements Observer<T> {
    protected final RequestOptions options;

    public SubscribeImpl(RequestOptions options) {
        this.options = options;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onError(String message, int code) {
    }
}
