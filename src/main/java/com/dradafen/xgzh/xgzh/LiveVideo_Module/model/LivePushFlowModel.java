/*
 * Posts a push-flow callback body and keeps the BeanNetUnit so release can cancel it through
 * BaseModel.cancelAll.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LivePushFlowBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.LivePushFlowContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseStrObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class LivePushFlowModel extends BaseModel implements LivePushFlowContract.Model {
    /**
     * Each pushCallback call replaces this field, so release reaches only the last request.
     */
    private BeanNetUnit pushCall;

    @Override
    public void pushCallback(RequestBody requestBody, BaseStrObserver observer) {
        // The response type is LivePushFlowBean itself, not wrapped in BaseDataBean, and the
        // observer is a BaseStrObserver rather than a raw Observer.
        pushCall = (BeanNetUnit) new BeanNetUnit<LivePushFlowBean>()
                .setObservable(SugarConst.createAppRetrofit().create(LivePushFlowService.class).pushCallback(requestBody))
                .subscribe(observer);
    }

    @Override
    public void release() {
        cancelAll(pushCall);
    }

    interface LivePushFlowService {
        @POST("liveRoom/pushCallback")
        Observable<LivePushFlowBean> pushCallback(@Body RequestBody requestBody);
    }
}
