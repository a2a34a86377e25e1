/*
 * Implements ShortVideoWatchService by fetching video details through a Retrofit proxy from
 * NetManager and handing the outcome to ShortVideoWatchActivity under the key
 * getVideoDetailsResult. Each fetch's request unit is appended to netUnits under that key. unbind
 * cancels every tracked unit whose key is not listed in keepKeys. The constructor must run before
 * any fetch to create the builder and the map. The details arrive only through the activity's
 * onNetSuccess or onNetFail, never through the return value.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.watch.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.ShortVideoWatchActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.bean.ShortVideoWatchBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

public class ShortVideoWatchService_NetPresenter implements ShortVideoWatchService, INetBinder {
    private INetBuilder netBuilder = null;
    private ShortVideoWatchActivity activity;
    String[] keepKeys;

    public ShortVideoWatchService_NetPresenter(Object object, String[] variables) {
        // The cast throws ClassCastException when the owner is anything other than a
        // ShortVideoWatchActivity.
        this.activity = (ShortVideoWatchActivity) object;
        this.keepKeys = variables;
        this.netBuilder = new NetManager();
        this.netUnits = new LinkedHashMap<>();
    }

    @Override
    public void unbind() {
        // Example: with keepKeys {getVideoDetailsResult}, a details fetch survives unbind, while
        // an empty array cancels it.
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
     * This null is replaced by the constructor's LinkedHashMap, because field initializers run
     * before the constructor body.
     */
    Map<String, List<INetUnit>> netUnits = null;

    @Override
    public Observable<ShortVideoWatchBean> fetchVideoDetails(String videoId, String memberId, String memberToken) {
        // memberToken is passed as the token header. The success argument is a ShortVideoWatchBean
        // despite its parameter name, and it goes to the activity as is.
        INetUnit netUnitgetVideoDetailsResult = new RxJavaNetUnit().setObservable(this.netBuilder.create(ShortVideoWatchService.class).fetchVideoDetails(videoId, memberId, memberToken)).request(new BaseObserver<ShortVideoWatchBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuc(ShortVideoWatchBean baseResponseBean) {
                activity.onNetSuccess("getVideoDetailsResult".toString(), baseResponseBean);
            }

            @Override
            public void onFail(String... errorMsg) {
                activity.onNetFail("getVideoDetailsResult".toString(), errorMsg);
            }

            @Override
            public void onFinished() {

            }
        });
        // Repeated fetches all accumulate under one key, so unbind cancels each one still tracked.
        List<INetUnit> tempList = netUnits.get("getVideoDetailsResult");
        if (tempList == null) tempList = new ArrayList<>();
        tempList.add(netUnitgetVideoDetailsResult);
        netUnits.put("getVideoDetailsResult", tempList);
        // Always null; the fetched details reach the activity only through its callbacks.
        return null;
    }
}
