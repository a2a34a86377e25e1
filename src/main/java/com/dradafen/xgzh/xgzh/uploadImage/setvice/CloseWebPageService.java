/*
 * Retrofit declaration of a POST that sends a raw request body to the close endpoint and emits the
 * common response bean.
 */
package com.dradafen.xgzh.xgzh.uploadImage.setvice;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CloseWebPageService {

    // 关闭网页
    @POST("base/app/uploadUtil/close")
    Observable<BaseResponseBean> closeWebPage(@Body RequestBody body);

}
