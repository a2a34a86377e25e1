/*
 * Runs the pigeon query by group name and member name against the production service. queryPigeons
 * builds a Retrofit call, wraps it in a BeanNetUnit subscribed to the caller's observer, and
 * stores that unit so release can cancel it later.
 */
package com.dradafen.xgzh.xgzh.main.score.result.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataListsBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.score.result.bean.PigeonFootBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.NameQueryContract;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class NameQueryModel extends BaseModel implements NameQueryContract.Model {
    /**
     * Holds the unit of the latest query; it stays null until queryPigeons has run.
     */
    BeanNetUnit netUnit;
    @Override
    public void release() {
        // Hands the stored unit to the base class for cancelling once the owner is done.
        cancelAll(netUnit);
    }

    @Override
    public void queryPigeons(String gpName, String memberName, BaseObserver observer) {
        // Each call builds a new Retrofit instance and service, then replaces the stored unit with
        // the new one.
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(SugarConst
                        .createProdRetrofit()
                        .create(NameQueryService.class)
                        .getPigeonResult(gpName, memberName))
                .subscribe(observer);
    }

    interface NameQueryService{
        /**
         * Both strings go out as query parameters, gp_name and memberName; the reply wraps a list
         * holder of PigeonFootBean rows.
         */
        @GET("es/allinfoMag/pigShedResult")
        Observable<BaseDataBean<BaseDataListsBean<PigeonFootBean>>> getPigeonResult(@Query("gp_name") String gpName,
                                                                                    @Query("memberName") String memberName);
    }
}
