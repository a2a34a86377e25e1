/*
 * Fetches the agent list through Retrofit, sending the stored token as a header, and delivers the
 * result to the caller's BaseObserver through a BeanNetUnit. The unit is kept so that release can
 * cancel it.
 */
package com.dradafen.xgzh.xgzh.agent.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.agent.bean.AgentBean;
import com.dradafen.xgzh.xgzh.agent.contract.AgentListContract;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public class AgentListModel extends BaseModel implements AgentListContract.Model {

    BeanNetUnit netUnit;

    @Override
    public void fetchAgentList(BaseObserver baseObserver) {
        // Each call overwrites netUnit, so release cancels only the most recent request.
        netUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<List<AgentBean>>>()
                .setObservable(SugarConst.createAppRetrofit().create(AgentListService.class)
                        .getAgentList(SugarConst.getToken()))
                .subscribe(baseObserver);
    }

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    public interface AgentListService {
        @GET("agency/agencyList")
        Observable<BaseDataBean<List<AgentBean>>> getAgentList(@Header("token") String token);
    }
}
