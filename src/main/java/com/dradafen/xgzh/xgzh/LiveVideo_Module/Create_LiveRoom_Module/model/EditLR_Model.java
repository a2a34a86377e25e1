/*
 * Sends the edit-live-room POST through RxJava. The HTTP work runs on the IO scheduler, and the
 * chain switches back to the Android main thread before passing the server's RequestReturnResult
 * to the listener. A failure shows a short toast and makes no listener call.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.EditLR_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class EditLR_Model implements EditLR_Contract.Model {
    @Override
    public void editLR(final GetEditLrListener listener, String token, RequestBody body) {
        // Each call builds a new service proxy from the app Retrofit, and nothing is sent until
        // subscribe is reached.
        SugarConst.createAppRetrofit().create(EditLR_Contract.networkEditLr.class)
                .editLR(token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestReturnResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestReturnResult result) {
                        // Retrofit emits a single response here, so each editLR invocation gives
                        // the listener at most one result.
                        listener.onEditLRResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
