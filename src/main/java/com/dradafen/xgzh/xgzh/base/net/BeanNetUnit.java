/*
 * Wraps one RxJava request. setObservable stores it with its threading applied, subscribe attaches
 * an observer that must also be a NetBeanListener, and cancelRequest disposes the request through
 * that listener. Calls must come in that order, and subscribe or cancel without an observable only
 * logs and returns.
 */
package com.dradafen.xgzh.xgzh.base.net;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.interf.IBaseNet;
import com.dradafen.xgzh.xgzh.base.net.interf.NetBeanListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BeanNetUnit<T extends BaseResponseBean> implements IBaseNet {

    protected NetBeanListener<T> listener;

    protected Observable observable;

    @Override
    public IBaseNet setObservable(Observable observable) {
        // By default the request is subscribed on Schedulers.io() and results are delivered on the
        // Android main thread.
        return setObservableWithSchedulers(observable, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public void cancelRequest() {
        if (observable == null) {
            LogUtils.e("请通过setObservable设置被观察者(请求连接)");
            return;
        }
        listener.dispose();
    }

    public IBaseNet setObservableWithSchedulers(Observable observable, Scheduler schedulerSubscribe, Scheduler schedulerObserve) {
        // subscribeOn chooses where the request runs and observeOn where the callbacks are
        // delivered. The wrapped observable replaces any earlier one.
        this.observable = observable.subscribeOn(schedulerSubscribe).observeOn(schedulerObserve);
        return this;
    }


    @Override
    public IBaseNet subscribe(Observer observer) {
        if (observable == null) {
            LogUtils.e("请通过setObservable设置被观察者(请求连接)");
            return this;
        }
        // An observer that does not implement NetBeanListener fails this cast with a
        // ClassCastException.
        this.listener = (NetBeanListener<T>) observer;
        observable.subscribe(observer);
        return this;
    }

}
