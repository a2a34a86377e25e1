/*
 * Sends a push-flow request body through a LivePushFlowModel installed by onInit and shows the
 * resulting LivePushFlowBean through the view's showPushFlow.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LivePushFlowBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.LivePushFlowContract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.LivePushFlowModel;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.net.BaseStrObserver;

import okhttp3.RequestBody;

public class LivePushFlowPresenter extends BasePresenter<LivePushFlowContract.View, LivePushFlowModel>
        implements LivePushFlowContract.Presenter {

    @Override
    public void requestPushFlow(RequestBody param) {

        // This uses BaseStrObserver, whose success callback receives the bean itself rather than a
        // BaseDataBean wrapper. The failure callback has no body, so on error the view is never
        // called.
        model.pushCallback(param, new BaseStrObserver<LivePushFlowBean>( ) {
            @Override
            public void onSuc(LivePushFlowBean bean) {
                view.showPushFlow(bean);
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void onInit() {
        setModel(new LivePushFlowModel());
    }
}
