/*
 * Fetches user info through a private Retrofit service that sends the token as a header. The
 * Observable is wrapped in a BeanNetUnit, the caller's Observer is subscribed, and the unit is
 * kept so that release can pass it to cancelAll.
 */
package com.dradafen.xgzh.xgzh.Login_Module.model;

import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.userInfoContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class userInfoModel extends BaseModel implements userInfoContract.Model {


    @Override
    public void release() {
        // If fetchUserInfo was never called, userInfoUnit is null at this point.
        cancelAll(userInfoUnit);
    }

    /**
     * This service hits the same path as Login_Loign_Contract's user-info call, but puts the token
     * in a header rather than the query string.
     */
    interface userInfoService {
        @GET("agency/personalInfo")
        Observable<userInfoBean> fetchUserInfoRequest(@Header("token") String str);
    }
    /**
     * Each fetchUserInfo call overwrites this field, so release sees only the most recent unit.
     */
    private BeanNetUnit userInfoUnit;

    @Override
    public void fetchUserInfo(String string, Observer observer) {
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        userInfoUnit = (BeanNetUnit) new BeanNetUnit<userInfoBean>().setObservable(retrofit.create(userInfoService.class).fetchUserInfoRequest(string)).subscribe(observer);
    }
}
