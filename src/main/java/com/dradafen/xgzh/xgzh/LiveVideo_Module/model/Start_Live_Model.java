/*
 * Starts a live session by sending the live ID and request body through Start_Live_Contract's
 * service and passing the Start_Live_Result to the listener on the main thread. A network error
 * shows a short networkAnomaly toast instead and leaves the listener uncalled.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Start_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Start_Live_Contract;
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

public class Start_Live_Model implements Start_Live_Contract.Model {

    @Override
    public void startLive(final StartLiveListener listener, String liveId, RequestBody body) {
        // Each call builds its own Retrofit and proxy, and nothing is cached.
        Retrofit retrofit = SugarConst.createAppRetrofit();
        Start_Live_Contract.networkStartLiveListener nets = retrofit.create(Start_Live_Contract.networkStartLiveListener.class);
        // The Observable is cold, so no request goes out until subscribe runs below.
        Observable<Start_Live_Result> observable = nets.startLive(liveId,body);
        // Work is scheduled with Schedulers.io(), and results are delivered through observeOn to
        // the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Start_Live_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Start_Live_Result start_live_result) {
                        // The listener is called once per emitted result, on the main thread, so
                        // it may update views.
                        listener.onStartLive(start_live_result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showShort takes a string resource ID here.
                        ToastUtils.showShort(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
