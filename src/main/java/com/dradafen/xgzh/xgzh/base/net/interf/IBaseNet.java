/*
 * Chainable contract for a network unit: set the request observable, then subscribe an observer,
 * with cancellation inherited from IBaseCancel.
 */
package com.dradafen.xgzh.xgzh.base.net.interf;

import io.reactivex.Observable;
import io.reactivex.Observer;

public interface IBaseNet extends IBaseCancel {

    /**
     *设置被观察者(请求链接)
     * @return IBaseNet对象,方便自执行
     */
    <T extends IBaseNet> T setObservable(Observable observable);

    /**
     * 设置订阅者
     * @return IBaseNet对象,方便自执行
     */
    <T extends IBaseNet> T subscribe(Observer observer);
}
