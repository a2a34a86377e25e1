/*
 * Retrofit declaration for the report action: it POSTs the given request body to the informAdvice
 * endpoint and emits a BaseResponseBean.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.watch.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShortVideoReprotService {
    @POST("base/api/shed/informAdvice")
    Observable<BaseResponseBean> submitReport(@Body RequestBody params);
}
