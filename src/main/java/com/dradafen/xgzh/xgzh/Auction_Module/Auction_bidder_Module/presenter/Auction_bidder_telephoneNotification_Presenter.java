/*
 * Connects a View to Auction_bidder_telephoneNotification_Model. The constructor creates the
 * model, and saveWhetherToNotify passes the token and body through, then hands the reply bean
 * unchanged to view.showNotifyResult.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.presenter;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.bidderPhoneBean;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract.Auction_bidder_telephoneNotification_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.model.Auction_bidder_telephoneNotification_Model;

import okhttp3.RequestBody;

/**
 * 竞买人电话通知主持层
 */

public class Auction_bidder_telephoneNotification_Presenter<T extends Auction_bidder_telephoneNotification_Contract.View> {

    T view;
    Auction_bidder_telephoneNotification_Model model;

    public Auction_bidder_telephoneNotification_Presenter(T view){
        this.view=view;
        model=new Auction_bidder_telephoneNotification_Model();
    }

    public void saveWhetherToNotify(String token, RequestBody body){
        // The model is always created in the constructor, so the request is skipped only when the
        // view passed in was null.
        if (view!=null&&model!=null){
            model.saveWhetherToNotify(new Auction_bidder_telephoneNotification_Contract.Model.Auction_bidder_telephoneNotification_OnListener() {
                @Override
                public void onNotifyResult(bidderPhoneBean bidderphoneBean) {
                    // Runs on the main thread because of the model's observeOn; it is not called
                    // when the request fails.
                    view.showNotifyResult(bidderphoneBean);
                }
            },token,body);
        }
    }
}
