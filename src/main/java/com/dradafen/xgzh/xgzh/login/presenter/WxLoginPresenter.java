/*
 * Exchanges an auth code for an open id: requestOpenId passes the code to WxLoginModel, which is
 * created in onInit, and shows the result on the view.
 */
package com.dradafen.xgzh.xgzh.login.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.login.bean.OpenIdBean;
import com.dradafen.xgzh.xgzh.login.contract.WxLoginContract;
import com.dradafen.xgzh.xgzh.login.model.WxLoginModel;

public class WxLoginPresenter extends BasePresenter<WxLoginContract.View, WxLoginModel>
        implements WxLoginContract.Presenter {
    @Override
    public void requestOpenId(String code) {
        model.fetchOpenId(code, new BaseObserver<BaseDataBean<OpenIdBean>>() {
            @Override
            public void onSuc(BaseDataBean<OpenIdBean> bean) {
                // A success with null data is dropped silently, and failures only show a toast and
                // never reach the view.
                if (bean.getData() != null) {
                    view.showOpenId(bean.getData());
                }
            }

            @Override
            public void onFail(String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    @Override
    protected void onInit() {
        // requestOpenId goes through this model, so the model has to be set before any request.
        setModel(new WxLoginModel());
    }
}
