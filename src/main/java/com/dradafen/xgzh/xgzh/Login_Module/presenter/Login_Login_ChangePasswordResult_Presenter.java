/*
 * Runs the change-password request for the forgot-password flow: the model sends the body and
 * reports a RequestReturnResult to a listener, which hands it straight to the view. The view and
 * model are fixed at construction, and no result check happens here, so the view decides what the
 * result's code means.
 */
package com.dradafen.xgzh.xgzh.Login_Module.presenter;

import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Login_ChangePasswordResult_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.model.Login_Login_ChangePasswordResult_Model;

import okhttp3.RequestBody;

/**
 * 忘记密码界面
 * 更改密码py类
 */
public class Login_Login_ChangePasswordResult_Presenter<T extends Login_Login_ChangePasswordResult_Contract.View> {
    T view;
    Login_Login_ChangePasswordResult_Model model;

    public Login_Login_ChangePasswordResult_Presenter(T view) {
        this.view = view;
        model = new Login_Login_ChangePasswordResult_Model();
    }

    public void changePassword(RequestBody body){
        if (view != null && model != null) {
            model.requestChangePassword(new Login_Login_ChangePasswordResult_Contract.Model.changePasswordOnListener() {
                @Override
                public void onChangePasswordResult(RequestReturnResult requestReturnResult) {
                    view.showChangePasswordResult(requestReturnResult);
                }
            }, body);
        }
    }
}
