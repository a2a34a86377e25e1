/*
 * View contract for showing loading, hiding it, and showing an empty state.
 */
package com.dradafen.xgzh.xgzh.base.net.interf;

public interface IBaseLoadView {
    void showLoading();

    void hideLoading();

    void showEmpty();
}
