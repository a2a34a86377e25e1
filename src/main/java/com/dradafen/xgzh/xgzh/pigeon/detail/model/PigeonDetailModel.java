/*
 * Fetches one pigeon's detail record. fetchDetail builds a Retrofit service, sends the id with the
 * stored token and subscribes the caller's observer, and release cancels that request through the
 * base model.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailContract;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PigeonDetailModel extends BaseModel implements PigeonDetailContract.Model {
    /**
     * Holds only the latest request, because each fetchDetail overwrites it, so release cancels
     * only the most recent one.
     */
    BeanNetUnit netUnit;

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    @Override
    public void fetchDetail(String pid,BaseObserver observer) {
        // The token is read from SugarConst on every call, so a changed login applies to the next
        // request.
        netUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean>()
                .setObservable(SugarConst.createAppRetrofit().create(PigeonDetailService.class).getDetail(SugarConst.getToken(), pid))
                .subscribe(observer);
    }

    public interface PigeonDetailService {
        @GET("agency/collectPigeonDetails")
        Observable<BaseDataBean<PigeonDetailBean>> getDetail(@Header("token") String token, @Query("id") String pid);
    }
}
