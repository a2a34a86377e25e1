/*
 * Connects the phone-binding view to WxBindModel. Each action hands the request body to the model
 * with an observer that turns the response into a view callback or a toast. The model is created
 * in onInit, and the model and view fields come from BasePresenter.
 */
package com.dradafen.xgzh.xgzh.login.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.login.bean.AccountBean;
import com.dradafen.xgzh.xgzh.login.contract.WxBindContract;
import com.dradafen.xgzh.xgzh.login.model.WxBindModel;

import okhttp3.RequestBody;

public class WxBindPresenter extends BasePresenter<WxBindContract.View, WxBindModel> implements WxBindContract.Presenter {
    @Override
    public void checkMobile(RequestBody body) {
        model.checkMobile(body, new BaseObserver<BaseDataBean<String>>() {
            @Override
            public void onSuc(BaseDataBean<String> stringBaseDataBean) {
                // The returned string is ignored, so success alone tells the view the number
                // passed.
                view.onMobileChecked();
            }

            @Override
            public void onFail(String s) {
                view.showError(s);
            }
        });
    }

    @Override
    public void bindMobile(RequestBody body) {
        model.bindMobile(body, new BaseObserver<BaseDataBean<AccountBean>>() {
            @Override
            public void onSuc(BaseDataBean<AccountBean> bean) {
                // A successful response with null data shows nothing. Failures here go to a toast
                // rather than to view.showError.
                if (bean.getData() != null) {
                    view.showAccount(bean.getData());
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
        setModel(new WxBindModel());
    }
}
