/*
 * Fetches the details of one shed for a ShortVideoMyFragment. getShedDetails builds the Retrofit
 * call through netBuilder and wraps it in an RxJavaNetUnit. The observer passes success and
 * failure to the fragment under the key "getShedDetails", and the unit is recorded in netUnits.
 * unbind cancels the recorded units under every key not named in excludedKeys.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.ShortVideoShedBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.fragment.ShortVideoMyFragment;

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
 * ============================
 * 短视频，舍ID
 * ============================
 */

public class ShortVideoShedService_NetPresenter implements INetBinder, ShortVideoShedService {
    /**
     * Keys unbind skips; null here makes Arrays.asList throw inside unbind.
     */
    String[] excludedKeys;
    private ShortVideoMyFragment fragment;
    private INetBuilder netBuilder;
    /**
     * Units grouped by request key, with keys in insertion order.
     */
    Map<String, List<INetUnit>> netUnits;

    public ShortVideoShedService_NetPresenter(Object target, String[] excludedKeys) {
        // The target has to be a ShortVideoMyFragment, or the cast fails.
        this.fragment = (ShortVideoMyFragment) target;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnits = new LinkedHashMap<>();
    }



    @Override
    public void unbind() {
        List<String> excludedKeyS = Arrays.asList(this.excludedKeys);
        Iterator keys = this.netUnits.keySet().iterator();

        // Loops over the keys, skipping excluded ones and cancelling all units of the others. For
        // example, with no exclusions and two calls made, both units are cancelled.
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


    @Override
    public Observable<ShortVideoShedBean> getShedDetails(String shedId, String memberId) {
        INetUnit unit = (new RxJavaNetUnit()).setObservable(this.netBuilder.create(ShortVideoShedService.class).getShedDetails(shedId,  memberId)).request(new BaseObserver<ShortVideoShedBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuc(ShortVideoShedBean o) {
                // The fragment receives the parsed bean together with the key that identifies this
                // request.
                ShortVideoShedService_NetPresenter.this.fragment.onRequestSuccess("getShedDetails".toString(), o);
            }

            @Override
            public void onFail(String... s) {
                ShortVideoShedService_NetPresenter.this.fragment.onRequestFail("getShedDetails".toString(), s);
            }

            // Nothing is forwarded here, so the fragment gets no finish notification for this
            // request.
            @Override
            public void onFinished() {
            }
        });
        // A new list is made only the first time; later calls append to it.
        List<INetUnit> l = this.netUnits.get("getShedDetails");
        if(l == null) {
            l = new ArrayList<>();
        }

        l.add(unit);
        this.netUnits.put("getShedDetails", l);
        // Returns null; results arrive only through the fragment.
        return null;
    }
}
