/*
 * Implements PigeonCommonService by building each request through a Retrofit proxy from NetManager
 * and wrapping it in an RxJavaNetUnit. Each result goes back to the host through a type check,
 * calling onNetSuccess or onNetFail with a string key that the host switches on. Every unit is
 * filed in requestUnits under that same key, so unbind can cancel all requests except those whose
 * key appears in keepKeys. Both query methods return null, so callers must read results from the
 * host callbacks and never from the return value.
 */
package com.dradafen.xgzh.xgzh.pigeon.common.service;

import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.PigeonRegistrationActivity;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonNameInformationResult;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import netpresenter.iface.INetBinder;
import netpresenter.iface.INetBuilder;
import netpresenter.iface.INetUnit;

public class PigeonCommonService_NetPresenter implements PigeonCommonService,INetBinder {

    /**
     * Callbacks reach only hosts that are a PigeonRegistrationActivity or a MainFunctionActivity.
     * Results for any other host type are dropped without notice.
     */
    private Object host;
    /**
     * Keys whose requests survive unbind. This must be non-null when unbind runs, because
     * Arrays.asList throws on a null array.
     */
    String[] keepKeys;
    private INetBuilder netBuilder;
    /**
     * Maps each callback key to every unit issued under it. Units are appended and never removed,
     * so repeated calls grow the list.
     */
    Map<String , List<INetUnit>> requestUnits;

    public PigeonCommonService_NetPresenter(Object host , String []keepKeys) {
        this.host = host;
        this.keepKeys = keepKeys;
        this.netBuilder = new NetManager();
        requestUnits = new LinkedHashMap<>();
    }

    @Override
    public void unbind() {
        // List form so contains can test each key. Matching is exact and case-sensitive.
        List<String> keepKeysList = Arrays.asList(keepKeys);
        for (String key : requestUnits.keySet()) {
            if (keepKeysList.contains(key))
                continue;
            List<INetUnit> list = requestUnits.get(key);
            // Cancels every unit filed under a key that is not kept, including units whose request
            // has already finished.
            for (INetUnit unit : list) {
                unit.cancelRequest();
            }
        }
    }

    @Override
    public Observable<PigeonFeatherResult> queryFeatherList(String token) {

        // A fresh Retrofit proxy is created on every call, then the Observable is handed to the
        // unit together with the observer that routes the result.
        INetUnit unit2 = new RxJavaNetUnit().setObservable(
                netBuilder.create(PigeonCommonService.class).queryFeatherList(token)
        ).request(new BaseObserver<PigeonFeatherResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuc(PigeonFeatherResult data) {
                // The literal key must match the host's onNetSuccess switch. Renaming it here
                // without changing the host silently drops the result.
                if (host instanceof PigeonRegistrationActivity){
                    ((PigeonRegistrationActivity) host).onNetSuccess("getFeatherColorInformation".toString(), data);
                }else if(host instanceof MainFunctionActivity){
                    ((MainFunctionActivity) host).onNetSuccess("getFeatherColorInformation".toString(), data);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFail(String... error) {
                // error is varargs, so it may arrive empty; it is forwarded unchanged to the host.
                if (host instanceof PigeonRegistrationActivity){
                    ((PigeonRegistrationActivity) host).onNetFail("getFeatherColorInformation".toString(), error);
                }else if(host instanceof MainFunctionActivity){
                    ((MainFunctionActivity) host).onNetFail("getFeatherColorInformation".toString(), error);
                }
            }
        });
        // Get-or-create: the first request for a key finds null and starts a new list. The put
        // below stores that new list; for an existing list it just re-puts the same instance.
        List<INetUnit> unitList = requestUnits.get("getFeatherColorInformation");
        if (unitList == null) {
            unitList = new ArrayList<>();
        }
        unitList.add(unit2);
        requestUnits.put("getFeatherColorInformation", unitList);
        // The request is already running through the unit, so no Observable is handed back.
        return null;
    }

    @Override
    public Observable<PigeonNameInformationResult> queryOwnerInfo(String token,String account) {

        // Same flow as queryFeatherList. Here account fills the mobile query parameter, and
        // results use the key getPigeonNameInformationResult.
        INetUnit unit2 = new RxJavaNetUnit().setObservable(
                netBuilder.create(PigeonCommonService.class).queryOwnerInfo(token,account)
        ).request(new BaseObserver<PigeonNameInformationResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuc(PigeonNameInformationResult data) {
                if (host instanceof PigeonRegistrationActivity){
                    ((PigeonRegistrationActivity) host).onNetSuccess("getPigeonNameInformationResult".toString(), data);
                }else if(host instanceof MainFunctionActivity){
                    ((MainFunctionActivity) host).onNetSuccess("getPigeonNameInformationResult".toString(), data);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFail(String... error) {
                if (host instanceof PigeonRegistrationActivity){
                    ((PigeonRegistrationActivity) host).onNetFail("getPigeonNameInformationResult".toString(), error);
                }else if(host instanceof MainFunctionActivity){
                    ((MainFunctionActivity) host).onNetFail("getPigeonNameInformationResult".toString(), error);
                }
            }
        });
        // Units for owner lookups accumulate under their own key, separate from the feather-list
        // units.
        List<INetUnit> unitList = requestUnits.get("getPigeonNameInformationResult");
        if (unitList == null) {
            unitList = new ArrayList<>();
        }
        unitList.add(unit2);
        requestUnits.put("getPigeonNameInformationResult", unitList);
        return null;
    }
}
