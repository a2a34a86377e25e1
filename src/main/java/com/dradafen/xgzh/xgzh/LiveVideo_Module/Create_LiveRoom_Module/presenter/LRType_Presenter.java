/*
 * Requests the live room type list for a view: getLRType asks LRType_Model for the list and hands
 * the result to the view's onLiveTypesLoaded. The model is built once in the constructor.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LRType_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRType_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model.LRType_Model;

/**
 * 获取直播间类型列表 MVP控制层
 */


public class LRType_Presenter<T extends LRType_Contract.View> {

    T view;
    LRType_Model model;

    public LRType_Presenter(T view) {
        this.view = view;
        model = new LRType_Model();
    }

    public void getLRType(){
        if (view!=null&&model!=null){
            // No token or arguments are needed; if the view is null the call is skipped.
            model.getLRType(new LRType_Contract.Model.GetLRTypeForModelListener() {
                @Override
                public void onLRTypeResult(LRType_Result result) {
                    view.onLiveTypesLoaded(result);
                }
            });
        }
    }
}
