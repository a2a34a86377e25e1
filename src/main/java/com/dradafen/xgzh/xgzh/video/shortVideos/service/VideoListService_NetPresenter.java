/*
 * Requests a video list for a ShortVideoMyCollectFragment and passes the results back to it.
 * getVideoListResult builds the Retrofit call through netBuilder and wraps it in an RxJavaNetUnit.
 * The unit's observer reports success, failure and finish to the fragment under the key
 * "getVideoListResult", and the unit is kept in netUnits. unbind uses those stored units to cancel
 * requests under every key that is not listed in excludedKeys.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.fragment.ShortVideoMyCollectFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

/**
 * =======================
 * 短视频 -- 视频列表
 * =======================
 */

public class VideoListService_NetPresenter implements  INetBinder, VideoListService {
    /**
     * Keys whose requests survive unbind; they are matched exactly against the map keys and must
     * not be null.
     */
    String[] excludedKeys;
    private ShortVideoMyCollectFragment fragment;
    private INetBuilder netBuilder;
    /**
     * Each key maps to every unit started under it, and LinkedHashMap keeps the keys in
     * first-insertion order.
     */
    Map<String, List<INetUnit>> netUnits;

    public VideoListService_NetPresenter(Object target, String[] excludedKeys) {
        // Requires a ShortVideoMyCollectFragment target, otherwise the cast throws
        // ClassCastException.
        this.fragment = (ShortVideoMyCollectFragment) target;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnits = new LinkedHashMap<>();
    }

    @Override
    public Observable<VideoListBean> getVideoListResult(int page, int limit, String shedId,  String memberId, int isAttention) {
        INetUnit unit = new RxJavaNetUnit()
                .setObservable(this.netBuilder.create(VideoListService.class).getVideoListResult(page,limit,shedId,memberId,isAttention))
                .request(new BaseObserver<VideoListBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(VideoListBean o) {
                        // The key string matches the one used in netUnits, so the fragment can
                        // tell this request apart from others.
                        VideoListService_NetPresenter.this.fragment.onRequestSuccess("getVideoListResult".toString(), o);
                    }

                    @Override
                    public void onFail(String... s) {
                        VideoListService_NetPresenter.this.fragment.onRequestFail("getVideoListResult".toString(), s);
                    }

                    @Override
                    public void onFinished() {
                        VideoListService_NetPresenter.this.fragment.onRequestFinish("getVideoListResult".toString());
                    }
                });
        // Appends to the existing list: three calls leave three units under "getVideoListResult",
        // all of which unbind cancels unless the key is excluded.
        List<INetUnit> l = this.netUnits.get("getVideoListResult");
        if(l == null) {
            l = new ArrayList<>();
        }

        l.add(unit);
        this.netUnits.put("getVideoListResult", l);
        // Returns null instead of the Observable, so callers must rely on the fragment callbacks.
        return null;
    }

    @Override
    public void unbind() {
        List<String> excludedKeyS = Arrays.asList(this.excludedKeys);
        Iterator keys = this.netUnits.keySet().iterator();

        // The inner loop advances past excluded keys and returns once none remain. Every unit
        // under each other key is then cancelled. Entries are not removed from the map.
        while(true) {
            String key;
            do {
                if(!keys.hasNext()) {
                    return;
                }

                key = (String)keys.next();
            } while(excludedKeyS.contains(key));

            List<INetUnit> l = this.netUnits.get(key);
            Iterator units = l.iterator();

            while(units.hasNext()) {
                INetUnit unit = (INetUnit)units.next();
                unit.cancelRequest();
            }
        }
    }

}
