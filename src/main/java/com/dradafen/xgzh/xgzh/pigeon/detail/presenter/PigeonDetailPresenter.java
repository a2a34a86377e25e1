/*
 * Loads a pigeon's detail for the view. onInit installs the model, and loadDetail has it fetch by
 * id, passing an observer that forwards non-null data to the view or shows the failure message as
 * a toast.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.model.PigeonDetailModel;

public class PigeonDetailPresenter extends BasePresenter<PigeonDetailContract.View, PigeonDetailModel>
        implements PigeonDetailContract.Presenter {
    @Override
    protected void onInit() {
        // loadDetail calls through the model set here, so this must run before any load.
        setModel(new PigeonDetailModel());
    }

    @Override
    public void loadDetail(String pid) {
        model.fetchDetail(pid, new BaseObserver<BaseDataBean<PigeonDetailBean>>() {
            @Override
            public void onSuc(BaseDataBean<PigeonDetailBean> baseDataBean) {
                // A successful reply with no data is dropped, and the view is not called at all.
                if (baseDataBean.getData() != null) {
                    view.showDetail(baseDataBean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
