/*
 * Fetches watermark content with Retrofit: requestWatermark builds a GET to watermark/content with
 * the stored token in the token header, subscribes the caller's observer, and keeps the resulting
 * net unit so that release can cancel it.
 */
package com.dradafen.xgzh.xgzh.main.camre.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.camre.bean.WatermarkBean;
import com.dradafen.xgzh.xgzh.main.camre.contract.CameraContract;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public class CameraModel extends BaseModel implements CameraContract.Model
{
    BeanNetUnit netUnit;

    interface CameraService
    {
        @GET("watermark/content")
        Observable<BaseDataBean<WatermarkBean>> getWatermark(@Header("token") String token);
    }

    @Override
    public void release()
    {
        cancelAll(netUnit);
    }

    @Override
    public void requestWatermark(BaseObserver baseObserver)
    {
        // Each call overwrites netUnit, so release acts on whichever request was stored last.
        netUnit = (BeanNetUnit) new BeanNetUnit().setObservable(SugarConst.createAppRetrofit()
                .create(CameraService.class)
                .getWatermark(SugarConst.getToken())
        ).subscribe(baseObserver);
    }
}
