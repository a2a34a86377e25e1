package com.dradafen.xgzh.xgzh.qrCode.entryCard.contract;

import com.dradafen.xgzh.xgzh.qrCode.entryCard.bean.entryCard_Scanning_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Wiring for the scanned entry card: the model fetches the card of one member in one match, the
 * presenter passes it on, and the view shows it.
 */
public interface entryCard_Scanning_Contract {

    interface Model {
        interface entryCard_Scanning_OnListener {
            void onResult(entryCard_Scanning_Result result);
        }
        void requestScanningResult(entryCard_Scanning_OnListener listener, String token, String matchId, String memberId);
    }

    interface View {
        void showScanningResult(entryCard_Scanning_Result result);
    }

    /**
     * Retrofit service for GET base/app/pigeon/entryCard, with the token sent as a header.
     */
    interface netWorkGetScanningResult {
        @GET("pigeon/entryCard")
        Observable<entryCard_Scanning_Result> getScanningResult(
                @Header("token") String token,
                @Query("matchId") String matchId,
                @Query("memberId") String memberId);
    }
}
