/*
 * Fetches a pigeon's details for a user id and number through a Retrofit service built by
 * SugarConst.createAppRetrofit. The request runs on the io scheduler, and each result is delivered
 * on the Android main thread to the caller's listener. On failure only a toast is shown and the
 * listener is not called.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.model;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon.Letter_Pigeon_Detail;
import com.dradafen.xgzh.xgzh.pigeon.common.contract.CollectionOfPigeonsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectionOfPigeonsModel implements CollectionOfPigeonsContract.Model {

  @Override
  public void loadListDetails(loadListDetailsOnListener listener, String userId, String xgNumber) {
        //请求的service
    CollectionOfPigeonsContract.networkRequestListDetails service = SugarConst.createAppRetrofit()
        .create(CollectionOfPigeonsContract.networkRequestListDetails.class);
    //发送请求
    service.requestPigeonDetail(userId, xgNumber) //依次传递参数
        .subscribeOn(Schedulers.io()) //请求数据
        .observeOn(AndroidSchedulers.mainThread()) //回调主线程 //处理回馈结果
        .subscribe(new Observer<Letter_Pigeon_Detail>() {
          @Override
          public void onSubscribe (Disposable d){

          }

          @Override
          public void onNext (Letter_Pigeon_Detail details){
            // Called on the main thread because of observeOn, so the listener can update views.
            listener.onListDetailsLoaded(details);
          }

          @Override
          public void onError (Throwable e){
            // The listener gets no error callback, so the caller just sees no result.
            ToastUtils.show("网络异常");
          }

          @Override
          public void onComplete (){

          }
        });
  }


}
