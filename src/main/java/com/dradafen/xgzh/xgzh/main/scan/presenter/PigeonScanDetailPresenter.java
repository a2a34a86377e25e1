/*
 * Links the scan-detail view to its model. loadDetail passes the request body to the model
 * together with an observer. On success, the observer unwraps the response and hands the bean to
 * the view. On failure, it shows the error text as a toast.
 */
package com.dradafen.xgzh.xgzh.main.scan.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.main.scan.bean.PigeonScanDetailBean;
import com.dradafen.xgzh.xgzh.main.scan.contract.PigeonScanDetailContract;
import com.dradafen.xgzh.xgzh.main.scan.model.PigeonScanDetailModel;

import okhttp3.RequestBody;

public class PigeonScanDetailPresenter extends BasePresenter<PigeonScanDetailContract.View, PigeonScanDetailModel>
        implements PigeonScanDetailContract.Presenter {

    @Override
    protected void onInit() {
        // loadDetail uses the model set here, so this must have run before any load.
        setModel(new PigeonScanDetailModel());
    }

    @Override
    public void loadDetail(RequestBody body) {
        model.fetchDetail(body, new BaseObserver<BaseDataBean<PigeonScanDetailBean>>() {
            @Override
            public void onSuc(BaseDataBean<PigeonScanDetailBean> pigeonScanDetailBeanBaseDataBean) {
                // The response wrapper is unwrapped here, so the view only ever gets the inner
                // bean.
                view.showDetail(pigeonScanDetailBeanBaseDataBean.getData());
            }

            @Override
            public void onFail(String errMsg) {
                // Failures never reach the view; the user sees only the toast message.
                ToastUtils.show(errMsg);
            }
        });
    }
}
