/*
 * Drives the race data screen. loadRaceData asks the model for data and reacts through a
 * BaseObserver: it shows the data on success, toasts a message otherwise, and shows a loading
 * dialog around the request. onInit sets the model, so it has to run before loadRaceData. view and
 * context come from BasePresenter.
 */
package com.dradafen.xgzh.xgzh.main.home.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.main.home.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.home.contract.RacePigeonsContract;
import com.dradafen.xgzh.xgzh.main.home.model.RacePigeonsModel;

public class RacePigeonsPresenter extends BasePresenter<RacePigeonsContract.View,RacePigeonsModel> implements RacePigeonsContract.Presenter {

    @Override
    public void loadRaceData(String token) {
        model.fetchRaceData(token, new BaseObserver<BaseDataBean<DataBean>>() {

            @Override
            public void onSuc(BaseDataBean<DataBean> bean) {
                // A response without data is treated as a user-facing failure, and the server's
                // msg is toasted instead of being shown.
                if (ObjectUtils.isNotEmpty(bean.getData())) {
                    view.showRaceData(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
                // The dialog is closed on both branches of onSuc, and also in onFail and
                // hideLoading, so each outcome handled here dismisses it.
                loadingUtils.dismiss(context);
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                // The presenter's own dialog is closed first, then the view is told to hide its
                // loading state as well.
                loadingUtils.dismiss(context);
                view.hideLoading();
            }

            @Override
            public void showLoading() {
                super.showLoading();
                loadingUtils.show(context);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                loadingUtils.dismiss(context);
            }

        });
    }

    @Override
    protected void onInit() {
        setModel(new RacePigeonsModel());
    }
}
