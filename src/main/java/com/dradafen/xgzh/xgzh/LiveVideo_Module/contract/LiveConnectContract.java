package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveConnectLinkBean;

import io.reactivex.Observer;

import okhttp3.RequestBody;

/**
 * 1.请求连麦
 * 2.取消连麦
 * 3.获取连麦链接
 */
public interface LiveConnectContract {
    interface Model{
        /**
         * Requesting a link takes a prebuilt RequestBody, while pausing and cancelling
         * take a plain String id. Callers must build the body themselves.
         */
        void confirmOnline(RequestBody liveId, Observer observer);

        void cancelOnline(String liveId, Observer observer);

        void pauseLive(String liveId, Observer observer);
    }

    interface View{
        void onLiveClosed();

        void showLiveConnectLink(LiveConnectLinkBean liveConnectLinkBean);

        void onLinkCanceled();
    }

    interface Presenter{
        void requestConnectLink(RequestBody liveId);

        void cancelConnect(String liveId);

        void finishConnect(String liveId);
    }
}
