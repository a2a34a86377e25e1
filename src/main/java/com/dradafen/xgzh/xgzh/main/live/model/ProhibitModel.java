/*
 * Implements the contract's model. Each call builds a request bean with liveId and, for the two
 * per-user calls, memberId, then turns it into a request body. It sends that body through a
 * Retrofit-created ProhibitServices call subscribed to the caller's observer. Each call stores its
 * unit in a field so release() can hand all three to the inherited cancelAll.
 */
package com.dradafen.xgzh.xgzh.main.live.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.XgRequestBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.main.live.contract.ProhibitContract;
import com.dradafen.xgzh.xgzh.main.live.services.ProhibitServices;

public class ProhibitModel extends BaseModel implements ProhibitContract.Model {

    /**
     * requestUnit holds the list fetch, pendingUnit the prohibit call and unprohibitUnit the
     * unprohibit call. A repeat call overwrites its field, so release() reaches only the latest
     * unit of each kind.
     */
    BeanNetUnit requestUnit, pendingUnit, unprohibitUnit;

    @Override
    public void release() {
        cancelAll(requestUnit, pendingUnit, unprohibitUnit);
    }

    @Override
    public void prohibitUser(String liveId, String user_id, BaseObserver observer) {
        XgRequestBean xrb = new XgRequestBean();
        xrb.add("liveId", liveId);
        // The user id travels under the key memberId, not user_id.
        xrb.add("memberId", user_id);
        pendingUnit = new BeanNetUnit<>()
                .setObservable(SugarConst.createAppRetrofit()
                        .create(ProhibitServices.class)
                        .mute(xrb.getFinalRequestBody())).subscribe(observer);
    }

    @Override
    public void fetchProhibitList(String liveNum, BaseObserver observer) {
        XgRequestBean xrb = new XgRequestBean();
        xrb.add("liveId", liveNum);
        requestUnit = new BeanNetUnit<>()
                .setObservable(SugarConst.createAppRetrofit()
                        .create(ProhibitServices.class)
                        .muteList(xrb.getFinalRequestBody())).subscribe(observer);
    }

    @Override
    public void unprohibitUser(String liveId, String user_id, BaseObserver observer) {
        XgRequestBean xrb = new XgRequestBean();
        xrb.add("liveId", liveId);
        xrb.add("memberId", user_id);
        unprohibitUnit = new BeanNetUnit<>()
                .setObservable(SugarConst.createAppRetrofit()
                        .create(ProhibitServices.class)
                        .removeMute(xrb.getFinalRequestBody())).subscribe(observer);

    }
}
