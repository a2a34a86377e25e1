/*
 * Connects a view to CreateLR_Model: createLR forwards the token and body to the model and relays
 * the model's result to the view's onCreateLRResult, on the main thread where the model delivers
 * it.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.CreateLR_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model.CreateLR_Model;
import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import okhttp3.RequestBody;

/**
 * 创建直播间 MVP控制层
 */


public class CreateLR_Presenter<T extends CreateLR_Contract.View> {

    T view;
    CreateLR_Model model;

    public CreateLR_Presenter(T view) {
        this.view = view;
        model = new CreateLR_Model();
    }

    public void createLR(String token, RequestBody body){
        // A null view skips the request entirely, so nothing is sent and no callback follows.
        if (view!=null&&model!=null){
            model.createLR(new CreateLR_Contract.Model.CreateLRListener() {
                @Override
                public void onCreateLRResult(RequestReturnResult result) {
                    view.onCreateLRResult(result);
                }
            },token,body);
        }
    }
}
