/*
 * An RxJava observer without any response-code check: each response is logged as JSON, loading is
 * hidden, and the response goes straight to onSuc. Subscribing shows loading and stores the
 * Disposable for dispose(). Stream errors are mapped to a connection, HTTP or system message and
 * passed to onFail.
 */
package com.dradafen.xgzh.xgzh.base.net;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.interf.NetBeanListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseStrObserver<T extends BaseResponseBean> implements Observer<T>, NetBeanListener<T> {
    protected Disposable disposable;
    protected String errorMessage;

    public BaseStrObserver() {
        errorMessage = "";
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        // Every response is serialised in full with GsonUtils just to be logged.
        LogUtils.e("请求结果:" + GsonUtils.toJson(t));
        hideLoading();
        // Server-side error codes also reach onSuc here, so the subclass has to inspect them
        // itself.
        onSuc(t);
    }


    @Override
    public void dispose() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showError(String error) {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("请求异常:" + e.toString());
        // No connection or a socket-level failure is reported before an HTTP error is considered,
        // and everything else becomes a system error.
        if (!NetworkUtils.isConnected() || e instanceof SocketTimeoutException
                || e instanceof SocketException
                || e instanceof UnknownHostException) {
            errorMessage = "网络连接错误~";
        } else {
            if (e instanceof HttpException) {
                errorMessage = "网络异常错误~";
            } else {
                errorMessage = "系统异常错误~";
            }
        }
        hideLoading();
        onFail(errorMessage);
    }

    @Override
    public void onComplete() {

    }
}
