/*
 * Fetches an open id for an auth code with a GET request. The Retrofit observable is wrapped in a
 * BeanNetUnit, which is kept so release() can cancel it.
 */
package com.dradafen.xgzh.xgzh.login.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.login.bean.OpenIdBean;
import com.dradafen.xgzh.xgzh.login.contract.WxLoginContract;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class WxLoginModel extends BaseModel implements WxLoginContract.Model {
    /**
     * Holds the latest request only, because a repeat call overwrites it.
     */
    BeanNetUnit openIdUnit;

    @Override
    public void release() {
        cancelAll(openIdUnit);
    }

    @Override
    public void fetchOpenId(String code, BaseObserver observer) {
        openIdUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<OpenIdBean>>()
                .setObservable(SugarConst.createAppRetrofit().create(WxLoginService.class).fetchOpenId(code))
                .subscribe(observer);
    }


    interface WxLoginService {
        /**
         * Sends the code as a query parameter, so code abc becomes openId?code=abc relative to the
         * app base URL.
         */
        @GET("openId")
        Observable<BaseDataBean<OpenIdBean>> fetchOpenId(@Query("code") String code);
    }
}
