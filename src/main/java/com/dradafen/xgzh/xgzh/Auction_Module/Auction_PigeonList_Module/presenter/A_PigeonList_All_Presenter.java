/*
 * Forwards pigeon-list queries, with all their filters, to a model created with the presenter.
 * Each loaded result is passed on to the view.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.presenter;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.bean.A_PigeonList_All_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.contract.A_PigeonList_All_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.model.A_PigeonList_All_Model;

//赛鸽列表
public class A_PigeonList_All_Presenter<T extends A_PigeonList_All_Contract.View>{
    /**
     * Kept for the listener, which calls it when a result arrives.
     */
    T view;
    A_PigeonList_All_Model model;
    public A_PigeonList_All_Presenter(T view){
        this.view=view;
        this.model=new A_PigeonList_All_Model();
    }

    /**
     * Skips the request when the view is null. Otherwise the arguments go to the model in the same
     * order, and the listener hands the result to the view unchanged.
     */
    public void loadPigeonList(String token, int page, int pageSize, String auctionSaleId
            , int type, int startRank, int endRank, int isOnline, String keywords, int amPaymentStatus, int poPaymentStatus){
        if (view!= null&&model!=null){
            model.loadPigeonList(new A_PigeonList_All_Contract.Model.A_PigeonList_All_OnListener() {
                @Override
                public void onLoaded(A_PigeonList_All_Result result) {
                    view.showPigeonList(result);
                }
            },token,page,pageSize,auctionSaleId,type,startRank,endRank,isOnline,keywords,amPaymentStatus,poPaymentStatus);
        }
    }
}
