/*
 * Sends the notify-setting change by building a Retrofit client from SugarConst, posting the
 * caller's body with the token header on an IO thread, and passing the parsed bidderPhoneBean to
 * the listener on the main thread. Any failure shows only the network-error toast, and the
 * listener is not called.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.model;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.bidderPhoneBean;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract.Auction_bidder_telephoneNotification_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * 竞买人电话通知主持实体
 */

public class Auction_bidder_telephoneNotification_Model implements Auction_bidder_telephoneNotification_Contract.Model{

    @Override
    public void saveWhetherToNotify(final Auction_bidder_telephoneNotification_OnListener listener, String token, RequestBody body) {
        Retrofit retrofit= SugarConst.createProdRetrofit();
        // Thread switching works as in the list model: the request runs on Schedulers.io() and the
        // callbacks run on the main thread.
        retrofit.create(Auction_bidder_telephoneNotification_Contract.netWorkGetAuction_bidder_telephoneNotification.class)
                .postWhetherToNotify(token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<bidderPhoneBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(bidderPhoneBean loginBean) {
                        // The server's msg and code come back inside the bean; a successful HTTP
                        // call does not mean the change was accepted.
                        listener.onNotifyResult(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP error statuses and conversion errors also arrive here as exceptions
                        // from Retrofit.
                        ToastUtils.show(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
