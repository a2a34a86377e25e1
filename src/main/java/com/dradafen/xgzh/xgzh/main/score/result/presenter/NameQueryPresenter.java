/*
 * Queries pigeons by ring number and name. A non-empty list goes to the view, and anything else
 * shows a no-data state through the inherited helper. Request failures become toasts, and the
 * model that search calls is created in onInit.
 */
package com.dradafen.xgzh.xgzh.main.score.result.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataListsBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.main.score.result.bean.PigeonFootBean;
import com.dradafen.xgzh.xgzh.main.score.result.contract.NameQueryContract;
import com.dradafen.xgzh.xgzh.main.score.result.model.NameQueryModel;

public class NameQueryPresenter extends BasePresenter<NameQueryContract.View, NameQueryModel> implements NameQueryContract.Presenter {

    @Override
    public void search(String ringNumber,String pigeonName) {
        model.queryPigeons(ringNumber,pigeonName, new BaseObserver<BaseDataBean<BaseDataListsBean<PigeonFootBean>>>() {
            @Override
            public void onSuc(BaseDataBean<BaseDataListsBean<PigeonFootBean>> baseDataBean) {
                // The check looks at the list inside the data wrapper rather than the wrapper
                // itself, and an empty list goes to the no-data branch instead of the view.
                if (CollectionUtil.isNotEmpty(baseDataBean.getData().getLists())) {
                    view.showPigeons(baseDataBean.getData().getLists());
                } else {
                    throwUtil.showNoData("暂无数据~");
                }
            }

            @Override
            public void onFail(String s) {
                // The failure message is shown as is.
                ToastUtils.show(s);
            }
        });

    }

    @Override
    protected void onInit() {
        setModel(new NameQueryModel());
    }
}
