/*
 * Declares the pieces of the live-room list screen. The model fetches one page with the given
 * filters and reports it to a listener, the view shows the result, and a Retrofit interface maps
 * the fetch to a GET request.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface LiveVideo_Management_liveList_Contract {

    interface Model{

        /**
         * Each argument except the listener is passed on unchanged to the matching header or query
         * parameter of getLiveList.
         */
        void fetchLiveList(LV_Management_liveListOnListener liveListOnListener, String token, int page, int limit, String name, int firstLevelType,int secondLevelType , int status,String appointmentStartTime ,String appointmentEndTime );


        interface LV_Management_liveListOnListener {

            /**
             * Called once per fetch with whatever result the model produced.
             */
            void onLiveListLoaded(LV_Management_liveList_Result cwResult);

        }
    }

    interface View{

        void showLiveList(LV_Management_liveList_Result cwResult);

    }

    /**
     * The token travels as a request header, and every other argument becomes a query parameter of
     * the same name; Retrofit leaves out query parameters whose value is null, while the int ones
     * are always sent.
     */
    interface netWorkGetLV_Management_liveList {


        /**
         * 直播列表
         */

        @GET("liveRoom/LRList")
        Observable<LV_Management_liveList_Result> getLiveList(@Header("token") String token, @Query("page") int page, @Query("limit") int limit,
                                                              @Query("name") String name, @Query("firstLevelType") int firstLevelType,
                                                              @Query("secondLevelType") int secondLevelType, @Query("status") int status,
                                                              @Query("appointmentStartTime") String appointmentStartTime,
                                                              @Query("appointmentEndTime") String appointmentEndTime);

    }
}
