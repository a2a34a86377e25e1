/*
 * Declares the GET request that fetches video signature and match data for a given shedId as an
 * Observable.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.service;

import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Details：获取视频签名
 */
public interface VideoSignService {

    @GET("base/api/video/getVideoSignByShed")
    Observable<VideoSignAndMatchesBean> getVideoSign( @Query("shedId")String shedId);

}
