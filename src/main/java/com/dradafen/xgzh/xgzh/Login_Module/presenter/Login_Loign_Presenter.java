/*
 * Drives three requests, each by handing a listener to the model and forwarding the model's result
 * to one view method. Password and verification-code login both yield LoginMessageDown but go to
 * different view methods, showLoginResult and showLoginMessage, so the view can tell which form's
 * fields to save. User info is a separate call that takes a token rather than a request body. The
 * view and model are set once in the constructor and shared by all three methods.
 */
package com.dradafen.xgzh.xgzh.Login_Module.presenter;

import android.content.Context;

import com.dradafen.xgzh.xgzh.Login_Module.bean.LoginMessageDown;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Loign_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.model.Login_Loign_Model;

import okhttp3.RequestBody;

/**
 * 登录模块的py类
 */
public class Login_Loign_Presenter<T extends Login_Loign_Contract.View> {
    T view;
    Login_Loign_Model model;


    public Login_Loign_Presenter(T view) {
        this.view = view;
            model = new Login_Loign_Model();

    }

    /**
     * 密码登录
     * @param body 请求
     * @param context context
     */
    public void passwordLogin(RequestBody body, Context context) {
        if (view != null && model != null) {
            model.loginByPassword(new Login_Loign_Contract.Model.passwordLoginOnListener() {
                @Override
                public void onPasswordLogin(LoginMessageDown down) {
                    view.showLoginResult(down);
                }
            }, body,context);
        }
    }

    /**
     * 验证码登录
     * @param body 请求
     * @param context context
     */
    public void verificationCodeLogin(RequestBody body, Context context) {
        if (view != null && model != null) {
            model.loginByVerificationCode(new Login_Loign_Contract.Model.verificationCodeLoginOnListener() {

                @Override
                public void onVerificationCodeLogin(LoginMessageDown down) {
                    view.showLoginMessage(down);
                }
            }, body,context);
        }
    }

    /**
     * 请求我的信息
     * @param token 登录token
     */
    public void requestUserInfo(String token) {
        // Needs only the token, not a Context, unlike the two login calls.
        if (view != null && model != null) {
            model.requestUserInfo(new Login_Loign_Contract.Model.userInfoMsgOnListener() {
                @Override
                public void onUserInfo(userInfoBean userinfoBean) {
                    view.showUserInfo(userinfoBean);
                }
            }, token);

        }
    }
}
