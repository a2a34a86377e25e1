/*
 * Sends a push callback request: pushCallback hands the request body to a Push_Callback_Model and
 * forwards the RequestReturnResult it reports to the view's showPushCallback.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Push_Callback_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.Push_Callback_Model;
import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import okhttp3.RequestBody;

public class Push_Callback_Presenter<T extends Push_Callback_Contract.View> {

    T view;
    Push_Callback_Model model;

    public Push_Callback_Presenter(T view) {
        this.view=view;

        model=new Push_Callback_Model();
    }


    public void pushCallback(RequestBody requestBody){

        if (view!=null&&model!=null) {

            // The listener goes first and the body second; nothing is sent when view is null.
            model.sendPushCallback(new Push_Callback_Contract.Model.PushCallbackListener() {
                @Override
                public void onPushCallback(RequestReturnResult requestReturnResult) {
                    view.showPushCallback(requestReturnResult);
                }
            },requestBody);
        }

    }



}
