/*
 * Fetches one pigeon's details over HTTP and passes the parsed result to the caller's listener.
 * The request runs on RxJava's io scheduler and its result is delivered on the Android main
 * thread, so the listener may touch views directly. On failure the listener is never called; the
 * error is logged and a network-error toast is shown instead.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.model;

import android.util.Log;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean.A_PigeonList_detail_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.contract.A_PigeonList_detail_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class A_PigeonList_detail_Model implements A_PigeonList_detail_Contract.Model {
    @Override
    public void loadPigeonDetail(final A_PigeonList_detail_OnListener listener, String token, String patPigeonId) {
        SugarConst.createProdRetrofit().create(A_PigeonList_detail_Contract.netWorkgetA_PigeonList_detail.class).requestPigeonDetail(token, patPigeonId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<A_PigeonList_detail_Result>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(A_PigeonList_detail_Result pigeonListDetailResult) {
                // Called once for each response the Observable emits.
                listener.onPigeonDetailLoaded(pigeonListDetailResult);
            }

            @Override
            public void onError(Throwable e) {
                // There is no retry and no listener call, so the caller is not told of the failure
                // through its callback.
                Log.e("asd", e.toString());
                ToastUtils.showRes(R.string.networkAnomaly);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
