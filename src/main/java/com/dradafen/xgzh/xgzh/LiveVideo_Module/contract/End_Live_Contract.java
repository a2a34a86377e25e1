/*
 * Defines how a live room is ended: the view shows an End_Live_Result, the model takes a token and
 * request body and answers through EndLiveListener, and a Retrofit service interface posts to
 * liveRoom/endLive.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.End_Live_Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 结束直播接口
 */
public interface End_Live_Contract {

    interface View{
        void showEndLive(End_Live_Result end_live_result);
    }

    interface Model{
        void endLive(EndLiveListener endLiveListener, String token, RequestBody requestBody);

        interface EndLiveListener {
            void onEndLive(End_Live_Result end_live_result);
        }
    }

    interface networkEndLiveListener{
        /**
         * The token travels as a request header and the room id inside a body the caller has
         * already built.
         */
        @POST("liveRoom/endLive")
        Observable<End_Live_Result> endLive(@Header("token")String token, @Body RequestBody roomId);
    }
}
