/*
 * Describes the group detail screen: a model that loads details for a group id and reports them
 * through a listener, a view that shows them, and the Retrofit call behind the model.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.contract;

import com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon.Letter_Pigeon_Detail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface CollectionOfPigeonsContract {

    interface Model {
        interface loadListDetailsOnListener {
            void onListDetailsLoaded(Letter_Pigeon_Detail details);
        }
        /*获取集鸽详情*/
        void loadListDetails(loadListDetailsOnListener onListener, String token, String groupId);
    }

    interface View {
        void showPigeonDetail(Letter_Pigeon_Detail letterPigeonDetail);
    }

    interface networkRequestListDetails {
        /**
         * groupId fills the {id} path segment, the token goes in the "token" header, and the reply
         * arrives as an RxJava Observable.
         */
        @GET("pigeon/details/{id}")
        Observable<Letter_Pigeon_Detail> requestPigeonDetail(@Header("token") String token, @Path("id") String groupId);
    }
}
