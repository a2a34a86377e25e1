/*
 * Retrofit endpoints for a live room's mute list, for muting and for unmuting. Each one POSTs a
 * RequestBody built by the caller and returns an RxJava Observable of the reply wrapped in
 * BaseDataBean, with ProhibitBean items for the list call.
 */
package com.dradafen.xgzh.xgzh.main.live.services;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.main.live.bean.ProhibitBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProhibitServices {
    //禁言列表
   @POST("liveRoom/muteList")
   Observable<BaseDataBean<List<ProhibitBean>>> muteList(@Body RequestBody map);

   //禁言
   @POST("liveRoom/mute")
   Observable<BaseDataBean<String>> mute(@Body RequestBody map);

   //取消禁言
   @POST("liveRoom/removeMute")
   Observable<BaseDataBean<String>> removeMute(@Body RequestBody map);

}
