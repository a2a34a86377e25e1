/*
 * Passes a token and room id from the view to LRInfo_Model and forwards the returned LrInfo_Result
 * to the view's onLrInfoResult. The model is created in the constructor and reused for every
 * request.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LrInfo_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRInfo_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model.LRInfo_Model;

/**
 * 获取直播间详细信息 MVP控制层
 */


public class LRInfo_Presenter<T extends LRInfo_Contract.View> {

    T view;
    LRInfo_Model model;

    public LRInfo_Presenter(T view) {
        this.view = view;
        model = new LRInfo_Model();
    }

    public void getLrInfo(String token, String id){
        // With a null view no request is made.
        if (view!=null&&model!=null){
            model.getLrInfo(new LRInfo_Contract.Model.GetLrInfoListener() {
                @Override
                public void onLrInfoResult(LrInfo_Result result) {
                    // This runs on the main thread because the model observes on
                    // AndroidSchedulers.mainThread().
                    view.onLrInfoResult(result);
                }
            },token,id);
        }
    }
}
