/*
 * Defines the password-change feature's three roles: a model that posts the update and reports to
 * an observer, a view that shows the result and loading state, and a presenter that submits it.
 */
package com.dradafen.xgzh.xgzh.Setting_Module.contract;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.interf.IBaseLoadView;

import io.reactivex.Observer;

import okhttp3.RequestBody;

public interface changePasswordContract
{
    interface Model
    {
        void requestUpdate(String token, RequestBody detailRequestBody, Observer baseObserver);
    }

    interface View extends IBaseLoadView
    {
        void showResult(BaseResponseBean result);
    }

    interface Presenter
    {
        void submitPassword(String token,RequestBody body);
    }
}
