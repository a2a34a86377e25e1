/*
 * Loads one auction's details over the network and hands the parsed reply to a listener. A
 * Retrofit instance from SugarConst creates the service proxy; the request runs on the IO
 * scheduler and the reply arrives on the Android main thread, so the listener may touch views
 * directly. A failure only shows a network-error toast.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.model;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.bean.Auction_auctionMessage_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.contract.Auction_auctionMessage_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Auction_auctionMessage_Model implements Auction_auctionMessage_Contract.Model {

    @Override
    public void loadAuctionMessage(final Auction_auctionMessage_OnListener listener, String token, String auctionSaleId) {
        SugarConst.createProdRetrofit()
                .create(Auction_auctionMessage_Contract.netWorkGetAuction_auctionMessage.class)
                .getAuctionMessage (
                        token,
                        auctionSaleId
                        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Auction_auctionMessage_Result>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Auction_auctionMessage_Result result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is not called on error, so the view receives nothing for a
                        // failed request.
                        ToastUtils.showTextRes(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
