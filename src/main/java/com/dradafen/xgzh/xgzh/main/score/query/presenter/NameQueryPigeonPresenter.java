/*
 * Runs a name search for pigeon owners. onInit installs the model, and queryPigeonsByName hands it
 * the query text together with an observer. The observer's callbacks pass a non-empty result list
 * to the view, or toast a no-result notice or the failure message. The same observer drives a
 * loading dialog on the presenter's context.
 */
package com.dradafen.xgzh.xgzh.main.score.query.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataListsBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;
import com.dradafen.xgzh.xgzh.main.score.query.contract.NameQueryPigeonContract;
import com.dradafen.xgzh.xgzh.main.score.query.model.NameQueryPigeonModel;

public class NameQueryPigeonPresenter extends BasePresenter<NameQueryPigeonContract.View, NameQueryPigeonModel>
        implements NameQueryPigeonContract.Presenter {

    @Override
    protected void onInit() {
        setModel(new NameQueryPigeonModel());
    }

    @Override
    public void queryPigeonsByName(String queryText) {
        model.fetchPigeonOwners(queryText, new BaseObserver<BaseDataBean<BaseDataListsBean<PigeonOwnerBean>>>() {
            @Override
            public void onSuc(BaseDataBean<BaseDataListsBean<PigeonOwnerBean>> bean) {
                // An empty or absent list never reaches the view; only the no-result toast
                // appears.
                if (CollectionUtil.isNotEmpty(bean.getData().getLists())) {
                    view.showPigeonOwners(bean.getData().getLists());
                } else {
                    ToastUtils.show("暂无查询结果");
                }
            }

            @Override
            public void hideLoading() {
                // Each loading override calls super first, then shows or dismisses the shared
                // loading dialog for the presenter's context.
                super.hideLoading();
                loadingUtils.dismiss(context);
            }

            @Override
            public void showLoading() {
                super.showLoading();
                loadingUtils.show(context);
            }

            @Override
            public void onFail(String message) {
                // The failure text is shown to the user as received, with no loading dialog
                // handling here.
                ToastUtils.show(message);
            }
        });
    }
}
