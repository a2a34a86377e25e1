/*
 * Implements the related-activities search by creating the endpoint through NetManager, wrapping
 * its observable in an RxJavaNetUnit and passing success or failure to the relevance activity,
 * tagged "getRelatedActivities". Every call's unit is stored under that key so that unbind can
 * cancel requests still in flight, unless the key appears in excludedKeys. The method returns
 * null, so the activity callbacks are the only way to get results. The builder and the map are
 * created in the constructor, and calls made afterwards are what unbind can later cancel.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRelenvanceActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.RelatedActivitiesBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

public class RelatedActivitiesService_NetPresenter implements RelatedActivitiesService, INetBinder {
    private ShortVideoRelenvanceActivity relevanceActivity;

    String[] excludedKeys;

    /**
     * The cast means only a ShortVideoRelenvanceActivity may be passed; any other object fails
     * here with ClassCastException.
     */
    public RelatedActivitiesService_NetPresenter(Object activity, String[] excludedKeys) {
        relevanceActivity = (ShortVideoRelenvanceActivity) activity;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnitsByKey = new LinkedHashMap<>();
    }

    private INetBuilder netBuilder;

    /**
     * Maps each callback key to all units started under it, in insertion order; entries are added
     * per call and never removed.
     */
    Map<String, List<INetUnit>> netUnitsByKey;

    @Override
    public Observable<RelatedActivitiesBean> getRelatedActivities(String option, String type, String keywords) {
        // The three strings are forwarded unchanged as the option, type and keywords query values.
        INetUnit netUnit = new RxJavaNetUnit().setObservable(netBuilder.create(RelatedActivitiesService.class).getRelatedActivities(option, type, keywords)).request(new BaseObserver<RelatedActivitiesBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(RelatedActivitiesBean relatedActivitiesBean) {
                        relevanceActivity.onRelatedSuccess("getRelatedActivities".toString(), relatedActivitiesBean);
                    }

                    @Override
                    public void onFail(String... failData) {
                        relevanceActivity.onRelatedFailure("getRelatedActivities".toString(), failData);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        // Repeated searches append to one list, so three searches before unbind give three units
        // that are cancelled together.
        List<INetUnit> unitList = netUnitsByKey.get("getRelatedActivities");
        if (null == unitList) {
            unitList = new ArrayList<>();
        }
        unitList.add(netUnit);
        netUnitsByKey.put("getRelatedActivities", unitList);
        // The returned Observable is always null; callers read results in onRelatedSuccess or
        // onRelatedFailure.
        return null;
    }

    /**
     * Keys listed in excludedKeys keep running after unbind; a null excludedKeys array makes
     * Arrays.asList throw before anything is cancelled.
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
}
