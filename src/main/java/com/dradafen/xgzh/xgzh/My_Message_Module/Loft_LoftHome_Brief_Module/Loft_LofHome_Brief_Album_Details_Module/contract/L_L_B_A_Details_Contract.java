/*
 * MVP contract for the album details screen: the view shows a result, the model loads one for a
 * label id and reports it through a listener, and a Retrofit service fetches it.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.contract;

import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_L_B_A_Details_Result;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface L_L_B_A_Details_Contract {
    interface View{
        void showAlbumImages(L_L_B_A_Details_Result result);
    }

    interface Model{

        interface GetAlbumImagesListener{
            void onAlbumImagesLoaded (L_L_B_A_Details_Result result);
        }

        void loadAlbumImages(GetAlbumImagesListener listener, String labelId);
    }

    /**
     * Retrofit maps this to a GET of shed/getShedPhoto, with labelId sent as a query parameter.
     */
    interface NetGetAlbumImagesDetails{
        @GET("shed/getShedPhoto")
        Observable<L_L_B_A_Details_Result> getAlbumImages(@Query("labelId") String labelId);
    }
}
