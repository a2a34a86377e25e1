/*
 * Fetches a shed's introduction with Retrofit and RxJava and delivers the resulting L_Home_Result
 * to the caller's observer. Each request is wrapped in a BeanNetUnit, which is kept so that
 * release can cancel it.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.model;

import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.contract.BriefContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public class BriefModel extends BaseModel implements BriefContract.Model {
    public interface BriefService {
        @GET
        Observable<L_Home_Result> getIntro(@Url String url, @Header("token") String token);
    }

    /**
     * Holds only the latest request: each requestIntro replaces it, so release passes just that
     * one to cancelAll.
     */
    BeanNetUnit netUnit;

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    @Override
    public void requestIntro(String shedId, BaseObserver observer) {
        // The path is relative, so shedId "42" gives agency/shedIntroduce/42, resolved against the
        // base URL of the app's Retrofit instance.
        netUnit = (BeanNetUnit) new BeanNetUnit<L_Home_Result>()
                .setObservable(SugarConst.createAppRetrofit()
                        .create(BriefService.class)
                        .getIntro("agency/shedIntroduce/" + shedId, SugarConst.getToken()))
                .subscribe(observer);
    }
}
