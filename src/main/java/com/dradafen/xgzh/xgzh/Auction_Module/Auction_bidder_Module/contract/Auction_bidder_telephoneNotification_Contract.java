/*
 * Declares the contract for changing a bidder's notify setting: a Retrofit POST endpoint taking a
 * token header and a request body built by the caller, a View that shows the reply, and a Model
 * that sends it and reports through a listener.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.bidderPhoneBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 竞买人电话通知主持约定接口
 */

public interface Auction_bidder_telephoneNotification_Contract {

    //网络请求
    interface netWorkGetAuction_bidder_telephoneNotification{
        /**
         * The body's content and media type are chosen entirely by the caller; nothing here builds
         * or checks it.
         */
        @POST("auction/app/participant/editWhetherToNotify")
        Observable<bidderPhoneBean> postWhetherToNotify(@Header("token") String token,
                                                        @Body RequestBody body);
    }
    //显示数据
    interface View {
        void showNotifyResult(bidderPhoneBean bidderphoneBean);
    }

    //数据处理
    interface Model{
        void saveWhetherToNotify(Auction_bidder_telephoneNotification_OnListener listener,String token,RequestBody body);
        interface Auction_bidder_telephoneNotification_OnListener{
            void onNotifyResult(bidderPhoneBean bidderphoneBean);
        }
    }
}
