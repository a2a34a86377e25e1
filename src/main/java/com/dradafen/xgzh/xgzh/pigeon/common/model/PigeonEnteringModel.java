/*
 * Requests feather colour data for a colour code through a Retrofit service built by
 * SugarConst.createXgRetrofit. The request runs on the io scheduler, and each result is handed on
 * the Android main thread to the caller's listener. A failure shows a toast and leaves the
 * listener uncalled.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.model;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;
import com.dradafen.xgzh.xgzh.pigeon.common.contract.PigeonEnteringContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑入库Model
 */
public class PigeonEnteringModel implements PigeonEnteringContract.Model {

  @Override
  public void requestFeatherColor(requestFeatherColorOnListener listener,
      String colorCode) {
    // 请求的service
    PigeonEnteringContract.networkToGetFeatherColorData service = SugarConst.createXgRetrofit()
        .create(PigeonEnteringContract.networkToGetFeatherColorData.class);

    //发送请求
    service.requestFeatherColorData(colorCode) // 依次传递参数
        .subscribeOn(Schedulers.io()) // 请求数据
        .observeOn(AndroidSchedulers.mainThread()) // 回调主线程 // 处理回馈结果
        .subscribe(new Observer<PigeonFeatherResult>() {
          @Override
          public void onSubscribe (Disposable d){

          }

          @Override
          public void onNext (PigeonFeatherResult baseBeanResult){
            // Runs on the main thread because of observeOn, so the listener can touch views
            // directly.
            listener.onFeatherColorLoaded(baseBeanResult);
          }

          @Override
          public void onError (Throwable e){
            // The listener has no error callback; the toast is the only sign of failure.
            ToastUtils.show("网络异常");
          }

          @Override
          public void onComplete (){

          }
        });
  }
}
