/*
 * Fetches a live room's connection list with a GET request that carries the current token as a
 * header, and keeps the resulting BeanNetUnit so release can pass it to BaseModel.cancelAll.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.ConnectionListBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.ConnectionListContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public class ConnectionListModel extends BaseModel implements ConnectionListContract.Model {
    /**
     * Each fetchConnectionList call sets this field and replaces the earlier unit, so release
     * reaches only the most recent request.
     */
    private BeanNetUnit connectionListUnit;

    @Override
    public void release() {
        cancelAll(connectionListUnit);
    }

    @Override
    public void fetchConnectionList(String liveID, Observer observer) {
        // A new Retrofit and service proxy are built on every call, and the caller's observer is
        // handed to subscribe for a response typed as BaseDataBean wrapping a list of
        // ConnectionListBean.
        connectionListUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<List<ConnectionListBean>>>()
                .setObservable(SugarConst.createAppRetrofit().create(ConnectionListService.class).getConnectionList(SugarConst.getToken(), liveID))
                .subscribe(observer);
    }

    interface ConnectionListService {
        /**
         * liveId fills the {liveId} path segment, and token goes in the "token" header.
         */
        @GET("live/online/liveSource/{liveId}")
        Observable<BaseDataBean<List<ConnectionListBean>>> getConnectionList(@Header("token") String token, @Path("liveId") String liveId);
    }
}
