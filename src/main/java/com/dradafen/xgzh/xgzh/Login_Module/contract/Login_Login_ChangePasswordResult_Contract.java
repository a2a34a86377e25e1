/*
 * Declares the password change. A Retrofit interface posts a RequestBody to chgPwd. The Model
 * passes the RequestReturnResult to a changePasswordOnListener, and the View shows it.
 */
package com.dradafen.xgzh.xgzh.Login_Module.contract;

import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Login_Login_ChangePasswordResult_Contract {
    /**
     * 修改密码结果，网络数据请求接口
     */
    interface changeThePassword {
        /**
         * The path is resolved against the base URL of the Retrofit instance that builds the
         * proxy.
         */
        @POST("chgPwd")
        Observable<RequestReturnResult> changePassword(@Body RequestBody requestBody);
    }

    /**
     * Model接口 处理数据
     */
    interface Model {
        /**
         * 处理完成数据后的回调接口
         */
        interface changePasswordOnListener {
            /**
             * 网络请求修改密码结果返回
             *
             * @param bean 实体类
             */
            void onChangePasswordResult(RequestReturnResult bean);
        }

        /**
         * 从网络获求接口
         *
         * @param listener 接口
         */
        void requestChangePassword(changePasswordOnListener listener, RequestBody requestBody);
    }

    /**
     * View接口 实现UI操作
     */
    interface View {
        void showChangePasswordResult(RequestReturnResult bean);
    }
}
