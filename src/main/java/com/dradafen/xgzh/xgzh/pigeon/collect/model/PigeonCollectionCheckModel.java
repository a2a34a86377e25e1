/*
 * Posts a collection check to the app server and routes the response to one of two observer kinds.
 * Both requestCheck overloads build the same service call from createAppRetrofit, with the token
 * header and the caller's body. Each subscribes it through a BeanNetUnit and stores that unit so
 * release can cancel it.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BaseStrObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.PigeonCollectionCheckContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class PigeonCollectionCheckModel extends BaseModel implements PigeonCollectionCheckContract.Model {
    /**
     * Both overloads share this field, so whichever ran last is the one release cancels.
     */
    BeanNetUnit netUnit;

    @Override
    public void requestCheck(String token, RequestBody requestBody, BaseObserver observer) {
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(
                        SugarConst.createAppRetrofit().create(pigeonCollectionCheckService.class)
                                .checkCollection(token, requestBody)
                )
                .subscribe(observer);
    }

    @Override
    public void requestCheck(String token, RequestBody requestBody, BaseStrObserver observer) {
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(
                        SugarConst.createAppRetrofit().create(pigeonCollectionCheckService.class).checkCollection(token, requestBody))
                .subscribe(observer);
    }

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    /**
     * Retrofit creates the implementation of this interface on each call to create.
     */
    interface pigeonCollectionCheckService {
        /**
         * The response is typed as BaseDataBean<Object>, so the data part is left untyped here and
         * the observer decides how to read it.
         */
        @POST("pigeon/collectPigeonInfoCheck")
        Observable<BaseDataBean<Object>> checkCollection(@Header("token") String token, @Body RequestBody requestBody);
    }
}
