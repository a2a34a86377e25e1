/*
 * Declares the verification-code request. A Retrofit interface posts a RequestBody to sendCode.
 * The Model delivers the parsed VerificationCode to a VerificationCodeOnListener, and the View
 * displays it.
 */
package com.dradafen.xgzh.xgzh.Login_Module.contract;

import com.dradafen.xgzh.xgzh.Login_Module.bean.VerificationCode;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 获取验证码的契约类
 */
public interface Lgoin_Login_getVerificationCode_Contract {
    /**
     * 获取验证码，网络数据请求接口
     */
    interface networkRequestVerificationCode_login {
        /**
         * The path is relative to the base URL of whichever Retrofit instance creates this proxy.
         */
        @POST("sendCode")
        Observable<VerificationCode> sendVerificationCode(@Body RequestBody requestBody);
    }


    /**
     * Model接口 处理数据
     */
    interface Model {

        /**
         * 处理完成数据后的回调接口
         */
        interface VerificationCodeOnListener {
            /**
             * 网络请求验证码数据返回
             *
             * @param bean 实体类
             */
            void onVerificationCodeReceived(VerificationCode bean);
        }

        /**
         * 从网络获求接口
         *
         * @param listener 接口
         */
        void requestVerificationCode(VerificationCodeOnListener listener, RequestBody body);
    }

    /**
     * View接口 实现UI操作
     */
    interface View {
        void showVerificationCode(VerificationCode bean);
    }
}
