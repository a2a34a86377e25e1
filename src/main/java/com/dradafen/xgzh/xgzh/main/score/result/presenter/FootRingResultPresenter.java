/*
 * Looks up a ring number through the model and either hands the returned data to the view or shows
 * a toast. search calls the model that onInit installs.
 */
package com.dradafen.xgzh.xgzh.main.score.result.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.FootRingResultContract;
import com.dradafen.xgzh.xgzh.main.score.result.model.FootRingResultModel;

public class FootRingResultPresenter extends BasePresenter<FootRingResultContract.View, FootRingResultModel> implements FootRingResultContract.Presenter {


    @Override
    protected void onInit() {
        setModel(new FootRingResultModel());
    }



    @Override
    public void search(String footRing) {


        // The request is asynchronous, so search returns at once and the outcome arrives later in
        // onSuc or onFail.
        model.search(footRing, new BaseObserver<BaseDataBean<DataBean>>() {
            @Override
            public void onSuc(BaseDataBean<DataBean> dataBeanBaseDataBean) {
                // An empty payload counts as no match, so the user gets a no-results toast instead
                // of an empty result screen.
                if (ObjectUtils.isNotEmpty(dataBeanBaseDataBean.getData())){

                    view.showResult(dataBeanBaseDataBean.getData());
                }else {
                    ToastUtils.show("暂无查询结果");
                }
            }

            @Override
            public void onFail(String s) {
                // The failure text from the observer is shown to the user unchanged.
                ToastUtils.show(s);
            }
        });
    }
}
