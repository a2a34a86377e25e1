/*
 * Connects a View to Auction_bidderList_Model. The constructor creates the model, and
 * loadBidderList forwards the query arguments and passes the loaded result unchanged to
 * view.showBidderList.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.presenter;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.Auction_bidder_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract.Auction_bidderList_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.model.Auction_bidderList_Model;

public class Auction_bidderList_Presenter<T extends Auction_bidderList_Contract.View> {

    T view;
    Auction_bidderList_Model model;

    public Auction_bidderList_Presenter(T view){
        this.view=view;
        model=new Auction_bidderList_Model();
    }

    public void loadBidderList(String token, int page, int limit, String auctionSaleId, int whetherToNotify, String keywords){
        // Both fields are set in the constructor, so this check skips the request only when the
        // view passed in was null.
        if (view!=null&&model!=null){
            model.loadBidderList(new Auction_bidderList_Contract.Model.Auction_bidderList_OnListener() {
                @Override
                public void onBidderListLoaded(Auction_bidder_Result auction_bidder_result) {
                    // Runs on the main thread because the model observes on
                    // AndroidSchedulers.mainThread().
                    view.showBidderList(auction_bidder_result);
                }
            },token, page, limit, auctionSaleId, whetherToNotify, keywords);
        }
    }
}
