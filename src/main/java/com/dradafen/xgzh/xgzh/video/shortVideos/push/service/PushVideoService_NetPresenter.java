/*
 * Implements the video deploy call by building the endpoint through NetManager, wrapping its
 * observable in an RxJavaNetUnit and reporting the outcome to the publisher activity under the key
 * "deplyVideo". Each call's unit is appended to a per-key list so that unbind can cancel
 * outstanding requests, skipping any key listed in excludedKeys. The method returns null, so
 * results reach the caller only through the activity callbacks. The constructor must run before
 * any call because it creates the builder and the map, and unbind is meant to follow the calls it
 * should cancel.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoPublisherActivity;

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

public class PushVideoService_NetPresenter implements PushVideoService, INetBinder {
    private ShortVideoPublisherActivity publisherActivity;

    String[] excludedKeys;

    /**
     * The activity argument is cast straight away, so passing anything other than a
     * ShortVideoPublisherActivity throws ClassCastException at construction.
     */
    public PushVideoService_NetPresenter(Object activity, String[] excludedKeys) {
        publisherActivity = (ShortVideoPublisherActivity) activity;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnitsByKey = new LinkedHashMap<>();
    }

    /**
     * A null excludedKeys makes Arrays.asList throw, and units are never removed from the map, so
     * a second unbind cancels the same units again.
     */
    @Override
    public void unbind() {
        // 取消未被排除的请求
        List<String> keyArray = Arrays.asList(excludedKeys);
        for (String key : netUnitsByKey.keySet()) {
            if (keyArray.contains(key)){
                continue;
            }

            List<INetUnit> netUnits = netUnitsByKey.get(key);
            for (INetUnit netUnit : netUnits) {
                netUnit.cancelRequest();
            }
        }

    }

    /**
     * Insertion-ordered map from the callback key to every unit started under it; only deployVideo
     * adds to it and only unbind reads it.
     */
    Map<String, List<INetUnit>> netUnitsByKey;

    private INetBuilder netBuilder;

    @Override
    public Observable<BaseResponseBean> deployVideo(RequestBody body) {
        // The request goes out under the key "deplyVideo", spelled as here, so an exclusion in
        // excludedKeys has to match that exact string.
        INetUnit netUnit = new RxJavaNetUnit().setObservable(netBuilder.create(PushVideoService.class).deployVideo(body)).request(new BaseObserver<BaseResponseBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(BaseResponseBean baseResponseBean) {
                        publisherActivity.onUploadSuccess("deplyVideo".toString(), baseResponseBean);
                    }

                    @Override
                    public void onFail(String... failData) {
                        publisherActivity.onUploadFailure("deplyVideo".toString(), failData);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        // Units accumulate per key: two deploy calls leave a list of two units, and both are
        // cancelled together unless the key is excluded.
        List<INetUnit> unitList = netUnitsByKey.get("deplyVideo");
        if (null == unitList) {
            unitList = new ArrayList<>();
        }
        unitList.add(netUnit);
        netUnitsByKey.put("deplyVideo", unitList);
        // Callers must not use the return value; the response arrives through onUploadSuccess or
        // onUploadFailure instead.
        return null;
    }
}
