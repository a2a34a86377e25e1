/*
 * Fetches agency fees over Retrofit. fetchAgencyFee builds the service on the app Retrofit
 * instance, sends the stored token as a header, and wraps the Observable in a BeanNetUnit that
 * delivers to the caller's observer. release cancels that unit.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.model;

import com.dradafen.xgzh.xgzh.My_Message_Module.bean.AgencyBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.AgencyFeeContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BasePageBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * 功能描述：代理费用Model
 */
public class AgencyFeeModel extends BaseModel implements AgencyFeeContract.Model {
    BeanNetUnit<BaseDataBean<BasePageBean<AgencyBean>>> agencyFeeUnit;
    @Override
    public void release() {
        cancelAll(agencyFeeUnit);
    }

    @Override
    public void fetchAgencyFee(BaseObserver consumer) {
        // Requests page 1 with limit 1000 in a fixed query string rather than paging; a new call
        // replaces agencyFeeUnit, so release cancels only the latest fetch.
        agencyFeeUnit =  (BeanNetUnit) new BeanNetUnit<BaseDataBean<BasePageBean<AgencyBean>>>()
                .setObservable(SugarConst.createAppRetrofit().create(AgencyService.class).queryAgencyFee("agency/agencyFee?page=1&limit=1000", SugarConst.getToken()))
                .subscribe(consumer);
    }

    public interface AgencyService{
        @GET
        Observable<BaseDataBean<BasePageBean<AgencyBean>>> queryAgencyFee(@Url String url, @Header("token") String token);
    }
}
