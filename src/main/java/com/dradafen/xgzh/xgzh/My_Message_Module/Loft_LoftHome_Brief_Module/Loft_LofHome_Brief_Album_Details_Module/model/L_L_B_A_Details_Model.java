/*
 * Fetches the album photo result for a label id and passes it to the caller's listener. The
 * request is subscribed on the RxJava IO scheduler and observed on the Android main thread, so the
 * listener runs on the UI thread and may update views directly.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.model;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_L_B_A_Details_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.contract.L_L_B_A_Details_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class L_L_B_A_Details_Model implements L_L_B_A_Details_Contract.Model {
    @Override
    public void loadAlbumImages(GetAlbumImagesListener listener,String labelId) {
        // A new service proxy is created on every call, each from a new Retrofit instance.
        SugarConst.createProdRetrofit().create(L_L_B_A_Details_Contract.NetGetAlbumImagesDetails.class)
                .getAlbumImages(labelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<L_L_B_A_Details_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(L_L_B_A_Details_Result L_L_B_A_Details_Result) {
                        // A Retrofit call emits at most one response, so the listener fires at
                        // most once per request.
                        listener.onAlbumImagesLoaded(L_L_B_A_Details_Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including non-2xx HTTP responses and parse failures, only show a
                        // short toast. The listener is not called, so the caller cannot tell a
                        // failure from a request still in flight.
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
