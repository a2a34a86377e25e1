/*
 * Retrofit API for reading a pigeon by NFC: it POSTs a request body with a token header and
 * returns an RxJava Observable of the wrapped detail.
 */
package com.dradafen.xgzh.xgzh.main.scan.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.main.scan.bean.PigeonScanDetailBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ScanService {
  @POST("base/app/nfc/getPigeonByNFC")
  Observable<BaseDataBean<PigeonScanDetailBean>> scanPigeonByNfc(
          @Header("token") String token,@Body RequestBody body
  );

}
