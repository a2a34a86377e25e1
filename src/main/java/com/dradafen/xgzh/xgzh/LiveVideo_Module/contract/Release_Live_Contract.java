/*
 * Defines publishing a live room: the model takes a token, user id and shed id, the Retrofit
 * interface sends them as a GET to live/releaseLive with the token as a header and both ids as
 * query parameters, and the Release_Live_Result reaches the view through ReleaseLiveListener.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Release_Live_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 发布直播间 Contract
 */
public interface Release_Live_Contract {

    interface View{
        void onReleaseLiveResult(Release_Live_Result release_live_result);

    }

    interface Model{
        void releaseLive(ReleaseLiveListener releaseLiveListener,String token,String uid,String shedId);
        interface ReleaseLiveListener{
            void onReleaseLive(Release_Live_Result release_live_result);
        }
    }

    interface networkReleaseLiveListener{
        @GET("live/releaseLive")
        Observable<Release_Live_Result> releaseLive(@Header("token") String token, @Query("uid") String uid,
                                                    @Query("shedId") String shedId);
    }
}
