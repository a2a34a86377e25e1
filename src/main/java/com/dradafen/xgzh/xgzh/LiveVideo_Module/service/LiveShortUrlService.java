/*
 * Declares one Retrofit POST endpoint that puts the live ID into the URL path and emits the
 * wrapped short-link response as an RxJava Observable.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.service;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveShortBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveShortUrlService {
    /**
     * 分享直播间生成短链接口
     */
    @POST("app/liveRoom/generateLiveShortUrl/{liveId}")
    Observable<BaseDataBean<LiveShortBean>> generateLiveShortUrl(@Path("liveId") String liveId);
}
