/*
 * Sends a verification-code request through its own model and passes the resulting
 * VerificationCode to the view from the model's listener. The constructor stores the view and
 * creates the model, so requestVerificationCode works right after construction; the result comes
 * back through the callback, not as a return value.
 */
package com.dradafen.xgzh.xgzh.Login_Module.presenter;

import com.dradafen.xgzh.xgzh.Login_Module.bean.VerificationCode;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Lgoin_Login_getVerificationCode_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.model.Lgoin_Login_getVerificationCode_Model;

import okhttp3.RequestBody;

/**
 * 获取验证码py类
 */
public class Lgoin_Login_getVerificationCode_Presenter<T extends Lgoin_Login_getVerificationCode_Contract.View> {
    T view;
    Lgoin_Login_getVerificationCode_Model model;

    public Lgoin_Login_getVerificationCode_Presenter(T view) {
        this.view = view;
            model = new Lgoin_Login_getVerificationCode_Model();
    }

    /**
     * 获取验证码
     * @param body 请求
     */
    public void requestVerificationCode(RequestBody body) {
        // The model is created in the constructor and never cleared, so this guard only skips the
        // request when the view passed in was null.
        if (view != null && model != null) {
            model.requestVerificationCode(new Lgoin_Login_getVerificationCode_Contract.Model.VerificationCodeOnListener() {
                @Override
                public void onVerificationCodeReceived(VerificationCode verificationCode) {
                    view.showVerificationCode(verificationCode);
                }
            }, body);
        }
    }
}
