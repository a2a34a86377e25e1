/*
 * Builds the Retrofit service for the sale list on each call, runs the GET on the io scheduler and
 * delivers on the main thread. Each result the call emits goes straight to the listener. On an
 * error only a toast is shown and the listener is never called, so the view gets no callback. The
 * subscription is not stored and the list is not cached.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.model;

import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_eventsList_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.contract.Auction_eventsList_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//拍卖活动列表
public class Auction_eventsList_Model implements Auction_eventsList_Contract.Model {

    @Override
    public void loadEventsList(final Auction_eventsList_OnListener listener, String token, int page, int limit, String shedId) {
        SugarConst.createProdRetrofit()
                .create(Auction_eventsList_Contract.netWorkGetAuction_eventsList.class)
                .getEventsList(token, page, limit, shedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Auction_eventsList_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Auction_eventsList_Result result) {
                        // Results with a non-zero code are passed on as well; the view checks the
                        // code.
                        listener.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the caller hears nothing beyond this toast.
                        ToastUtils.showShort(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
