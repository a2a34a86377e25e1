/*
 * Each presenter makes its own model and relays every result unchanged to the view it was given.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.presenter;

import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_eventsList_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.contract.Auction_eventsList_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.model.Auction_eventsList_Model;

/**
 * Passes a page of auction sales from the model to the view of type T.
 */
public class Auction_eventsList_Presenter<T extends Auction_eventsList_Contract.View> {

    T view;
    Auction_eventsList_Model model;

    public Auction_eventsList_Presenter(T view) {
        this.view = view;
        this.model = new Auction_eventsList_Model();
    }

    public void requestEventsList(String token, int page, int limit, String shedId) {
        // With a null view or model, no request is made and no callback ever comes.
        if (view != null && model != null)
            model.loadEventsList(new Auction_eventsList_Contract.Model.Auction_eventsList_OnListener() {
                @Override
                public void onResult(Auction_eventsList_Result result) {
                    // Runs on the main thread, because the model observes on
                    // AndroidSchedulers.mainThread().
                    view.showEventsList(result);
                }
            }, token, page, limit, shedId);
    }
}
