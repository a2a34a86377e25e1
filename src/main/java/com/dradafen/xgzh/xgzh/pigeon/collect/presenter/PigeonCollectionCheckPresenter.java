/*
 * Sends a collection check request and hands the view a typed result. The model replies with
 * BaseDataBean<Object>. onSuc re-serializes that loose data to JSON and parses it as
 * PigeoCheckBean. It then repackages the bean with the original code and msg, so on success the
 * view always receives a BaseDataBean<PigeoCheckBean>.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.net.BaseStrObserver;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeoCheckBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.PigeonCollectionCheckContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.model.PigeonCollectionCheckModel;

import okhttp3.RequestBody;

public class PigeonCollectionCheckPresenter extends BasePresenter<PigeonCollectionCheckContract.View, PigeonCollectionCheckModel>
        implements PigeonCollectionCheckContract.Presenter {

    @Override
    protected void onInit() {
        setModel(new PigeonCollectionCheckModel());
    }

    @Override
    public void checkPigeonCollection(String url, RequestBody body) {
        model.requestCheck(url, body, new BaseStrObserver<BaseDataBean<Object>>() {
            @Override
            public void onSuc(BaseDataBean<Object> CollectCheckBean) {
                PigeoCheckBean pigeonCheckBean = new PigeoCheckBean();
                // If the conversion throws, the empty PigeoCheckBean created above is passed on
                // instead, so the view still receives the code and msg.
                try {
                    String json = GsonUtils.toJson(CollectCheckBean.getData());
                    pigeonCheckBean = GsonUtils.fromJson(json, PigeoCheckBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BaseDataBean<PigeoCheckBean> pigeonCheckBeanBaseDataBean = new BaseDataBean<>();
                pigeonCheckBeanBaseDataBean.setData(pigeonCheckBean);
                pigeonCheckBeanBaseDataBean.setCode(CollectCheckBean.getCode());
                pigeonCheckBeanBaseDataBean.setMsg(CollectCheckBean.getMsg());
                view.showCheckResult(pigeonCheckBeanBaseDataBean);
            }

            @Override
            public void onFail(String error) {
                // Unlike the other presenters here, no loading dialog is touched; a failure just
                // toasts the error.
                ToastUtils.showShort(error);
            }
        });
    }
}
