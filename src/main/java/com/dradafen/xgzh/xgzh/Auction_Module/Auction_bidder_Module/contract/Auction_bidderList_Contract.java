/*
 * Declares the three roles of the bidder-list flow: a Retrofit GET endpoint, a View that receives
 * the parsed result, and a Model that loads it and reports back through a callback listener. The
 * Model's parameters match the endpoint's query parameters one to one, and the token goes in a
 * header.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.Auction_bidder_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface Auction_bidderList_Contract {

    //网络请求
    interface netWorkGetAuction_bidderList{
        /**
         * Paging is driven by page and limit; Retrofit leaves a null auctionSaleId or keywords out
         * of the URL.
         */
        @GET("auction/app/participant/participantList")
        Observable<Auction_bidder_Result> getAuctionBidderList(@Header("token") String token,
                                                               @Query("page") int page,
                                                               @Query("limit") int limit,
                                                               @Query("auctionSaleId") String auctionSaleId,
                                                               @Query("whetherToNotify") int whetherToNotify,
                                                               @Query("keywords") String keywords);
    }

    //显示数据
    interface View{
        void showBidderList(Auction_bidder_Result auction_bidder_result);
    }

    //数据处理
    interface Model{
        /**
         * The result arrives later through the listener, not as a return value.
         */
        void loadBidderList(Auction_bidderList_OnListener listener,String token,int page,
                            int limit,String auctionSaleId,int whetherToNotify,String keywords);
        interface Auction_bidderList_OnListener{
            void onBidderListLoaded(Auction_bidder_Result auction_bidder_result);
        }
    }
}
