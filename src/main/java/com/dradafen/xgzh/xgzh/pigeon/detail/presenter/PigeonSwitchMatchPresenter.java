/*
 * Loads the selectable matches. onInit installs the model, and loadMatches passes an observer that
 * shows a non-empty list or the no-data state and reports failures through the error helper.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.presenter;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonMatchBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonSwitchMatchContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.model.PigeonSwitchMatchModel;

import java.util.List;

public class PigeonSwitchMatchPresenter extends BasePresenter<PigeonSwitchMatchContract.View, PigeonSwitchMatchModel>
        implements PigeonSwitchMatchContract.Presenter {
    @Override
    public void loadMatches() {
        model.fetchMatches(new BaseObserver<BaseDataBean<List<PigeonMatchBean>>>() {
            @Override
            public void onSuc(BaseDataBean<List<PigeonMatchBean>> baseDataBean) {
                // Empty data takes the no-data branch instead of handing an empty list to the
                // view.
                if (CollectionUtil.isNotEmpty(baseDataBean.getData())) {
                    view.showMatches(baseDataBean.getData());
                } else PigeonSwitchMatchPresenter.this.throwUtil.showNoData("暂无数据");
            }

            @Override
            public void onFail(String msg) {
                // The qualified throwUtil reaches the presenter's field from inside the anonymous
                // observer, and the message gets a fixed prefix.
                PigeonSwitchMatchPresenter.this.throwUtil.showError("请求错误" + msg, 0);
            }
        });
    }

    @Override
    protected void onInit() {
        // loadMatches calls through the model set here, so this must run first.
        setModel(new PigeonSwitchMatchModel());
    }
}
