/*
 * Sends a push callback body through Push_Callback_Contract's service and forwards the
 * RequestReturnResult to the listener on the main thread. Errors and completion are ignored, so a
 * failed request produces no callback at all.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Push_Callback_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class Push_Callback_Model implements Push_Callback_Contract.Model {
    @Override
    public void sendPushCallback (final PushCallbackListener listener, RequestBody body) {
        // Each call makes a new Retrofit and proxy, so nothing is shared between requests.
        Retrofit retrofit = SugarConst.createAppRetrofit();
        Push_Callback_Contract.networkPushCallbackListener nets = retrofit.create(Push_Callback_Contract.networkPushCallbackListener.class);
        // The body goes out unchanged, and the request starts only when subscribe runs below.
        Observable<RequestReturnResult> observable = nets.pushCallback(body);
        // Work is scheduled with Schedulers.io(), and results are delivered through observeOn to
        // the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestReturnResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestReturnResult requestReturnResult) {
                        // observeOn has moved this onto the main thread, so the listener may
                        // update views.
                        listener.onPushCallback(requestReturnResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
