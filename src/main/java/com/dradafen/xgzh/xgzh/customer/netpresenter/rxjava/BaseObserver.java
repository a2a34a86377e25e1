package com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava;

import android.text.TextUtils;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Observer the generated *_NetPresenter classes hand to RxJavaNetUnit. It turns one request into
 * the NetPresenter callbacks: onStart when it is sent, then onSuc or onFail, then onFinished.
 * onFail always gets two strings, {code, message}.
 */
public abstract class BaseObserver<T extends BaseResponseBean> implements Observer<T> {

    private Disposable disposable;

    public abstract void onStart();

    public abstract void onSuc(T response);

    public abstract void onFail(String... args);

    public abstract void onFinished();

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        onStart();
    }

    /**
     * Only the codes "0" and "200" count as success. Any other code goes to onFail with the
     * server's message, or a default text when it has none.
     */
    @Override
    public void onNext(T t) {
        if ("0".equals(t.getCode()) || "200".equals(t.getCode())) {
            onSuc(t);
        } else {
            onFail(t.getCode(), TextUtils.isEmpty(t.getMsg()) ? "响应错误~" : t.getMsg());
        }
    }

    /**
     * Connection errors, HTTP status errors and all other errors each get their own message; the
     * code is the HTTP status, or "-1" when there is none.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFail(String.valueOf(((HttpException) e).code()), "网络异常错误~");
        } else if (e instanceof SocketTimeoutException || e instanceof SocketException
                || e instanceof UnknownHostException) {
            onFail("-1", "网络连接错误~");
        } else {
            onFail("-1", "系统异常错误~");
        }
        onFinished();
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    /**
     * Cancels the request; no further callback is made.
     */
    public void dispose() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
