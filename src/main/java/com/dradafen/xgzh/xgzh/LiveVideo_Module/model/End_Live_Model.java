/*
 * Ends a live session by building the service from End_Live_Contract, calling endLive with the
 * live ID and request body, and passing the result to the listener on the main thread. On a
 * network error it shows a short networkAnomaly toast and does not call the listener.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.End_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.End_Live_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class End_Live_Model implements End_Live_Contract.Model {

    @Override
    public void endLive(final EndLiveListener listener, String liveId, RequestBody body) {
        // Each call creates a fresh Retrofit instance and service proxy, and nothing is cached
        // between calls.
        Retrofit retrofit = SugarConst.createAppRetrofit();
        End_Live_Contract.networkEndLiveListener nets = retrofit.create(End_Live_Contract.networkEndLiveListener.class);
        Observable<End_Live_Result> observable = nets.endLive(liveId,body);
        // Work is scheduled with Schedulers.io(), and results are delivered through observeOn to
        // the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<End_Live_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(End_Live_Result end_live_result) {
                        // This runs on the main thread because of observeOn, so the listener can
                        // touch views directly.
                        listener.onEndLive(end_live_result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showShort takes a string resource ID, and this also runs on the main
                        // thread because observeOn placed it there.
                        ToastUtils.showShort(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
