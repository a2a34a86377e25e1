/*
 * Ties the update-info query to a MainFunctionActivity. queryUpdateInfo builds the request through
 * NetManager, runs it in an RxJavaNetUnit and reports the result to the activity under the key
 * "getUpdateInfo". Each unit started is recorded in netUnits under that key. unbind then cancels
 * every recorded unit whose key is not in keepKeys, so requests listed there keep running after
 * the activity unbinds.
 */
package com.dradafen.xgzh.xgzh.main.home.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.main.home.bean.UpdateInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

public class UpdateService_NetPresenter implements UpdateService, INetBinder {
    //定义绑定的Activity对象
    private MainFunctionActivity activity;
    //定义网络框架
    private INetBuilder netBuilder;
    //用于解绑activity时取消网络请求使用
    Map<String, List<INetUnit>> netUnits;
    //需要保存的对应网络请求的key
    String[] keepKeys;

    public UpdateService_NetPresenter(Object activityObj, String[] keepKeys) {
        // The cast throws ClassCastException unless the object passed in is a
        // MainFunctionActivity.
        this.activity = (MainFunctionActivity) activityObj;
        this.keepKeys = keepKeys;
        netBuilder = new NetManager();
        netUnits = new LinkedHashMap<>();
    }

    /**
     * 解绑接口请求
     */
    @Override
    public void unbind() {

        // Checked per key: with keepKeys {"getUpdateInfo"} pending update queries survive
        // unbinding; with an empty array they are cancelled.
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
     * 获取更新信息
     *
     * @param type
     * @param versionCode
     */
    @Override
    public Observable<UpdateInfo> queryUpdateInfo(String type, String versionCode) {
        INetUnit iNetUnit = new RxJavaNetUnit()
                .setObservable(netBuilder.create(UpdateService.class).queryUpdateInfo(type, versionCode))
                .request(new BaseObserver<UpdateInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuc(UpdateInfo updateInfo) {
                        // The callbacks use the key "getUpdateInfo", not the method name, so that
                        // is the string the activity must match.
                        activity.onNetSuccess("getUpdateInfo".toString(), updateInfo);
                    }

                    @Override
                    public void onFail(String... err) {
                        activity.onNetFail("getUpdateInfo".toString(), err);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        // Each call appends its unit, so repeated queries are all tracked and all cancelled
        // together by unbind.
        List<INetUnit> list = netUnits.get("getUpdateInfo");
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(iNetUnit);
        netUnits.put("getUpdateInfo", list);
        // The result reaches the caller only through the activity callbacks above, never through
        // this return value.
        return null;
    }

}
