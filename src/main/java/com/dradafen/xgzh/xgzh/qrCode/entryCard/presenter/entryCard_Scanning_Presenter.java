/*
 * Connects the entry-card view to its model. Calls go from the view to requestScanningResult, into
 * the model's request, and the answer comes back through an anonymous listener that forwards it to
 * showScanningResult.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard.presenter;

import com.dradafen.xgzh.xgzh.qrCode.entryCard.bean.entryCard_Scanning_Result;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.contract.entryCard_Scanning_Contract;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.model.entryCard_Scanning_Model;

/**
 * Passes the scanned entry card from the model to the view of type T.
 */
public class entryCard_Scanning_Presenter<T extends entryCard_Scanning_Contract.View> {

    T view;
    entryCard_Scanning_Model model;

    public entryCard_Scanning_Presenter(T view) {
        this.view = view;
        // Each presenter creates and owns its own model.
        this.model = new entryCard_Scanning_Model();
    }

    public void requestScanningResult(String token, String matchId, String memberId) {
        model.requestScanningResult(new entryCard_Scanning_Contract.Model.entryCard_Scanning_OnListener() {
            @Override
            public void onResult(entryCard_Scanning_Result result) {
                // Runs on the main thread because the model observes on it.
                view.showScanningResult(result);
            }
        }, token, matchId, memberId);
    }
}
