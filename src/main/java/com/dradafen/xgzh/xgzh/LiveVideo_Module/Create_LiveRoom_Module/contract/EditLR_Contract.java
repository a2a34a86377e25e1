/*
 * Declares the edit-live-room flow: a Retrofit POST endpoint that takes a token header and a
 * request body, a model that runs it and hands the server's RequestReturnResult to a listener, and
 * a view with a matching callback.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract;

import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EditLR_Contract {

    interface Model{

        void editLR(GetEditLrListener listener, String token, RequestBody body);

        interface GetEditLrListener {
            void onEditLRResult(RequestReturnResult result);
        }
    }

    interface View{
        void onEditLRResult(RequestReturnResult result);
    }

    interface networkEditLr{
        @POST("liveRoom/editLR")
        Observable<RequestReturnResult> editLR(@Header("token") String token,@Body RequestBody id);
    }
}
