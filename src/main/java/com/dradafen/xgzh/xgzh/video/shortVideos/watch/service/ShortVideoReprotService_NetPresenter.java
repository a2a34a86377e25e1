/*
 * Implements ShortVideoReprotService by issuing the report through a Retrofit proxy obtained from
 * NetManager and forwarding the result to ShortVideoWatchActivity with the key
 * getShortVideoReprot. Each request unit is appended to netUnits under that key. unbind cancels
 * every unit whose key is absent from keepKeys. Construction must come before any call, since the
 * constructor creates the builder and the map. The returned Observable is always null, so the
 * activity callbacks are the only way to learn the outcome.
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

public class ShortVideoReprotService_NetPresenter implements ShortVideoReprotService, INetBinder {
    private INetBuilder netBuilder = null;
    private ShortVideoWatchActivity activity;
    String[] keepKeys;

    public ShortVideoReprotService_NetPresenter(Object object, String[] variables) {
        // This cast throws ClassCastException if the owner is not a ShortVideoWatchActivity.
        this.activity = (ShortVideoWatchActivity) object;
        this.keepKeys = variables;
        this.netBuilder = new NetManager();
        this.netUnits = new LinkedHashMap<>();
    }

    @Override
    public void unbind() {
        // Example: with keepKeys {getShortVideoReprot}, reports already sent keep running after
        // unbind; otherwise each one is cancelled.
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
     * Field initializers run before the constructor body, so this null is overwritten by the
     * LinkedHashMap created there.
     */
    Map<String, List<INetUnit>> netUnits = null;

    @Override
    public Observable<BaseResponseBean> submitReport(RequestBody params) {
        // The activity matches success and failure to this request by the string
        // getShortVideoReprot.
        INetUnit netUnitgetShortVideoReprot = new RxJavaNetUnit().setObservable(this.netBuilder.create(ShortVideoReprotService.class).submitReport(params)).request(new BaseObserver<BaseResponseBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuc(BaseResponseBean baseResponseBean) {
                activity.onNetSuccess("getShortVideoReprot".toString(), baseResponseBean);
            }

            @Override
            public void onFail(String... errorMsg) {
                activity.onNetFail("getShortVideoReprot".toString(), errorMsg);
            }

            @Override
            public void onFinished() {

            }
        });
        // The first report creates the list, and each later report adds another unit to it for
        // unbind to cancel.
        List<INetUnit> tempList = netUnits.get("getShortVideoReprot");
        if (tempList == null) tempList = new ArrayList<>();
        tempList.add(netUnitgetShortVideoReprot);
        netUnits.put("getShortVideoReprot", tempList);
        // Always null; the report outcome reaches the activity only through its callbacks.
        return null;
    }
}
