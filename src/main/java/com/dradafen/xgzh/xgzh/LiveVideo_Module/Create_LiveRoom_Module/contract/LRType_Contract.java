/*
 * Declares the flow for loading the live room type list: a parameterless Retrofit GET with no
 * token header, a model that passes the LRType_Result to a listener, and a view callback named
 * onLiveTypesLoaded.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LRType_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 获取直播间类型列表 MVP协议
 */


public interface LRType_Contract {

    interface Model{

        void getLRType(GetLRTypeForModelListener listener);

        interface GetLRTypeForModelListener {
            void onLRTypeResult(LRType_Result result);
        }
    }

    interface View{
        void onLiveTypesLoaded(LRType_Result result);
    }

    interface networkGetLRType{
        @GET("dict/LRType")
        Observable<LRType_Result> getLRType();
    }
}
