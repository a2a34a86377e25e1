/*
 * Declares the login flow. Two Retrofit interfaces post a RequestBody to acLogin or to login, and
 * both answer with LoginMessageDown. A third fetches userInfoBean from agency/personalInfo,
 * sending the token as a query parameter. The Model pairs each call with its own listener
 * interface. The two login methods also take a Context, which the implementation uses to dismiss
 * the loading indicator when a request fails.
 */
package com.dradafen.xgzh.xgzh.Login_Module.contract;

import android.content.Context;

import com.dradafen.xgzh.xgzh.Login_Module.bean.LoginMessageDown;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Login_Loign_Contract {
    /**
     * 通过验证码登录，网络数据请求接口
     */
    interface networkRequestVerificationCodeLogin {
        /**
         * Shares the LoginMessageDown reply type with the password login, so both results reach
         * callers as the same bean type.
         */
        @POST("acLogin")
        Observable<LoginMessageDown> loginWithVerificationCode(@Body RequestBody body);
    }

    /**
     * 通过用户登录密码和手机号登录，网络数据请求接口
     */
    interface networkRequestPasswordLogin {
        /**
         * 登录接口
         *
         * @param requestBody 请求体
         */
        @POST("login")
        Observable<LoginMessageDown> loginWithPassword(@Body RequestBody requestBody);
    }

    /**
     * 网络获取用户信息接口
     */
    interface networkGetUserInfoMsg {
        /**
         * 获取用户信息接口
         */
        @GET("agency/personalInfo")
        Observable<userInfoBean> getUserInfo(@Query("token") String auth);
    }

    /**
     * Model接口 处理数据
     */
    interface Model {
        /**
         * 处理完成数据后的回调接口
         */
        interface passwordLoginOnListener {
            /**
             * 网络请求登录数据返回
             *
             * @param bean 实体类
             */
            void onPasswordLogin(LoginMessageDown bean);
        }

        /**
         * 从网络获求接口
         *
         * @param listener 接口
         */
        void loginByPassword(passwordLoginOnListener listener, RequestBody requestBody, Context context);

        /**
         * 处理完成数据后的回调接口 验证码的
         */
        interface verificationCodeLoginOnListener {
            /**
             * 网络请求登录数据返回
             *
             * @param bean 实体类
             */
            void onVerificationCodeLogin(LoginMessageDown bean);
        }

        /**
         * 从网络获求接口 验证码的
         *
         * @param listener 接口
         */
        void loginByVerificationCode(verificationCodeLoginOnListener listener, RequestBody requestBody, Context context);

        /**
         * 处理完成获取用户信息
         */
        interface userInfoMsgOnListener {
            /**
             * 网络请求用户信息返回
             *
             * @param bean 实体类
             */
            void onUserInfo(userInfoBean bean);
        }

        /**
         * 网络请求用户信息
         */
        void requestUserInfo(userInfoMsgOnListener listener, String Str);
    }

    /**
     * View接口 实现UI操作
     */
    interface View {

        /**
         * Takes the same LoginMessageDown type as showLoginResult; nothing in this contract ties
         * either method to the password login or the code login.
         */
        void showLoginMessage(LoginMessageDown bean);

        /**
         * The implementing view decides which login result arrives here; the signature is
         * identical to showLoginMessage.
         */
        void showLoginResult(LoginMessageDown bean);

        /**
         * 获取用户信息
         */
        void showUserInfo(userInfoBean bean);
    }
}
