/*
 * Declares the three roles used to fetch one auction's details: a Retrofit service that issues GET
 * auction/app/auction/info with a token header and an auctionSaleId query, a Model that loads it,
 * and a View that displays the result.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.contract;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.bean.Auction_auctionMessage_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface Auction_auctionMessage_Contract {

    interface Model {
        /**
         * Callback the Model calls with the parsed reply; the Presenter adapts it onto the View.
         */
        interface Auction_auctionMessage_OnListener {
            void onResult(Auction_auctionMessage_Result result);
        }
        void loadAuctionMessage(Auction_auctionMessage_OnListener listener, String token, String auctionSaleId);
    }

    interface View {
        void showAuctionMessage(Auction_auctionMessage_Result result);
    }

    interface netWorkGetAuction_auctionMessage {
        @GET("auction/app/auction/info")
        Observable<Auction_auctionMessage_Result> getAuctionMessage (
                @Header("token") String token,
                @Query("auctionSaleId") String auctionSaleId);
    }

}
