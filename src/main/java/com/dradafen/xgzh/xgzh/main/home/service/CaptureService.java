/*
 * Retrofit declaration that starts an upload: it POSTs the given body and expects a wrapped string
 * result.
 */
package com.dradafen.xgzh.xgzh.main.home.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CaptureService {
    
    @POST("base/app/uploadUtil/start")
    Observable<BaseDataBean<String>> uploadStart(@Body RequestBody upStart);
}
