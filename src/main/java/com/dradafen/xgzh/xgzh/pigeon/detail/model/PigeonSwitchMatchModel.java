/*
 * Fetches the selectable matches with only the token as input and feeds the reply to the caller's
 * observer.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonMatchBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonSwitchMatchContract;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public class PigeonSwitchMatchModel extends BaseModel implements PigeonSwitchMatchContract.Model {
    /**
     * Holds the request unit built by the latest fetchMatches call.
     */
    BeanNetUnit netUnit;
    @Override
    public void fetchMatches(BaseObserver baseObserver) {
        // Unlike the other models, the reply here is a plain list inside BaseDataBean, with no
        // paging record.
        netUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<List<PigeonMatchBean>>>()
                .setObservable(SugarConst.createAppRetrofit().create(PigeonSwitchMatchService.class).getMatchList(SugarConst.getToken()))
                .subscribe(baseObserver);
    }

    public interface PigeonSwitchMatchService {
        @GET("agency/matchSelect")
        Observable<BaseDataBean<List<PigeonMatchBean>>>getMatchList(@Header("token") String token);
    }

    @Override
    public void release() {

    }
}
