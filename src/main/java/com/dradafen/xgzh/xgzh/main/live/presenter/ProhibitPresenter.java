/*
 * Presenter for a live room's mute feature: onInit creates its ProhibitModel, and each of the
 * three calls hands the model an observer that sends the result back to the view. A failure from
 * any call shows as a short toast with the error message, while each call sends a success to its
 * own view method. The model and view fields come from BasePresenter, so onInit must have run
 * before any fetch or mute call.
 */
package com.dradafen.xgzh.xgzh.main.live.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.main.live.bean.ProhibitBean;
import com.dradafen.xgzh.xgzh.main.live.contract.ProhibitContract;
import com.dradafen.xgzh.xgzh.main.live.model.ProhibitModel;

import java.util.List;

/**
 * 禁言P
 */
public class ProhibitPresenter extends BasePresenter<ProhibitContract.View, ProhibitModel> implements ProhibitContract.Presenter {
    @Override
    protected void onInit() {
        setModel(new ProhibitModel());
    }

    @Override
    public void fetchProhibitList(String livetaskId) {
        model.fetchProhibitList(livetaskId, new BaseObserver<BaseDataBean<List<ProhibitBean>>>(){

            @Override
            public void onSuc(BaseDataBean<List<ProhibitBean>> dataBean) {
                // A null wrapper or null data is dropped silently, but an empty list still reaches
                // the view.
                if(dataBean !=null && dataBean.getData() != null){
                    view.showProhibitList(dataBean.getData());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void prohibitUser(String livetaskId, final String userId) {
        model.prohibitUser(livetaskId, userId, new BaseObserver<BaseDataBean<String>>(){
            @Override
            public void onSuc(BaseDataBean<String> dataBean) {
                // The view gets the muted user's id, which is why userId is final, and the
                // response body is ignored.
                view.showMessage(userId);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void unprohibitUser(String livetaskId, final String userId) {
        model.unprohibitUser(livetaskId, userId, new BaseObserver<BaseDataBean<String>>(){
            @Override
            public void onSuc(BaseDataBean<String> dataBean) {
                // Here too the view gets the user's id, not the response body.
                view.showError(userId);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

}
