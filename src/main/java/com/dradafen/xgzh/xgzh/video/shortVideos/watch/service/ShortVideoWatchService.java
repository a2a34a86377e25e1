/*
 * Retrofit declaration that GETs playVideo with videoId and memberId as query parameters and the
 * token as a request header, emitting a ShortVideoWatchBean.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.watch.service;

import com.dradafen.xgzh.xgzh.video.shortVideos.watch.bean.ShortVideoWatchBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ShortVideoWatchService {
    @GET("base/api/video/playVideo")
    Observable<ShortVideoWatchBean> fetchVideoDetails(@Query("videoId") String videoId, @Query("memberId") String memberId, @Header("token") String token);
}
