/*
 * Sends the phone check and bind requests as POST calls with a raw request body. Each call builds
 * a fresh Retrofit service from SugarConst.createAppRetrofit() and wraps the resulting observable
 * in a BeanNetUnit subscribed to the caller's observer. That unit is kept in a field so release()
 * can cancel it.
 */
package com.dradafen.xgzh.xgzh.login.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.login.bean.AccountBean;
import com.dradafen.xgzh.xgzh.login.contract.WxBindContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class WxBindModel extends BaseModel implements WxBindContract.Model {

    /**
     * Holds the latest check request only, because each checkMobile call overwrites it; bindUnit
     * works the same way for bindMobile.
     */
    BeanNetUnit checkUnit;

    BeanNetUnit bindUnit;

    @Override
    public void release() {
        cancelAll(bindUnit, checkUnit);
    }

    @Override
    public void checkMobile(RequestBody body, BaseObserver observer) {
        checkUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<String>>()
                .setObservable(SugarConst.createAppRetrofit().create(WxBindService.class).checkMobile(body))
                .subscribe(observer);
    }

    @Override
    public void bindMobile(RequestBody body, BaseObserver observer) {
        bindUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<AccountBean>>()
                .setObservable(SugarConst.createAppRetrofit().create(WxBindService.class).bindMobile(body))
                .subscribe(observer);
    }

    /**
     * Paths are relative to the base URL set by createAppRetrofit(), and each RequestBody is sent
     * as the body exactly as given.
     */
    interface WxBindService {
        @POST("checkMobile")
        Observable<BaseDataBean<String>> checkMobile(@Body RequestBody body);

        @POST("bindMobile")
        Observable<BaseDataBean<AccountBean>> bindMobile(@Body RequestBody body);
    }

}
