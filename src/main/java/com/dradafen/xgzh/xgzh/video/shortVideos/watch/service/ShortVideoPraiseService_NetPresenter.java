/*
 * Implements ShortVideoPraiseService by building the call with a Retrofit proxy from NetManager
 * and passing its outcome to ShortVideoWatchActivity tagged getPraiseResults. Every request unit
 * is recorded in netUnits under that tag. unbind cancels all recorded units unless their tag
 * appears in keepKeys. The constructor must run first because it supplies the builder and the map.
 * The method's return value carries nothing; the activity learns the result only through
 * onNetSuccess or onNetFail.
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

public class ShortVideoPraiseService_NetPresenter implements ShortVideoPraiseService, INetBinder {
    private INetBuilder netBuilder = null;
    private ShortVideoWatchActivity activity;
    String[] keepKeys;

    public ShortVideoPraiseService_NetPresenter(Object object, String[] variables) {
        // The owner object must be a ShortVideoWatchActivity, or this cast throws
        // ClassCastException.
        this.activity = (ShortVideoWatchActivity) object;
        this.keepKeys = variables;
        this.netBuilder = new NetManager();
        this.netUnits = new LinkedHashMap<>();
    }

    @Override
    public void unbind() {
        // Example: passing {getPraiseResults} as keepKeys lets praise requests finish after
        // unbind, while any other array cancels them.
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
     * The constructor runs after this null initializer and replaces it with a LinkedHashMap, so
     * methods never see null.
     */
    Map<String, List<INetUnit>> netUnits = null;

    @Override
    public Observable<BaseResponseBean> submitPraise(RequestBody pick) {
        // The activity receives the response on success or the error messages on failure, both
        // keyed getPraiseResults.
        INetUnit netUnitgetPraiseResults = new RxJavaNetUnit().setObservable(this.netBuilder.create(ShortVideoPraiseService.class).submitPraise(pick)).request(new BaseObserver<BaseResponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuc(BaseResponseBean baseResponseBean) {
                activity.onNetSuccess("getPraiseResults".toString(), baseResponseBean);
            }

            @Override
            public void onFail(String... errorMsg) {
                activity.onNetFail("getPraiseResults".toString(), errorMsg);
            }

            @Override
            public void onFinished() {

            }
        });
        // A new list is made on the first call, and later calls append to it, so one tag can hold
        // several pending units.
        List<INetUnit> tempList = netUnits.get("getPraiseResults");
        if (tempList == null) tempList = new ArrayList<>();
        tempList.add(netUnitgetPraiseResults);
        netUnits.put("getPraiseResults", tempList);
        // Always null; the praise result is delivered only through the activity.
        return null;
    }
}
