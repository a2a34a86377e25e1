/*
 * Fetches one page of collected pigeons for a match. The caller's page record supplies the page
 * number and size, which go out as query parameters with the token. The reply wraps another page
 * record, and release cancels the last request.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseRecordBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailedBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailedListContract;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class PigeonDetailedListModel extends BaseModel implements PigeonDetailedListContract.Model {
    BeanNetUnit netUnit;

    @Override
    public void fetchDetailedList(String matchId, BaseRecordBean pageRecord, BaseObserver baseObserver) {
        // The page record is only read here. The presenter increments current before calling, so
        // this sends the page still to be fetched, not the one last fetched.
        netUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean>()
                .setObservable(SugarConst.createAppRetrofit().create(PigeonDetailedListService.class).getDetailedList(SugarConst.getToken(), pageRecord.getCurrent(), pageRecord.getSize(), matchId))
                .subscribe(baseObserver);
    }

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    public interface PigeonDetailedListService {
        /**
         * Maps current to page and size to limit. The reply's data carries the records plus the
         * paging totals the presenter reads.
         */
        @GET("agency/collectPigeonList")
        Observable<BaseDataBean<BaseRecordBean<PigeonDetailedBean>>> getDetailedList(@Header("token") String token, @Query("page") int currentPage, @Query("limit") int pageSize, @Query("matchId") String matchId);
    }
}
