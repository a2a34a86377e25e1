package com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import netpresenter.iface.INetUnit;

/**
 * One NetPresenter request: a Retrofit Observable run on the io scheduler, with its callbacks
 * delivered on the main thread through a BaseObserver.
 */
public class RxJavaNetUnit implements INetUnit {

    private Observable observable;
    private BaseObserver observer;

    @Override
    public RxJavaNetUnit setObservable(Object observable) {
        this.observable = ((Observable) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return this;
    }

    /**
     * Sends the request; setObservable must have been called first.
     */
    @Override
    public RxJavaNetUnit request(Object observer) {
        this.observer = (BaseObserver) observer;
        observable.subscribe(this.observer);
        return this;
    }

    @Override
    public void cancelRequest() {
        if (observer != null) {
            observer.dispose();
        }
    }
}
