/*
 * Declares the pieces of the create-live-room flow: a Retrofit endpoint, a model that calls it and
 * answers through a listener, and a view that receives the same RequestReturnResult.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract;

import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 创建直播间 MVP协议
 */


public interface CreateLR_Contract {

    interface Model{

        void createLR(CreateLRListener listener, String token, RequestBody body);

        interface CreateLRListener {
            void onCreateLRResult(RequestReturnResult result);
        }
    }

    interface View{
        void onCreateLRResult(RequestReturnResult result);
    }

    interface networkCreateLRListener{
        /**
         * The path is resolved against the base URL of the Retrofit instance that creates this
         * interface, and the token travels as a request header.
         */
        @POST("liveRoom/createLR")
        Observable<RequestReturnResult> createLR(@Header("token") String token,@Body RequestBody id);
    }
}
