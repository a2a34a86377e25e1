/*
 * Declares a Retrofit GET endpoint that fetches an upload signature for a given uploadType,
 * emitted as an RxJava Observable.
 */
package com.dradafen.xgzh.xgzh.oss.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OssUpLoadSignService {

    @GET("filesys/sign/getSts")
    Observable<BaseDataBean<OssUploadFileBean>> getUploadSign(
            @Query("uploadType") String uploadType);

}
