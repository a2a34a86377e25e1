/*
 * Submits a password change. It creates a proxy for chgPwd and performs the call on the io
 * scheduler. The RequestReturnResult is passed to the listener on the main thread, and a failure
 * produces only a short network-error toast.
 */
package com.dradafen.xgzh.xgzh.Login_Module.model;

import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Login_ChangePasswordResult_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class Login_Login_ChangePasswordResult_Model implements Login_Login_ChangePasswordResult_Contract.Model{
    @Override
    public void requestChangePassword(final changePasswordOnListener listener, final RequestBody requestBody) {
        Retrofit retrofit = SugarConst.createAppRetrofit();
        Login_Login_ChangePasswordResult_Contract.changeThePassword network = retrofit.create(Login_Login_ChangePasswordResult_Contract.changeThePassword.class);
        // Each call builds a new proxy and a new subscription; nothing is cached between calls.
        network.changePassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestReturnResult>() {
                    // The Disposable is dropped, so the request cannot be cancelled from here, for
                    // example when the screen closes.
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RequestReturnResult requestReturnResult) {
                        listener.onChangePasswordResult(requestReturnResult);
                    }

                    // On error the listener is skipped entirely, so code waiting for
                    // onChangePasswordResult sees nothing.
                    @Override
                    public void onError(Throwable e) { ToastUtils.showShort(R.string.networkAnomaly); }

                    @Override
                    public void onComplete() { }
                });
    }
}
