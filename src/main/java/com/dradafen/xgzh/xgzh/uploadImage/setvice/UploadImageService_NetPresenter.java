/*
 * Implements the image-upload call for an upload activity. Each call builds the Retrofit service,
 * runs the request through an RxJava unit, and reports start, success, failure and finish to the
 * activity under the key "getUploadImageSuc". The unit is stored under that key so unbind can
 * cancel it, unless the key is in the retained list. The method returns null; callers receive
 * results only through the activity callbacks.
 */
package com.dradafen.xgzh.xgzh.uploadImage.setvice;

import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.uploadImage.activity.UploadImageActivity;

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

public class UploadImageService_NetPresenter implements UploadImageService, INetBinder {

    private UploadImageActivity activity;

    private INetBuilder netBuilder;
    /**
     * Insertion-ordered map from callback key to every unit started under it; entries only grow in
     * this class.
     */
    Map<String, List<INetUnit>> requestUnits;
    String[] retainedKeys;

    public UploadImageService_NetPresenter(Object obj, String[] retainedKeys) {
        // The bound object must be an UploadImageActivity or this cast throws.
        activity = (UploadImageActivity) obj;
        this.retainedKeys = retainedKeys;
        netBuilder = new NetManager();
        requestUnits = new LinkedHashMap<>();

    }


    @Override
    public void unbind() {
        // Given retained keys {"getUploadImageSuc"}, the loop skips that key and cancels nothing;
        // given an empty array, every stored unit is cancelled.
        List<String> retainedKeysList = Arrays.asList(retainedKeys);
        for (String key : requestUnits.keySet()) {
            if (retainedKeysList.contains(key)) {
                continue;
            }
            List<INetUnit> units = requestUnits.get(key);
            for (INetUnit unit : units) {
                unit.cancelRequest();
            }
        }
    }


    @Override
    public Observable<BaseResponseBean> uploadImage(RequestBody content) {
        INetUnit requestUnit = new RxJavaNetUnit().setObservable(netBuilder.create(UploadImageService.class).uploadImage(content)).request(new BaseObserver<BaseResponseBean>() {


            @Override
            public void onSuc(BaseResponseBean baseResponseBean) {
                activity.onNetSuccess("getUploadImageSuc".toString(), baseResponseBean);
            }


            @Override
            public void onFail(String... errt) {
                activity.onNetFail("getUploadImageSuc".toString(), errt);
            }

            @Override
            public void onFinished() {
                activity.onNetFinish("getUploadImageSuc".toString());
            }

            @Override
            public void onStart() {
                activity.onNetStart("getUploadImageSuc".toString());
            }


        });

        // Get-or-create the list for the key, so two uploads leave two units, both cancelled
        // together by unbind.
        List<INetUnit> units = requestUnits.get("getUploadImageSuc");
        if (units == null) {
            units = new ArrayList<>();
        }
        units.add(requestUnit);
        requestUnits.put("getUploadImageSuc", units);

        return null;
    }

}
