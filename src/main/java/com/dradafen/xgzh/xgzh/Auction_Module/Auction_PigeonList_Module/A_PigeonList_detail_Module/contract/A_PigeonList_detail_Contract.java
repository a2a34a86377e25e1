/*
 * Declares the view, model and HTTP endpoint roles for loading one auctioned pigeon's details. The
 * model is given a listener that receives the parsed result. Retrofit turns the endpoint interface
 * into the actual request.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.contract;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.bean.A_PigeonList_detail_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface A_PigeonList_detail_Contract {

    interface View{
        void showPigeonDetail(A_PigeonList_detail_Result pigeonDetailResult);
    }

    interface Model{
        interface A_PigeonList_detail_OnListener{
            void onPigeonDetailLoaded(A_PigeonList_detail_Result result);
        }
        void loadPigeonDetail(A_PigeonList_detail_OnListener listener, String token, String patPigeonId);
    }

    interface netWorkgetA_PigeonList_detail{
        /**
         * Sends the token as an HTTP header and the pigeon id as the "id" query parameter.
         */
        @GET("auction/app/auction/patPigeonDetails")
        Observable<A_PigeonList_detail_Result> requestPigeonDetail(@Header("token") String token,
                                                               @Query("id") String patPigeonId);
    }
}
