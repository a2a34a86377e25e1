/*
 * Fetches one member's entry card for one match and hands it to the listener passed in. A Retrofit
 * service is built from the app's base, the request runs on an IO thread, and its single reply is
 * delivered on the main thread. A failure never reaches the listener, so its caller gets no result
 * at all, only the toast.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard.model;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.bean.entryCard_Scanning_Result;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.contract.entryCard_Scanning_Contract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the entry card; the result reaches the listener on the main thread, a failed request
 * only shows a toast.
 */
public class entryCard_Scanning_Model implements entryCard_Scanning_Contract.Model {

    @Override
    public void requestScanningResult(final entryCard_Scanning_OnListener listener, String token, String matchId, String memberId) {
        // A new Retrofit instance and service are built on every call; nothing is cached between
        // requests.
        SugarConst.createAppRetrofit()
                .create(entryCard_Scanning_Contract.netWorkGetScanningResult.class)
                .getScanningResult(token, matchId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<entryCard_Scanning_Result>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(entryCard_Scanning_Result result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is not called on error, so the screen keeps whatever it
                        // showed before.
                        ToastUtils.showTextRes(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
