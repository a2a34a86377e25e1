/*
 * Defines the push callback report: the model sends a request body through a Retrofit POST to
 * liveRoom/pushCallback, passes the RequestReturnResult to PushCallbackListener, and the view
 * shows it.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 推流回调接口
 */
public interface Push_Callback_Contract {

    interface View{
        void showPushCallback(RequestReturnResult requestReturnResult);
    }

    interface Model{
        void sendPushCallback(PushCallbackListener pushCallbackListener, RequestBody requestBody);

        interface PushCallbackListener {
            void onPushCallback(RequestReturnResult requestReturnResult);
        }
    }

    interface networkPushCallbackListener{
        /**
         * Unlike the endLive and startLive calls, no token header is declared here; the body is
         * the only input.
         */
        @POST("liveRoom/pushCallback")
        Observable<RequestReturnResult> pushCallback(@Body RequestBody requestBody);

    }
}
