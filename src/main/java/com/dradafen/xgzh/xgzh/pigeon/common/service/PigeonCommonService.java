/*
 * Declares two Retrofit GET endpoints that send the token as a request header and return RxJava
 * Observables: one for the feather colour list and one for looking up owner information by mobile
 * number.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.service;

import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonNameInformationResult;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface PigeonCommonService {

    /**     羽色列表查询接口***/
    @GET("base/xg/pigeon/featherList")
    Observable<PigeonFeatherResult> queryFeatherList(@Header("token") String token);

    /**     查询鸽主信息接口***/
    @GET("base/app/agency/queryPigeonOwnerInfo")
    Observable<PigeonNameInformationResult> queryOwnerInfo(@Header("token") String token,@Query("mobile") String mobile);
}
