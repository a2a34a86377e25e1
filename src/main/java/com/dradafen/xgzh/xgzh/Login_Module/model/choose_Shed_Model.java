/*
 * Fetches the selectable sheds and submits the chosen one. Each call creates a ShedListService
 * proxy whose methods send the token in a token header, wraps the Observable in a BeanNetUnit, and
 * subscribes the caller's Observer. The resulting units are kept in fields so that release can
 * pass them to the inherited cancelAll.
 */
package com.dradafen.xgzh.xgzh.Login_Module.model;

import com.dradafen.xgzh.xgzh.Login_Module.bean.choose_ShedListBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.choose_Shed_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 选择棚
 */

public class choose_Shed_Model extends BaseModel implements choose_Shed_Contract.Model {



    /**
     * This field is null until fetchShedList runs, and each call replaces the previous unit, so
     * only the latest is handed to cancelAll.
     */
    private BeanNetUnit shedListUnit;
    /**
     * This field is null until enterShedWithBody runs, and each call overwrites the earlier unit.
     */
    private BeanNetUnit enterShedUnit;

    /**
     * The Observer is raw, so the caller must expect choose_ShedListBean in onNext; the compiler
     * does not check it.
     */
    @Override
    public void fetchShedList(String str, Observer tObserver) {
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        shedListUnit = (BeanNetUnit) new BeanNetUnit<choose_ShedListBean>().setObservable(retrofit.create(ShedListService.class).fetchShedListRequest(str)).subscribe(tObserver);
    }

    /**
     * The Observer here receives a BaseResponseBean, not a shed list, even though it shares the
     * raw type with fetchShedList.
     */
    @Override
    public void enterShedWithBody(String str, Observer tObserver, RequestBody body) {
        Retrofit retrofit = SugarConst.createAppRetrofit();
        //创建代理对象
        enterShedUnit = (BeanNetUnit) new BeanNetUnit<BaseResponseBean>().setObservable(retrofit.create(ShedListService.class).enterShedRequest(str,body)).subscribe(tObserver);
    }

    /**
     * If a fetch was never called, the matching field is still null when it is passed to
     * cancelAll.
     */
    @Override
    public void release() {
        cancelAll(shedListUnit,enterShedUnit);
    }


    /**
     * model内部专用接口 选择棚网络数据请求接口
     */
    interface ShedListService {
        /**
         * 棚列表
         */
        @GET("agency/selectShed")
        Observable<choose_ShedListBean> fetchShedListRequest(@Header("token") String str);
        /**
         * 提交选择的棚，返回提交结果
         */
        @POST("agency/enterShed")
        Observable<BaseResponseBean> enterShedRequest(@Header("token") String str, @Body RequestBody body);
    }
}
