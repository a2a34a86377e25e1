package com.dradafen.xgzh.xgzh.main.score.query.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataListsBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;
import com.dradafen.xgzh.xgzh.main.score.query.contract.NameQueryPigeonContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Model side of the name search. One network unit per call; release() cancels every one
 * started.
 */
public class NameQueryPigeonModel extends BaseModel implements NameQueryPigeonContract.Model {

    BeanNetUnit netUnit;

    private final List<BeanNetUnit> netUnits = new ArrayList<>();

    @Override
    public void release() {
        // netUnits is empty until fetchPigeonOwners has run once.
        for (BeanNetUnit unit : netUnits) {
            cancelAll(unit);
        }
        netUnits.clear();
    }


    @Override
    public void fetchPigeonOwners(String queryText, BaseObserver observer) {
        // Each call overwrites netUnit; every unit is also kept in netUnits so release() reaches
        // earlier ones still in flight.
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(SugarConst.createProdRetrofit()
                        .create(NameQueryPigeonService.class)
                        .searchPigeonOwners(
                                queryText
                        )
                ).subscribe(observer);
        netUnits.add(netUnit);
    }

    interface NameQueryPigeonService {
        /**
         * The text goes out as the "keyword" query parameter, URL-encoded by Retrofit; a null
         * value drops the parameter.
         */
        @GET("es/allinfoMag/pigNameSearch")
        Observable<BaseDataBean<BaseDataListsBean<PigeonOwnerBean>>> searchPigeonOwners(
                @Query("keyword") String queryText
        );
    }
}
