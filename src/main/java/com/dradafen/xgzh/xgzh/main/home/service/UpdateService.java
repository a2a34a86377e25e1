/*
 * Retrofit declaration that asks for the newest app version, sending type and versionCode as query
 * parameters.
 */
package com.dradafen.xgzh.xgzh.main.home.service;

import com.dradafen.xgzh.xgzh.main.home.bean.UpdateInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateService {
    @GET("base/sys/appVersion/queryNewestVersion")
    Observable<UpdateInfo> queryUpdateInfo(@Query("type") String type, @Query("versionCode") String versionCode);
}
