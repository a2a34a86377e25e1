/*
 * Callbacks for showing and hiding a loading indicator around a request.
 */
package com.dradafen.xgzh.xgzh.base.net.interf;

public interface IBaseLoadListener {
    void showLoading();

    void hideLoading();
}
