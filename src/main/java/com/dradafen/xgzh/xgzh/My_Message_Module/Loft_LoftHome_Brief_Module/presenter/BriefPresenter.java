/*
 * Loads a shed introduction through BriefModel and forwards its page data to the attached view,
 * reporting empty results and errors as toasts.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.contract.BriefContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.model.BriefModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

public class BriefPresenter extends BasePresenter<BriefContract.View, BriefModel> implements BriefContract.Presenter {
    @Override
    protected void onInit() {
        // loadIntro reads the inherited model field, so onInit must have run before it.
        setModel(new BriefModel());
    }

    @Override
    public void loadIntro(String shedId) {
        model.requestIntro(shedId, new BaseObserver<L_Home_Result>() {
            @Override
            public void onSuc(L_Home_Result result) {
                // A response without data gets a no-data toast and never reaches showPage, so the
                // view is never passed null.
                if (result.getData() == null) {
                    ToastUtils.showShort("暂无数据");
                } else {
                    view.showPage(result.getData());
                }
            }

            @Override
            public void onFail(String err) {
                // The failure message is shown as it is; the view is not notified.
                ToastUtils.showShort(err);
            }
        });
    }
}
