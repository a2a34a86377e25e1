/*
 * Fetches match and agency data for the home screen: fetchRaceData builds a Retrofit call that
 * sends the token as a header, wraps it in a BeanNetUnit and subscribes the caller's observer to
 * it. The unit from that call is stored so release can cancel it through BaseModel.cancelAll.
 */
package com.dradafen.xgzh.xgzh.main.home.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.home.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.home.contract.RacePigeonsContract;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.http.GET;
import retrofit2.http.Header;

public class RacePigeonsModel extends BaseModel implements RacePigeonsContract.Model {

    @Override
    public void release() {
        cancelAll(beanNetUnit);
    }

    /**
     * Retrofit description of the match-and-agency endpoint; the token travels as a request
     * header, not a query parameter.
     */
    interface racePigeonsService {
        @GET("agency/MatchAndAgency")
        Observable<BaseDataBean<DataBean>> queryMatchAndAgency(@Header("token") String token);
    }

    /**
     * Only the unit from the most recent fetchRaceData call is held here.
     */
    private BeanNetUnit beanNetUnit;

    @Override
    public void fetchRaceData(String token, Observer observer) {
        beanNetUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(SugarConst.createAppRetrofit().create(racePigeonsService.class).queryMatchAndAgency(token))
                .subscribe(observer);
    }


}
