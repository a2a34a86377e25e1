/*
 * Mediates between an edit-live-room view and EditLR_Model. The presenter creates the model itself
 * in the constructor and relays each result from the model's listener to the view's
 * onEditLRResult.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.EditLR_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model.EditLR_Model;
import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;

import okhttp3.RequestBody;

public class EditLR_Presenter<T extends EditLR_Contract.View> {

    T view;
    EditLR_Model model;

    public EditLR_Presenter(T view) {
        this.view = view;
        model = new EditLR_Model();
    }

    /**
     * Does nothing when view or model is null; otherwise each call sends one request and yields at
     * most one onEditLRResult.
     */
    public void editLR(String token, RequestBody body){
        if (view!=null&&model!=null){
            model.editLR(new EditLR_Contract.Model.GetEditLrListener() {
                @Override
                public void onEditLRResult(RequestReturnResult result) {
                    view.onEditLRResult(result);
                }
            },token,body);
        }
    }
}
