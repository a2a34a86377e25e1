/*
 * Requests the list of videos the member uploaded, on behalf of a ShortVideoMyPublishFragment.
 * getMyVideoList creates the Retrofit call through netBuilder and wraps it in an RxJavaNetUnit.
 * The unit's observer reports to the fragment's onNetSuccess, onNetFail and onNetFinish callbacks.
 * Each unit is stored in netUnits under "getMyVideoListResult", and unbind cancels the stored
 * units whose key is not excluded.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoMyPublishBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.fragment.ShortVideoMyPublishFragment;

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
 * 短视频--我上传的视频列表
 * =======================
 */

public class MyVideoListService_NetPresenter implements INetBinder, MyVideoListService{
    /**
     * Keys spared by unbind; it must be non-null for Arrays.asList. To keep this request alive, it
     * must contain "getMyVideoListResult", not the method name.
     */
    String[] excludedKeys;
    private ShortVideoMyPublishFragment fragment;
    private INetBuilder netBuilder;
    /**
     * Request key to units, in the order the keys were first inserted.
     */
    Map<String, List<INetUnit>> netUnits;

    public MyVideoListService_NetPresenter(Object target, String[] excludedKeys) {
        // Throws ClassCastException unless the target is a ShortVideoMyPublishFragment.
        this.fragment = (ShortVideoMyPublishFragment) target;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnits = new LinkedHashMap<>();
    }



    @Override
    public void unbind() {
        List<String> excludedKeyS = Arrays.asList(this.excludedKeys);
        Iterator keys = this.netUnits.keySet().iterator();

        // Stops when the keys run out. Excluded keys are passed over, and each unit under the
        // remaining keys gets cancelRequest. The entries stay in the map.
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
    public Observable<VideoMyPublishBean> getMyVideoList(int page, int limit, String memberId, int isAttention) {
        // The memberId given here is sent to the server as the shedId query parameter.
        INetUnit unit = (new RxJavaNetUnit()).setObservable(this.netBuilder.create(MyVideoListService.class).getMyVideoList(page, limit, memberId, isAttention)).request(new BaseObserver<VideoMyPublishBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuc(VideoMyPublishBean o) {
                // Callbacks carry the key "getMyVideoListResult", which differs from the method
                // name getMyVideoList.
                MyVideoListService_NetPresenter.this.fragment.onNetSuccess("getMyVideoListResult".toString(), o);
            }

            @Override
            public void onFail(String... s) {
                MyVideoListService_NetPresenter.this.fragment.onNetFail("getMyVideoListResult".toString(), s);
            }

            @Override
            public void onFinished() {
                MyVideoListService_NetPresenter.this.fragment.onNetFinish("getMyVideoListResult".toString());
            }
        });
        // Adds to any existing list, so repeated calls keep all earlier units cancellable.
        List<INetUnit> l = this.netUnits.get("getMyVideoListResult");
        if(l == null) {
            l = new ArrayList<>();
        }

        l.add(unit);
        this.netUnits.put("getMyVideoListResult", l);
        // Returns null; the data reaches the fragment only through the callbacks above.
        return null;
    }
}
