/*
 * Retrofit endpoint declarations for push setup: one POST registers a device and one binds a
 * member, each sending a prebuilt request body.
 */
package com.dradafen.xgzh.xgzh.push.jPush.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface JPushService {
    @POST("base/api/push/device/reg")
    Observable<BaseResponseBean>regDevice(@Body RequestBody body);

    @POST("base/app/push/member/bind")
    Observable<BaseResponseBean> bindMember(@Body RequestBody body);
}
