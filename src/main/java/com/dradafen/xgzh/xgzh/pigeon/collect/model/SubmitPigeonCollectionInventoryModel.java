/*
 * Submits a pigeon collection inventory to the app server and delivers the returned record id to
 * the caller's observer. requestSubmit builds the service from createAppRetrofit and posts the
 * token header and body. It keeps the subscribing BeanNetUnit so release can cancel the request.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonRecordIdBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.SubmitPigeonCollectionInventoryContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class SubmitPigeonCollectionInventoryModel extends BaseModel implements SubmitPigeonCollectionInventoryContract.Model {
    /**
     * Holds only the latest submit, so a second call overwrites it before release.
     */
    BeanNetUnit netUnit;

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    @Override
    public void requestSubmit(String token, RequestBody requestBody, BaseObserver observer) {
        // Subscribing here starts the POST, and the returned unit is what release later cancels.
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(
                        SugarConst.createAppRetrofit().create(submitPigeonCollectionInventoryService.class)
                                .submitInventory(token, requestBody)
                )
                .subscribe(observer);
    }

    interface submitPigeonCollectionInventoryService {
        /**
         * Response data is typed as PigeonRecordIdBean inside BaseDataBean, the same bean that the
         * view's showSubmitResult takes.
         */
        @POST("pigeon/pigeonReceiptSubmit")
        Observable<BaseDataBean<PigeonRecordIdBean>> submitInventory(@Header("token") String token, @Body RequestBody requestBody);
    }
}
