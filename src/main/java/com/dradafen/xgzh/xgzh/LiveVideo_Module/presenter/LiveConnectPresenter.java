/*
 * Drives the link-up steps of a live session through one LiveConnectModel installed by onInit.
 * requestConnectLink sends the given parameters and passes the returned link data to the view.
 * cancelConnect and finishConnect each send a liveId and, on success, notify the view with a
 * callback that carries no data. Every failure is shown only as a toast with the error text.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveConnectLinkBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.LiveConnectContract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.LiveConnectModel;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

import okhttp3.RequestBody;

public class LiveConnectPresenter extends BasePresenter<LiveConnectContract.View, LiveConnectModel>
        implements LiveConnectContract.Presenter {
    @Override
    public void requestConnectLink(RequestBody params) {
        model.confirmOnline(params,new BaseObserver<BaseDataBean<LiveConnectLinkBean>>( ) {
            @Override
            public void onSuc(BaseDataBean<LiveConnectLinkBean> bean) {
                // A success whose data is null reaches neither the view nor a toast, so the caller
                // gets no signal in that case.
                if (ObjectUtils.isNotNull(bean.getData()))
                    view.showLiveConnectLink(bean.getData());
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void cancelConnect(String liveId) {
        // Success here goes to onLiveClosed, and the response body itself is not read.
        model.pauseLive(liveId, new BaseObserver<BaseResponseBean>( ) {
            @Override
            public void onSuc(BaseResponseBean bean) {
                view.onLiveClosed();
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void finishConnect(String liveId) { model.cancelOnline(liveId, new BaseObserver<BaseResponseBean>( ) {
        @Override
        public void onSuc(BaseResponseBean bean) {

            view.onLinkCanceled();
        }

        @Override
        public void onFail(String error) {
            ToastUtils.show(error);
        }
    }); }

    @Override
    protected void onInit() {
        setModel(new LiveConnectModel());
    }
}
