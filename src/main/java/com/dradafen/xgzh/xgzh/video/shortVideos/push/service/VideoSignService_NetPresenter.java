/*
 * Fetches the video signature for a shed by building the endpoint through NetManager, wrapping its
 * observable in an RxJavaNetUnit and sending the result to the record activity under the key
 * "getVideoSign". Each started unit is remembered in a per-key list, which unbind walks to cancel
 * requests whose key is not in excludedKeys. The method returns null, so data comes back only
 * through onVideoSignSuccess or onVideoSignFail. Build this object before the first call, since
 * the constructor sets up the builder and the unit map.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRecordActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.bean.VideoSignAndMatchesBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

public class VideoSignService_NetPresenter implements VideoSignService, INetBinder {
    private ShortVideoRecordActivity recordActivity;

    String[] excludedKeys;

    /**
     * Casting the activity here means a non-ShortVideoRecordActivity argument fails at
     * construction rather than when a callback fires.
     */
    public VideoSignService_NetPresenter(Object activity, String[] excludedKeys) {
        recordActivity = (ShortVideoRecordActivity) activity;
        this.excludedKeys = excludedKeys;
        netBuilder = new NetManager();
        netUnitsByKey = new LinkedHashMap<>();
    }

    /**
     * Units stay in the map after cancellation, so calling unbind twice cancels them again;
     * excludedKeys must not be null or Arrays.asList throws.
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
     * Key-to-units map kept in insertion order; getVideoSign adds one unit per call.
     */
    Map<String, List<INetUnit>> netUnitsByKey;

    private INetBuilder netBuilder;

    @Override
    public Observable<VideoSignAndMatchesBean> getVideoSign(String shedId) {
        INetUnit netUnit = new RxJavaNetUnit().setObservable(netBuilder.create(VideoSignService.class).getVideoSign(shedId)).request(new BaseObserver<VideoSignAndMatchesBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(VideoSignAndMatchesBean videoSignAndMatchesBean) {
                        recordActivity.onVideoSignSuccess("getVideoSign".toString(), videoSignAndMatchesBean);
                    }

                    @Override
                    public void onFail(String... failData) {
                        recordActivity.onVideoSignFail("getVideoSign".toString(), failData);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        // Units for the same key pile up, so two sign requests before unbind leave two units to
        // cancel.
        List<INetUnit> unitList = netUnitsByKey.get("getVideoSign");
        if (null == unitList) {
            unitList = new ArrayList<>();
        }
        unitList.add(netUnit);
        netUnitsByKey.put("getVideoSign", unitList);
        // Always null: the signature data is delivered only to the record activity callbacks.
        return null;
    }
}
