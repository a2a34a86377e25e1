/*
 * Runs the bidder-list request by building a Retrofit client from SugarConst, executing the GET on
 * an IO thread and handing the parsed result to the listener on the Android main thread. When the
 * request fails, it only shows a network-error toast, so the listener is not called and the caller
 * gets no error signal.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.model;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.Auction_bidder_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract.Auction_bidderList_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class Auction_bidderList_Model implements Auction_bidderList_Contract.Model{

    @Override
    public void loadBidderList(final Auction_bidderList_OnListener listener, String token, int page,
                               int limit, String auctionSaleId, int whetherToNotify, String keywords) {
        Retrofit retrofit= SugarConst.createProdRetrofit();
        // subscribeOn keeps the network call off the main thread; observeOn makes onNext and
        // onError run on the main thread, where toasts and view updates are allowed.
        retrofit.create(Auction_bidderList_Contract.netWorkGetAuction_bidderList.class)
                .getAuctionBidderList(token, page, limit, auctionSaleId, whetherToNotify, keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Auction_bidder_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Auction_bidder_Result auction_bidder_result) {
                        // Fires once for a successful response, because Retrofit's body Observable
                        // emits a single item and then completes.
                        listener.onBidderListLoaded(auction_bidder_result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-2xx statuses and parse failures also end up here, because Retrofit's
                        // body Observable reports them as errors.
                        ToastUtils.show(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
