/*
 * Declares the flow for loading one live room's details: a Retrofit GET endpoint keyed by a token
 * header and an id query parameter, a model that reports the parsed LrInfo_Result through a
 * listener, and a view with a matching callback.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LrInfo_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 获取直播间详细信息 MVP协议
 */


public interface LRInfo_Contract {

    interface Model{

        void getLrInfo(GetLrInfoListener listener, String token, String id);

        interface GetLrInfoListener {
            void onLrInfoResult(LrInfo_Result result);
        }
    }

    interface View{
        void onLrInfoResult(LrInfo_Result result);
    }

    interface networkGetLrInfo{
        @GET("liveRoom/LRInfo")
        Observable<LrInfo_Result> getLrInfo(@Header("token")String token,@Query("id")String id);
    }
}
