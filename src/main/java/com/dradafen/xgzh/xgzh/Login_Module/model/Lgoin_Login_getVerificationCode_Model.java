/*
 * Sends the verification-code request. It builds a Retrofit proxy for sendCode, runs the call on
 * the io scheduler, and delivers the parsed VerificationCode to the listener on the Android main
 * thread. A failure only shows a network-error toast.
 */
package com.dradafen.xgzh.xgzh.Login_Module.model;

import com.dradafen.xgzh.xgzh.Login_Module.bean.VerificationCode;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Lgoin_Login_getVerificationCode_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class Lgoin_Login_getVerificationCode_Model implements Lgoin_Login_getVerificationCode_Contract.Model{

    @Override
    public void requestVerificationCode(final VerificationCodeOnListener listener,final RequestBody body) {
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        Lgoin_Login_getVerificationCode_Contract.networkRequestVerificationCode_login network = retrofit
                .create(Lgoin_Login_getVerificationCode_Contract.networkRequestVerificationCode_login.class);
        // subscribeOn moves the network call off the caller's thread. observeOn runs every
        // callback below on the main thread, so the listener may update views directly.
        network.sendVerificationCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerificationCode>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(VerificationCode code) {
                        // 回调
                        listener.onVerificationCodeReceived(code);
                    }

                    // The listener is not called on failure, so the view receives no result in
                    // that case.
                    @Override
                    public void onError(Throwable e) { ToastUtils.showShort(R.string.networkAnomaly); }

                    @Override
                    public void onComplete() { }
                });

    }
}
