/*
 * An RxJava observer for network calls whose response carries a code and a message. Subscribing
 * shows loading and keeps the Disposable so that dispose() can cancel the request later. Each
 * response hides loading and is then routed to onSuc or to onFail. Any stream error is turned into
 * a fixed message before it reaches onFail. The loading and error hooks are empty here so that
 * subclasses can override them, while onSuc and onFail come from NetBeanListener and stay
 * abstract.
 */
package com.dradafen.xgzh.xgzh.base.net;

import android.text.TextUtils;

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

public abstract class BaseObserver<T extends BaseResponseBean> implements Observer<T>, NetBeanListener<T> {
    protected Disposable disposable;
    protected String errorMessage;

    public BaseObserver() {
        errorMessage = "";
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        hideLoading();
        // Only the codes "0" and "200" count as success. A null response or any other code goes to
        // onFail, with the server message when it is not empty and a generic message otherwise.
        if (t == null || (!"0".equals(t.getCode()) && !"200".equals(t.getCode()))) {
            if (t != null && !TextUtils.isEmpty(t.getMsg())) {
                onFail(t.getMsg());
            } else {
                onFail("响应错误~");
            }
            showError(t.getCode());
            return;
        }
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
        // No connection or a socket-level failure takes precedence over an HTTP status error, and
        // anything else is reported as a system error.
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
