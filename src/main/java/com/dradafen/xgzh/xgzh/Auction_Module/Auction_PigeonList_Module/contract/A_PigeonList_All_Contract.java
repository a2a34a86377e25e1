/*
 * Declares the pigeon-list contract: a callback-based Model call, the View that receives the
 * result, and the Retrofit endpoint the model uses. The model call takes the same filters as the
 * endpoint, plus a listener.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.contract;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.bean.A_PigeonList_All_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface A_PigeonList_All_Contract {
    interface Model{
        void loadPigeonList(A_PigeonList_All_OnListener a_pigeonList_all_onListener,String token, int page, int pageSize, String auctionSaleId
                , int type, int startRank, int endRank, int isOnline, String keywords, int amPaymentStatus, int poPaymentStatus);
        interface A_PigeonList_All_OnListener{
            void onLoaded(A_PigeonList_All_Result result);
        }
    }
    interface View{
        void showPigeonList(A_PigeonList_All_Result result);
    }
    interface netWorkGetA_PigeonList_All{
        /**
         * The token goes in a header and every other argument goes in as a query parameter, with
         * the page size sent under the name limit. Each int filter is always sent, while Retrofit
         * leaves out a null String query such as keywords.
         */
        @GET("auction/app/auction/patPigeonList")
        Observable<A_PigeonList_All_Result> fetchPigeonList(@Header("token")String token
                , @Query("page") int page, @Query("limit") int pageSize, @Query("auctionSaleId") String auctionSaleId
                , @Query("type") int type, @Query("startRank") int startRank, @Query("endRank") int endRank
                , @Query("isOnline") int isOnline, @Query("keywords") String keywords, @Query("amPaymentStatus") int amPaymentStatus
                , @Query("poPaymentStatus") int poPaymentStatus);
    }
}
