/*
 * Defines changing a room's live status: the model takes a token and a room id body, the Retrofit
 * interface posts them to liveRoom/startLive, and the Start_Live_Result flows back through
 * StartLiveListener to the view.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Start_Live_Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 修改直播间直播状态接口
 */
public interface Start_Live_Contract {

    interface View{
        void onStartLiveResult(Start_Live_Result start_live_result);
    }

    interface Model{
        void startLive(StartLiveListener startLiveListener,String token,RequestBody roomId);
        interface StartLiveListener{
            void onStartLive(Start_Live_Result startLiveListener);
        }
    }

    interface networkStartLiveListener{
        /**
         * The token goes in a header and the room id in a request body the caller builds.
         */
        @POST("liveRoom/startLive")
        Observable<Start_Live_Result> startLive(@Header("token")String token, @Body RequestBody roomId);
    }
}
