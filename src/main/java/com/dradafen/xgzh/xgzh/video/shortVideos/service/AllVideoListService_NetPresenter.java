/*
 * Sends the full video list request for an AllVideoFragment and reports the outcome back to that
 * fragment. getVideoListResult builds the Retrofit call through netBuilder and wraps it in an
 * RxJavaNetUnit. The unit's observer passes success, failure and finish to the fragment, tagged
 * with the key "getVideoListResult", and the unit is recorded in netUnits. unbind later walks
 * netUnits and cancels the recorded units whose key is not listed in excludedKeys.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.AllVideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.fragment.AllVideoFragment;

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
 * 短视频 -- 全部视频列表
 * =======================
 */

public class AllVideoListService_NetPresenter implements  INetBinder, AllVideoListService {
    /**
     * Keys whose units unbind leaves running; this must not be null, because unbind passes it to
     * Arrays.asList.
     */
    String[] excludedKeys;
    private AllVideoFragment fragment;
    private INetBuilder netBuilder;
    /**
     * Maps each request key to all units started under it, kept in the order the keys were first
     * added.
     */
    Map<String, List<INetUnit>> netUnits;

    public AllVideoListService_NetPresenter(Object target, String[] excludedKeys) {
        // The target must be an AllVideoFragment, otherwise this cast throws ClassCastException.
        this.fragment = (AllVideoFragment) target;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnits = new LinkedHashMap<>();
    }

    @Override
    public Observable<AllVideoListBean> getVideoListResult(int page, int limit, String shedId,  String memberId, int isAttention) {
        INetUnit unit = new RxJavaNetUnit()
                .setObservable(this.netBuilder.create(AllVideoListService.class).getVideoListResult(page, limit, shedId, memberId, isAttention))
                .request(new BaseObserver<AllVideoListBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(AllVideoListBean o) {
                        // The key string tells the fragment which request this callback belongs
                        // to.
                        AllVideoListService_NetPresenter.this.fragment.onRequestSuccess("getVideoListResult".toString(), o);
                    }

                    @Override
                    public void onFail(String... s) {
                        AllVideoListService_NetPresenter.this.fragment.onRequestFail("getVideoListResult".toString(), s);
                    }

                    @Override
                    public void onFinished() {
                        AllVideoListService_NetPresenter.this.fragment.onRequestFinish("getVideoListResult".toString());
                    }
                });
        // Units accumulate: after two calls the list under this key holds two units, and unbind
        // cancels both unless the key is excluded.
        List<INetUnit> l = this.netUnits.get("getVideoListResult");
        if(l == null) {
            l = new ArrayList<>();
        }

        l.add(unit);
        this.netUnits.put("getVideoListResult", l);
        // Returns null, so the caller gets the response only through the fragment callbacks.
        return null;
    }

    @Override
    public void unbind() {
        List<String> excludedKeyS = Arrays.asList(this.excludedKeys);
        Iterator keys = this.netUnits.keySet().iterator();

        // Skips excluded keys, then cancels every unit of the next key. With excludedKeys set to
        // {"getVideoListResult"}, nothing is cancelled. The map is not cleared afterwards.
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
