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
         * Requesting a link takes a prebuilt RequestBody, while cancelling and fetching the link
         * take a plain String id. Callers must build the body themselves.
         */
        void requestLiveConnect(RequestBody liveId, Observer observer);

        void cancelLiveConnect(String liveId, Observer observer);

        void getLiveConnectLink(String liveId, Observer observer);
    }

    interface View{
        void onConnectRequested();

        void showLiveConnectLink(LiveConnectLinkBean liveConnectLinkBean);

        void onConnectFailed();
    }

    interface Presenter{
        void requestLiveConnect(RequestBody liveId);

        void cancelLiveConnect(String liveId);

        void getLiveConnectLink(String liveId);
    }
}
