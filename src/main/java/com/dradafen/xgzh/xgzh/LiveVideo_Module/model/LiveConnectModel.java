/*
 * Wraps three room-connection requests, confirmOnline, pauseLive and cancelOnline, each built as a
 * BeanNetUnit that is subscribed with the caller's observer and stored in its own field. release
 * passes all three fields to BaseModel.cancelAll, so it covers whichever requests have been
 * started.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveConnectLinkBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.LiveConnectContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class LiveConnectModel extends BaseModel implements LiveConnectContract.Model {
    /**
     * Each field holds only the latest unit of its kind, so calling the same method twice replaces
     * the first unit.
     */
    private BeanNetUnit confirmCall;
    private BeanNetUnit cancelCall;
    private BeanNetUnit pauseCall;

    @Override
    public void confirmOnline(RequestBody requestBody, Observer observer) {
        // The request body is posted as given, and this class does not build or check it.
        confirmCall = (BeanNetUnit) new BeanNetUnit<BaseDataBean<LiveConnectLinkBean>>()
                .setObservable(SugarConst.createAppRetrofit().create(LiveConnectService.class).confirmOnline(requestBody))
                .subscribe(observer);
    }

    @Override
    public void pauseLive(String liveID, Observer observer) {
        // Unlike the other two calls, this one goes through createProdRetrofit, and its path sits
        // under app/liveRoom rather than live/online.
        pauseCall = (BeanNetUnit) new BeanNetUnit<BaseResponseBean>()
                .setObservable(SugarConst.createProdRetrofit().create(LiveConnectService.class).pauseLive(liveID))
                .subscribe(observer);
    }

    @Override
    public void cancelOnline(String mRoomID, Observer observer) {
        // mRoomID is passed as the liveId path value.
        cancelCall = (BeanNetUnit) new BeanNetUnit<BaseResponseBean>()
                .setObservable(SugarConst.createAppRetrofit().create(LiveConnectService.class).cancelOnline(mRoomID))
                .subscribe(observer);
    }

    @Override
    public void release() {
        cancelAll(confirmCall, cancelCall, pauseCall);
    }

    /**
     * Retrofit implements this interface at runtime through create, and each annotated relative
     * path resolves against the base URL of the Retrofit that created it.
     */
    interface LiveConnectService {
        @POST("live/online/confirmOnline")
        Observable<BaseDataBean<LiveConnectLinkBean>> confirmOnline(@Body RequestBody requestBody);

        @POST("app/liveRoom/pauseLive/{liveId}")
        Observable<BaseResponseBean> pauseLive(@Path("liveId") String liveID);

        @POST("live/online/cancelOnline/{liveId}")
        Observable<BaseResponseBean> cancelOnline(@Path("liveId") String liveID);
    }
}
