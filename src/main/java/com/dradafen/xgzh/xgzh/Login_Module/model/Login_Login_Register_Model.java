/*
 * Registers an account. It posts the RequestBody to the register endpoint through a fresh Retrofit
 * proxy and runs the call off the main thread. The RequestReturnResult is forwarded to the
 * listener on the main thread; failures surface only as a toast.
 */
package com.dradafen.xgzh.xgzh.Login_Module.model;

import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Login_Register_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class Login_Login_Register_Model implements Login_Login_Register_Contract.Model{
    @Override
    public void requestRegister(final registerAnAccountOnListener listener, RequestBody requestBody) {
        Retrofit retrofit = SugarConst.createAppRetrofit();
        Login_Login_Register_Contract.networkRequestRegistrationAccount account = retrofit.create(Login_Login_Register_Contract.networkRequestRegistrationAccount.class);
        // The io scheduler does the network work, and observeOn returns the callbacks to the main
        // thread so the listener can update UI.
        account.registerAccount(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestReturnResult>() {
                    // The Disposable is discarded, so the subscription lives until the request
                    // succeeds or fails.
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RequestReturnResult requestReturnResult) {
                        listener.onRegisterResult(requestReturnResult);
                    }

                    // Failure never reaches the listener; the only feedback is the networkAnomaly
                    // toast.
                    @Override
                    public void onError(Throwable e) { ToastUtils.showShort(R.string.networkAnomaly); }

                    @Override
                    public void onComplete() { }
                });
    }
}
