/*
 * Wraps each call of the push Retrofit interface so that results go to a MainFunctionActivity
 * rather than to the returned Observable. Each method builds the Retrofit call through NetManager
 * and starts it with an RxJavaNetUnit. Its BaseObserver forwards success or failure to the
 * activity under the method's name, and the unit is stored in netUnits under that same name.
 * unbind later walks netUnits and cancels every stored unit except those whose method name is
 * listed in excludeKeys, so it can only stop requests made before it runs.
 */
package com.dradafen.xgzh.xgzh.push.jPush.service;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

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

public class JPushService_NetPresenter implements JPushService, INetBinder {

    /**
     * Entries are compared with netUnits keys, which are the literal method names regDevice and
     * bindMember.
     */
    String[] excludeKeys; // 要排除的取消请求的接口，按方法名来定。

    private INetBuilder netBuilder;
    Map<String, List<INetUnit>> netUnits; // NetUnit的容器
    private MainFunctionActivity mainFunctionActivity;

    /**
     * The activity argument must be a MainFunctionActivity or the cast throws ClassCastException,
     * and excludeKeys must not be null because unbind hands it to Arrays.asList.
     */
    public JPushService_NetPresenter(Object activity, String[] excludeKeys) {
        mainFunctionActivity = (MainFunctionActivity) activity;
        this.excludeKeys = excludeKeys;
        netBuilder = new NetManager();
        // LinkedHashMap keeps method names in first-request order, so unbind cancels regDevice
        // units before bindMember units when regDevice was called first.
        netUnits = new LinkedHashMap<String, List<INetUnit>>();
    }

    @Override
    public Observable<BaseResponseBean> regDevice(RequestBody body) {
        // The request starts inside request(), and the method's own return value carries no
        // result; the result reaches the activity only through onNetSuccess or onNetFail.
        INetUnit netUnit = new RxJavaNetUnit()
                .setObservable(netBuilder.create(JPushService.class).regDevice(body))
                .request(new BaseObserver<BaseResponseBean>() {
                    @Override
                    public void onSuc(BaseResponseBean baseResponseBean) {
                        mainFunctionActivity.onNetSuccess("regDevice".toString(), baseResponseBean);
                    }

                    @Override
                    public void onFail(String... errors) {
                        mainFunctionActivity.onNetFail("regDevice".toString(), errors);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
        // Repeated calls append to the same list, so two regDevice calls leave two units, and
        // unbind cancels both.
        List<INetUnit> units = netUnits.get("regDevice");
        if (null == units) {
            units = new ArrayList<INetUnit>();
        }
        units.add(netUnit);
        netUnits.put("regDevice", units);

        return null;
    }

    @Override
    public void unbind() {
        List<String> excludes = Arrays.asList(excludeKeys);
        for (String k : netUnits.keySet()) {
            if (excludes.contains(k)) {
                continue;
            }

            List<INetUnit> units = netUnits.get(k);
            for (INetUnit netUnit : units) {
                // Units are cancelled here but left in the map.
                netUnit.cancelRequest();
            }
        }
    }

    @Override
    public Observable<BaseResponseBean> bindMember(RequestBody body) {
        INetUnit netUnit = new RxJavaNetUnit()
                .setObservable(netBuilder.create(JPushService.class).bindMember(body))
                .request(new BaseObserver<BaseResponseBean>() {
                    @Override
                    public void onSuc(BaseResponseBean baseResponseBean) {
                        mainFunctionActivity.onNetSuccess("bindMember".toString(), baseResponseBean);
                    }

                    @Override
                    public void onFail(String... errors) {
                        mainFunctionActivity.onNetFail("bindMember".toString(), errors);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
        List<INetUnit> units = netUnits.get("bindMember");
        if (null == units) {
            units = new ArrayList<INetUnit>();
        }
        units.add(netUnit);
        netUnits.put("bindMember", units);

        return null;
    }
}
