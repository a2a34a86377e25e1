/*
 * Runs the foot-number lookup against the production service. search builds a Retrofit call for
 * the keyword, wraps it in a BeanNetUnit subscribed to the caller's observer, and stores that unit
 * so release can cancel it.
 */
package com.dradafen.xgzh.xgzh.main.score.result.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.FootRingResultContract;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class FootRingResultModel extends BaseModel implements FootRingResultContract.Model {
    /**
     * Holds the unit of the latest search; it stays null until search has run.
     */
    BeanNetUnit netUnit;
    @Override
    public void search(String footNo, BaseObserver observer) {
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(SugarConst
                        .createProdRetrofit()
                        .create(footRingResulService.class)
                        .searchFoot(footNo))
                .subscribe(observer);
    }

    @Override
    public void release() {
        // Hands the stored unit to the base class for cancelling once the owner is done.
        cancelAll(netUnit);
    }

    interface footRingResulService{
        /**
         * The path is resolved against the base URL of createProdRetrofit; the foot number travels
         * as the keyword query parameter and the reply wraps a DataBean.
         */
        @GET("es/allinfoMag/footNoSearch")
        Observable<BaseDataBean<DataBean>> searchFoot(@Query("keyword") String footNo);
    }
}
