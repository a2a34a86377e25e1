/*
 * Runs the three login-related requests: password login, verification-code login, and the
 * user-info fetch. Each method builds a Retrofit proxy from SugarConst.createAppRetrofit,
 * subscribes on the io scheduler, and hands the parsed bean to its listener on the main thread.
 * The two login methods receive the caller's Context so that their error paths can dismiss the
 * loading indicator. The user-info path has no Context and only toasts on failure.
 */
package com.dradafen.xgzh.xgzh.Login_Module.model;

import android.content.Context;

import com.dradafen.xgzh.xgzh.Login_Module.bean.LoginMessageDown;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Loign_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * 登录Model实现
 */

public class Login_Loign_Model implements Login_Loign_Contract.Model{

    /**
     * 通过密码请求数据
     */
    @Override
    public void loginByPassword(final passwordLoginOnListener listener, RequestBody body, final Context context) {
        //获取Retrofit对象
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        Login_Loign_Contract.networkRequestPasswordLogin network = retrofit
                .create(Login_Loign_Contract.networkRequestPasswordLogin.class);
        //通过代理对象调用方法获取
        network.loginWithPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginMessageDown>() {
                    // The Disposable is ignored, so the login request keeps running even if the
                    // caller goes away.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The loading indicator is not dismissed here, so the listener must dismiss it
                    // on success.
                    @Override
                    public void onNext(LoginMessageDown loginMessageDown) {
                        //网络请求数据下来，直接返回给activity（view）
                        listener.onPasswordLogin(loginMessageDown);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Context is the reason the method signature carries one; without this
                        // call the loading indicator stays up after a failed login.
                        loadingUtils.dismissLoading(context);
                        // The toast uses show rather than the showShort used by the other models
                        // in this module.
                        ToastUtils.show(R.string.networkAnomaly);//网络异常
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 通过验证码请求数据
     */
    @Override
    public void loginByVerificationCode(final verificationCodeLoginOnListener listener, RequestBody body, final Context context) {
        //获取Retrofit对象
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        Login_Loign_Contract.networkRequestVerificationCodeLogin network = retrofit.create(Login_Loign_Contract.networkRequestVerificationCodeLogin.class);
        //通过代理对象调用方法获取
        network.loginWithVerificationCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginMessageDown>() {
                    // No Disposable is kept, matching the password path.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // As with the password login, loading is left for the listener to dismiss once
                    // the bean arrives.
                    @Override
                    public void onNext(LoginMessageDown loginMessageDown) {
                        //网络请求数据下来，直接返回给activity（view）
                        listener.onVerificationCodeLogin(loginMessageDown);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This mirrors the password path, so a failed code login also clears the
                        // loading indicator before the toast.
                        loadingUtils.dismissLoading(context);
                        ToastUtils.show(R.string.networkAnomaly);//网络异常
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The token travels as a token query parameter on agency/personalInfo. userInfoModel sends the
     * same endpoint's token as a header instead.
     */
    @Override
    public void requestUserInfo(final userInfoMsgOnListener listener, String auth) {
        //获取Retrofit对象
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        Login_Loign_Contract.networkGetUserInfoMsg network = retrofit.create(Login_Loign_Contract.networkGetUserInfoMsg.class);
        //通过代理对象调用方法获取
        network.getUserInfo(auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<userInfoBean>() {

                    // The Disposable is discarded, so there is no way to cancel the user-info
                    // fetch.
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(userInfoBean bean) {
                        //回调
                        listener.onUserInfo(bean);
                    }

                    // Unlike the login methods, this path has no Context and does not touch the
                    // loading indicator.
                    @Override
                    public void onError(Throwable e) {
                        // The listener is not called on error, so onUserInfo fires only when a
                        // bean is parsed.
                        ToastUtils.show(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
