/*
 * Declares the POST endpoint that submits a prepared request body and yields an RxJava Observable
 * of the common response bean.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushVideoService {
    //部署视频
    @POST("base/api/video/deployVideo")
    Observable<BaseResponseBean> deployVideo(@Body RequestBody body);
}
