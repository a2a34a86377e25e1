/*
 * Fetches a paged list of agency fee items through the model and routes the outcome to the view. A
 * non-empty list goes to showAgencyFee, an empty or absent page goes to the no-data display, and a
 * failure becomes a toast. The model that requestAgencyFee calls is installed in onInit.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.AgencyBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.AgencyFeeContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.model.AgencyFeeModel;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BasePageBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;

public class AgencyFeePresenter extends BasePresenter<AgencyFeeContract.View, AgencyFeeModel> implements AgencyFeeContract.Presenter {
    @Override
    protected void onInit() {
        setModel(new AgencyFeeModel());
    }

    @Override
    public void requestAgencyFee() {
        model.fetchAgencyFee(new BaseObserver<BaseDataBean<BasePageBean<AgencyBean>>>() {
            @Override
            public void onSuc(BaseDataBean<BasePageBean<AgencyBean>> objectBaseDataBean) {
                // A null data page and an empty list both count as no data, so the view only
                // receives a list with at least one entry.
                if (objectBaseDataBean.getData() != null && CollectionUtil.isNotEmpty(objectBaseDataBean.getData().getList())){
                    view.showAgencyFee(objectBaseDataBean.getData().getList());
                }else {
                    throwUtil.showNoData("暂无数据");
                }
            }

            @Override
            public void onFail(String message) {
                // On failure only the message is shown and the view gets no callback, so it keeps
                // whatever it displayed before.
                ToastUtils.showToast(message);
            }
        });
    }
}
