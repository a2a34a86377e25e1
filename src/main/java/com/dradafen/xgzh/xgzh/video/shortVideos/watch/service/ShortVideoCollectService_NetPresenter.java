/*
 * Implements ShortVideoCollectService by sending the request through a Retrofit proxy built by
 * NetManager and reporting the outcome to ShortVideoWatchActivity under the key
 * getCollectionResults. Each call's request unit is appended to netUnits under that key. unbind
 * later cancels every recorded unit whose key is not in keepKeys. The constructor creates the
 * builder and the map, so it must run before any request. Results never come back through the
 * returned Observable, only through the activity's onNetSuccess and onNetFail.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.watch.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.ShortVideoWatchActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

import okhttp3.RequestBody;

public class ShortVideoCollectService_NetPresenter implements ShortVideoCollectService, INetBinder {
    private INetBuilder netBuilder = null;
    private ShortVideoWatchActivity activity;
    String[] keepKeys;

    public ShortVideoCollectService_NetPresenter(Object object, String[] variables) {
        // The cast throws ClassCastException unless the owner is a ShortVideoWatchActivity.
        this.activity = (ShortVideoWatchActivity) object;
        this.keepKeys = variables;
        this.netBuilder = new NetManager();
        this.netUnits = new LinkedHashMap<>();
    }

    @Override
    public void unbind() {
        // Example: with keepKeys {getCollectionResults} nothing is cancelled, while with an empty
        // array every tracked collect request is cancelled.
        List<String> keySet = Arrays.asList(keepKeys);
        for (String s : netUnits.keySet()) {
            if (keySet.contains(s)) {
                continue;
            }
            List<INetUnit> units = netUnits.get(s);
            for (INetUnit inu : units) inu.cancelRequest();
        }
    }

    /**
     * The null initializer runs before the constructor body, so the LinkedHashMap assigned there
     * is the map every method sees.
     */
    Map<String, List<INetUnit>> netUnits = null;

    @Override
    public Observable<BaseResponseBean> submitCollection(RequestBody pick) {
        // Only success and failure reach the activity; the start and finish hooks do no work.
        INetUnit netUnitgetCollectionResults = new RxJavaNetUnit().setObservable(this.netBuilder.create(ShortVideoCollectService.class).submitCollection(pick)).request(new BaseObserver<BaseResponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuc(BaseResponseBean baseResponseBean) {
                activity.onNetSuccess("getCollectionResults".toString(), baseResponseBean);
            }

            @Override
            public void onFail(String... errorMsg) {
                activity.onNetFail("getCollectionResults".toString(), errorMsg);
            }

            @Override
            public void onFinished() {

            }
        });
        // Units accumulate under one key across calls, so unbind cancels every collect request
        // made so far, not just the latest.
        List<INetUnit> tempList = netUnits.get("getCollectionResults");
        if (tempList == null) tempList = new ArrayList<>();
        tempList.add(netUnitgetCollectionResults);
        netUnits.put("getCollectionResults", tempList);
        // Always null; callers must take the result from the activity callbacks instead.
        return null;
    }
}
