/*
 * Implements the upload-signature request by sending it through a service built by NetManager and
 * passing each outcome to the view given at construction, picked by the view's runtime type. Each
 * call stores its request unit in requestUnits under the key getOssUpLoadSign. unbind reads the
 * same map and cancels every stored unit whose key is not in excludedKeys. Units exist only after
 * getUploadSign has been called, so unbind before any call cancels nothing.
 */
package com.dradafen.xgzh.xgzh.oss.service;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.CreateLiveRoomActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveAnchorPrepareActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.PersonInfoActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.BaseObserver;
import com.dradafen.xgzh.xgzh.customer.netpresenter.rxjava.RxJavaNetUnit;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.CollectPigeonTableActivity;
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

public class OssUpLoadSignService_NetPresenter  implements OssUpLoadSignService, INetBinder {

    /**
     * Keys whose requests unbind leaves running; must be non-null, since unbind passes it straight
     * to Arrays.asList.
     */
    String[] excludedKeys;
    private INetBuilder netBuilder;
    /**
     * Request units grouped by method key; the LinkedHashMap keeps keys in first-insertion order,
     * which is the order unbind walks them.
     */
    Map<String,List<INetUnit>> requestUnits;
    /**
     * Callback receiver, held as Object and matched against concrete activity types inside each
     * observer callback.
     */
    private Object view;

    /**
     * Each instance gets its own NetManager and empty map, so one presenter's unbind only touches
     * units this presenter registered.
     */
    public OssUpLoadSignService_NetPresenter(Object view,String[] excludedKeys){
        this.view=view;
        this.excludedKeys=excludedKeys;
        netBuilder=new NetManager();
        requestUnits=new LinkedHashMap<>();
    }

    // Cancels all pending requests except those registered under an excluded key.
    @Override
    public void unbind() {
        // With excludedKeys {"getOssUpLoadSign"} nothing is cancelled; with an empty array every
        // stored unit is cancelled. Cancelled units stay in the map.
        List<String> excKeyList=Arrays.asList(excludedKeys);
        for(String key:requestUnits.keySet()){
            if(excKeyList.contains(key)){
                continue;
            }
            List<INetUnit> requestUnitList=requestUnits.get(key);
            for(INetUnit requestUnit:requestUnitList){
                requestUnit.cancelRequest();
            }
        }
    }

    @Override
    public Observable<BaseDataBean<OssUploadFileBean>> getUploadSign(String uploadType) {
        // A new observer is built per call and reads view from the enclosing presenter when its
        // callbacks run.
        BaseObserver<BaseDataBean<OssUploadFileBean>> baseObserver = new BaseObserver<BaseDataBean<OssUploadFileBean>>() {

            @Override
            public void onSuc(BaseDataBean<OssUploadFileBean> response) {

                // Only the first matching type in this chain is notified; a view of any other type
                // gets no success callback and the response goes nowhere.
                if (view instanceof CollectPigeonTableActivity){
                    ((CollectPigeonTableActivity) view).onOssSignSuccess("getOssUpLoadSign".toString(),response);
                }
                else if (view instanceof LiveAnchorPrepareActivity){
                    ((LiveAnchorPrepareActivity) view).onRequestSuccess("getOssUpLoadSign".toString(),(Object) response);
                }
                else if (view instanceof CreateLiveRoomActivity){
                    ((CreateLiveRoomActivity) view).onOssSignSuccess("getOssUpLoadSign".toString(),response);
                }
                else if (view instanceof UploadImageActivity){
                    ((UploadImageActivity) view).onNetSuccess("getOssUpLoadSign".toString(),response);
                }
                else if (view instanceof PersonInfoActivity){
                    ((PersonInfoActivity) view).uploadAvatar("getOssUpLoadSign".toString(),response);
                }
            }

            @Override
            public void onFail(String... args) {
                // Failure args go to the same view types in the same order as onSuc, each through
                // its own failure method.
                if (view instanceof CollectPigeonTableActivity){
                    ((CollectPigeonTableActivity) view).onOssSignFail("getOssUpLoadSign".toString(),args);
                }
                else if (view instanceof LiveAnchorPrepareActivity){
                    ((LiveAnchorPrepareActivity) view).onRequestFail("getOssUpLoadSign".toString(),args);
                }
                else if (view instanceof CreateLiveRoomActivity){
                    ((CreateLiveRoomActivity) view).onOssSignFailure("getOssUpLoadSign".toString(),args);
                }
                else if (view instanceof UploadImageActivity){
                    ((UploadImageActivity) view).onNetFail("getOssUpLoadSign".toString(),args);
                }
                else if (view instanceof PersonInfoActivity){
                    ((PersonInfoActivity) view).onUploadSignFail("getOssUpLoadSign".toString(),args);
                }
            }

            @Override
            public void onStart() {

                // Start notices reach only UploadImageActivity; other views see just success or
                // failure.
                if (view instanceof UploadImageActivity){
                    ((UploadImageActivity) view).onNetStart("getOssUpLoadSign".toString());
                }
            }

            @Override
            public void onFinished() {

                // Finish notices, like start notices, reach only UploadImageActivity.
                if (view instanceof UploadImageActivity){
                    ((UploadImageActivity) view).onNetFinish("getOssUpLoadSign".toString());
                }
            }
        };
        // A fresh service proxy is made from netBuilder on every call, and the unit returned by
        // request is what unbind later cancels.
        INetUnit requestUnit=new RxJavaNetUnit()
        .setObservable(netBuilder.create(OssUpLoadSignService.class).getUploadSign(uploadType))
        .request(baseObserver);
        List<INetUnit> requestUnitList=requestUnits.get("getOssUpLoadSign");
        // The first call under this key creates the list; later calls append to it, so units pile
        // up one per call.
        if(requestUnitList==null){
            requestUnitList=new ArrayList<>();
        }
        requestUnitList.add(requestUnit);
        // Putting the list back is needed only when it was just created; for an existing list it
        // replaces the entry with itself.
        requestUnits.put("getOssUpLoadSign", requestUnitList);
        // Callers get null instead of the Observable; results reach the view only through
        // baseObserver.
        return null;
    }

}
