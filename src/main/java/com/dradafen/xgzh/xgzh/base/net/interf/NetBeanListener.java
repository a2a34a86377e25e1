/*
 * Result contract for a request: success with data, failure with a message, disposal, plus the
 * loading hooks.
 */
package com.dradafen.xgzh.xgzh.base.net.interf;

public interface NetBeanListener<T> extends IBaseLoadListener {
    /**
     * 成功时回调
     */
    void onSuc(T data);

    /**
     * 取消请求
     */
    void dispose();

    /**
     * 失败
     */
    void onFail(String error);


}
