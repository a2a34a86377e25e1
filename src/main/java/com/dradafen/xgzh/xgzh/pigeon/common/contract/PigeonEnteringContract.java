/*
 * Describes the feather colour lookup: the model requests the colour list with a token and reports
 * it through a listener, the view shows it, and the Retrofit interface sends the GET with the
 * token as a header.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.contract;

import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface PigeonEnteringContract {
    interface Model {
        interface requestFeatherColorOnListener {
            void onFeatherColorLoaded(PigeonFeatherResult result);
        }
        /*获取喜鸽颜色*/
        void requestFeatherColor(requestFeatherColorOnListener onListener, String token);
    }

    interface View {
        void showFeatherColorData(PigeonFeatherResult result);
    }

    interface networkToGetFeatherColorData {
        @GET("pigeon/featherList")
        Observable<PigeonFeatherResult> requestFeatherColorData(@Header("token") String token);
    }
}
