/*
 * Implements the short-link service by building the real Retrofit proxy through NetManager,
 * running the call as an RxJava request unit, and routing success or failure to the host page when
 * it is a LiveAnchorPrepareActivity or LiveRoomActivity. Each started unit is recorded under the
 * tag "getLiveShortUrl" so that unbind can cancel it later, unless that tag was passed as excluded
 * to the constructor. Results reach the caller through the host callbacks, not through the
 * returned value.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.service;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveAnchorPrepareActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.activity.LiveRoomActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveShortBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

public class LiveShortUrlService_NetPresenter implements LiveShortUrlService, INetBinder {

    /**
     * 页面引用
     */
    private Object host;

    /**
     * Tags whose request units unbind leaves running; this must not be null, since unbind wraps it
     * with Arrays.asList.
     */
    String[] excludeKeys;

    /**
     * Request units per tag, in insertion order; each call appends its unit, so repeated calls
     * accumulate under the same tag.
     */
    Map<String, List<INetUnit>> requestUnits;

    private INetBuilder netBuilder;


    public LiveShortUrlService_NetPresenter(Object host, String[] excludeApiProcessorIds) {
        this.host = host;
        excludeKeys = excludeApiProcessorIds;
        netBuilder = new NetManager();
        requestUnits = new LinkedHashMap<>();
    }


    /**
     * Cancels every recorded unit except those under excluded tags; cancelled units stay in the
     * map afterwards.
     */
    @Override
    public void unbind() {
        // 释放未排除的请求
        List<String> exList = Arrays.asList(excludeKeys);
        for (String key : requestUnits.keySet()) {
            if (exList.contains(key)) continue;
            List<INetUnit> netUnits = requestUnits.get(key);
            for (INetUnit unit : netUnits) {
                unit.cancelRequest();
            }
        }
    }


    @Override
    public Observable<BaseDataBean<LiveShortBean>> generateLiveShortUrl(String liveId) {
        // 发起请求，结果回调给页面；请求单元按标签记录以便释放
        INetUnit unit = new RxJavaNetUnit()
                .setObservable(netBuilder.create(LiveShortUrlService.class).generateLiveShortUrl(liveId))
                .request(new BaseObserver<BaseDataBean<LiveShortBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(BaseDataBean<LiveShortBean> liveShortBeanBaseDataBean) {
                        // Hosts of any other type get no callback; the tag string lets the page
                        // tell which request answered.
                        if (host instanceof LiveAnchorPrepareActivity) {
                            ((LiveAnchorPrepareActivity) host).onShortUrlSuccess("getLiveShortUrl".toString(), liveShortBeanBaseDataBean);
                        } else if (host instanceof LiveRoomActivity) {
                            ((LiveRoomActivity) host).onShortUrlSuccess("getLiveShortUrl".toString(), liveShortBeanBaseDataBean);
                        }
                    }

                    @Override
                    public void onFail(String... mes) {
                        if (host instanceof LiveAnchorPrepareActivity) {
                            ((LiveAnchorPrepareActivity) host).onShortUrlFail("getLiveShortUrl".toString(), mes);
                        } else if (host instanceof LiveRoomActivity) {
                            ((LiveRoomActivity) host).onShortUrlFail("getLiveShortUrl".toString(), mes);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        // The list is created on first use, and put runs each time so a new list gets stored;
        // re-putting an existing list changes nothing.
        List<INetUnit> unitList = requestUnits.get("getLiveShortUrl");
        if (unitList == null) {
            unitList = new ArrayList<>();
        }
        unitList.add(unit);
        requestUnits.put("getLiveShortUrl", unitList);
        return null;
    }
}
