/*
 * Declares account registration. A Retrofit interface posts a RequestBody to register. The Model
 * hands the RequestReturnResult to a registerAnAccountOnListener, and the View shows that result.
 */
package com.dradafen.xgzh.xgzh.Login_Module.contract;

import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 注册账户
 */

public interface Login_Login_Register_Contract {
    /**
     * 注册，网络数据请求接口
     */
    interface networkRequestRegistrationAccount {
        /**
         * The path is relative to the Retrofit base URL, as with the other endpoints in this
         * module.
         */
        @POST("register")
        Observable<RequestReturnResult> registerAccount(@Body RequestBody body);
    }

    /**
     * Model接口 处理数据
     */
    interface Model {

        /**
         * 处理完成数据后的回调接口
         */
        interface registerAnAccountOnListener {
            /**
             * 网络请求注册结果返回
             *
             * @param bean 实体类
             */
            void onRegisterResult(RequestReturnResult bean);
        }

        /**
         * 从网络获求接口
         *
         * @param listener 接口
         */
        void requestRegister(registerAnAccountOnListener listener, RequestBody requestBody);
    }

    /**
     * View接口 实现UI操作
     */
    interface View {
        void showRegisterResult(RequestReturnResult bean);
    }
}
