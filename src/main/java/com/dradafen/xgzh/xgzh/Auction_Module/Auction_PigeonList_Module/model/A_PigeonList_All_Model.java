/*
 * Runs the pigeon-list request through a Retrofit service and reports each successful response to
 * the caller's listener. A failed request shows a network-error toast instead and never calls the
 * listener, so the view keeps whatever it showed before.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.model;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.bean.A_PigeonList_All_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.contract.A_PigeonList_All_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//赛鸽列表
public class A_PigeonList_All_Model implements A_PigeonList_All_Contract.Model {
    /**
     * The request runs on Schedulers.io(), and results are delivered on the Android main thread, so
     * the listener may update views directly.
     */
    @Override
    public void loadPigeonList(A_PigeonList_All_OnListener a_pigeonList_all_onListener,String token, int page, int pageSize, String auctionSaleId, int type, int startRank, int endRank, int isOnline, String keywords, int amPaymentStatus, int poPaymentStatus) {
        // A service proxy is created on each call. The arguments reach the endpoint in the order
        // they arrive, with pageSize becoming the limit query.
        SugarConst.createProdRetrofit().create(A_PigeonList_All_Contract.netWorkGetA_PigeonList_All.class).fetchPigeonList(token,page,pageSize,auctionSaleId,type,startRank,endRank,isOnline,keywords,amPaymentStatus,poPaymentStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<A_PigeonList_All_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(A_PigeonList_All_Result a_pigeonList_all_result) {
                        // The response is passed on without any check of its contents or code.
                        a_pigeonList_all_onListener.onLoaded(a_pigeonList_all_result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only produce a toast; no callback reaches the presenter.
                        ToastUtils.showToast(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
