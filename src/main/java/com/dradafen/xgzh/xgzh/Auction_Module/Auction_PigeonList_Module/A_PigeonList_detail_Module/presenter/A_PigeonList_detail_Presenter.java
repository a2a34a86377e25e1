/*
 * Forwards a pigeon-detail request for a token and pigeon id to a model created with the
 * presenter. The model's result comes back through a listener, which hands it to the view.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.presenter;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean.A_PigeonList_detail_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.contract.A_PigeonList_detail_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.model.A_PigeonList_detail_Model;

//赛鸽列表详情
public class A_PigeonList_detail_Presenter<T extends A_PigeonList_detail_Contract.View>{
    T view;
    A_PigeonList_detail_Model model;
    public A_PigeonList_detail_Presenter(T view){
        this.view=view;
        this.model=new A_PigeonList_detail_Model();
    }

    /**
     * Does nothing when the view is null. Otherwise the model reports back through the anonymous
     * listener, which passes the result to the view unchanged.
     */
    public void loadPigeonDetail(String token, String patPigeonId){
        if (view!= null&&model!=null){
            model.loadPigeonDetail(new A_PigeonList_detail_Contract.Model.A_PigeonList_detail_OnListener() {
                @Override
                public void onPigeonDetailLoaded(A_PigeonList_detail_Result pigeonList_detail_result) {
                    view.showPigeonDetail(pigeonList_detail_result);
                }
            },token,patPigeonId);
        }
    }
}
