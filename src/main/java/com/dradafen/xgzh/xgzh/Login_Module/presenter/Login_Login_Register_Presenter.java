/*
 * Registers an account by passing the request body to its model and forwarding the
 * RequestReturnResult from the model's listener to the view unchanged. The model is built in the
 * constructor, so registerAccount needs no setup; a null view makes the call do nothing.
 */
package com.dradafen.xgzh.xgzh.Login_Module.presenter;

import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Login_Register_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.model.Login_Login_Register_Model;

import okhttp3.RequestBody;

/**
 * 注册账号py类
 */
public class Login_Login_Register_Presenter<T extends Login_Login_Register_Contract.View> {
    T view;
    Login_Login_Register_Model model;

    public Login_Login_Register_Presenter(T view) {
        this.view = view;
            model = new Login_Login_Register_Model();
    }

    /**
     * 注册账号
     * @param body 请求
     */
    public void registerAccount(RequestBody body){
        if (view != null && model != null) {
            model.requestRegister(new Login_Login_Register_Contract.Model.registerAnAccountOnListener() {
                @Override
                public void onRegisterResult(RequestReturnResult requestReturnResult) {
                    view.showRegisterResult(requestReturnResult);
                }
            }, body);
        }
    }

}
