/*
 * Declares the GET search for related activities, sending three query parameters and returning an
 * Observable of the result bean.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.service;

import android.support.annotation.Keep;

import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.RelatedActivitiesBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 描述:相关活动
 */
@Keep
public interface RelatedActivitiesService {

    /**
     * The Java parameter hallId is sent under the query name "option", so the server sees it as
     * option rather than hallId.
     */
    @GET("base/app/liveRoom/searchRelatedActivities")
    Observable<RelatedActivitiesBean> getRelatedActivities(@Query("option") String hallId, @Query("type") String type, @Query("keywords") String keywords);
}
