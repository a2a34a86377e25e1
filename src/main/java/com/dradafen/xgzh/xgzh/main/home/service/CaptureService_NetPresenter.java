/*
 * Ties the upload-start call to a CaptureActivity. uploadStart builds the request through
 * NetManager, runs it in an RxJavaNetUnit and reports the outcome to the activity under the key
 * "upStart". Each unit it starts is recorded in netUnits under that key. unbind then cancels every
 * recorded unit whose key is not listed in keepKeys, so the activity lists there the requests that
 * should keep running after it unbinds.
 */
package com.dradafen.xgzh.xgzh.main.home.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.qrCode.zxinglibrary.android.CaptureActivity;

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

public class CaptureService_NetPresenter implements CaptureService, INetBinder {
    //定义绑定的Activity对象
    private CaptureActivity activity;
    //定义网络框架
    private INetBuilder netBuilder;
    //用于解绑activity时取消网络请求使用
    Map<String, List<INetUnit>> netUnits;
    //需要保存的对应网络请求的key
    String[] keepKeys;

    public CaptureService_NetPresenter(Object activityObj, String[] keepKeys) {
        // The cast throws ClassCastException unless the object passed in is a CaptureActivity.
        this.activity = (CaptureActivity) activityObj;
        this.keepKeys = keepKeys;
        netBuilder = new NetManager();
        netUnits = new LinkedHashMap<>();
    }

    /**
     * 解绑接口请求
     */
    @Override
    public void unbind() {

        // Checked per map key: with keepKeys {"upStart"} every upload unit is skipped and left
        // running; with an empty array all of them are cancelled.
        List key = Arrays.asList(keepKeys);
        for (String keyStr : netUnits.keySet()) {
            if (key.contains(keyStr)) {
                continue;
            }
            for (INetUnit iNetUnit : netUnits.get(keyStr)) {
                iNetUnit.cancelRequest();
            }
        }
    }

    /**
     * 开始上传
     *
     * @param body
     */
    @Override
    public Observable<BaseDataBean<String>> uploadStart(RequestBody body) {
        INetUnit iNetUnit = new RxJavaNetUnit()
                .setObservable(netBuilder.create(CaptureService.class).uploadStart(body))
                .request(new BaseObserver<BaseDataBean<String>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(BaseDataBean<String> bean) {
                        // The same "upStart" key is used for both callbacks, so the activity tells
                        // this request apart from others by that string.
                        activity.onNetSuccess("upStart".toString(), bean);
                    }

                    @Override
                    public void onFail(String... err) {
                        activity.onNetFail("upStart".toString(), err);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        // Units pile up per key, so two uploadStart calls leave a list of two, and unbind cancels
        // both.
        List<INetUnit> list = netUnits.get("upStart");
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(iNetUnit);
        netUnits.put("upStart", list);
        // The caller gets the outcome only through onNetSuccess or onNetFail on the activity, not
        // through the return value.
        return null;
    }

}
