/*
 * Connects a View to the auction-details Model: the presenter builds its own Model, forwards the
 * token and sale id, and passes the Model's result straight to the View.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.presenter;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.bean.Auction_auctionMessage_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.contract.Auction_auctionMessage_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.model.Auction_auctionMessage_Model;

public class Auction_auctionMessage_Presenter<T extends Auction_auctionMessage_Contract.View> {

    T view;
    Auction_auctionMessage_Model model;

    public Auction_auctionMessage_Presenter(T view) {
        this.view = view;
        this.model = new Auction_auctionMessage_Model();
    }

    public void loadAuctionMessage (String token, String auctionSaleId) {
        // With a null view no request is made at all and nothing is reported back.
        if (view != null && model != null)
            model.loadAuctionMessage(new Auction_auctionMessage_Contract.Model.Auction_auctionMessage_OnListener() {
                @Override
                public void onResult(Auction_auctionMessage_Result result) {
                    view.showAuctionMessage(result);
                }
            }, token, auctionSaleId);
    }

}
