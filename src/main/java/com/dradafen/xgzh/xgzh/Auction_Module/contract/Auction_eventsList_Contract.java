package com.dradafen.xgzh.xgzh.Auction_Module.contract;

import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_eventsList_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Wiring for the shed's auction sales: the model fetches a page, the presenter passes it on, and
 * the view shows it.
 */
public interface Auction_eventsList_Contract {

    interface Model {
        interface Auction_eventsList_OnListener {
            void onResult(Auction_eventsList_Result result);
        }
        void loadEventsList(Auction_eventsList_OnListener listener, String token, int page, int limit, String shedId);
    }

    interface View {
        void showEventsList(Auction_eventsList_Result eventsList_result);
    }

    /**
     * GET auction/app/auction/auctionSaleList, token in the header, paged by page and limit.
     */
    interface netWorkGetAuction_eventsList {
        @GET("auction/app/auction/auctionSaleList")
        Observable<Auction_eventsList_Result> getEventsList(
                @Header("token") String token,
                @Query("page") int page,
                @Query("limit") int limit,
                @Query("shedId") String shedId);
    }

}
