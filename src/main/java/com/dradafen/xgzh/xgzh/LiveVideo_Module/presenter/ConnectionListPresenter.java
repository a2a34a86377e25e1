/*
 * Loads the connection list for one live session and hands it to the view. onInit installs a
 * ConnectionListModel, and loadConnectionList uses it to send the liveId. The observer routes a
 * non-empty payload to showConnectionList, an empty one to onListEmpty and an error string to a
 * toast. It also shows a loading indicator while the request runs.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.ConnectionListBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.ConnectionListContract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.model.ConnectionListModel;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

import java.util.List;

public class ConnectionListPresenter extends BasePresenter<ConnectionListContract.View, ConnectionListModel>
        implements ConnectionListContract.Presenter {
    @Override
    protected void onInit() {
        // loadConnectionList dereferences model with no null check, so this must have run before
        // any load is requested.
        setModel(new ConnectionListModel());
    }

    @Override
    public void loadConnectionList(String liveId) {
        model.fetchConnectionList(liveId,new BaseObserver<BaseDataBean<List<ConnectionListBean>>>( ) {
            @Override
            public void onSuc(BaseDataBean<List<ConnectionListBean>> bean) {
                // Only data that ObjectUtils counts as non-empty reaches showConnectionList;
                // anything else, including an empty list, goes to onListEmpty, so the view never
                // renders zero rows.
                if (ObjectUtils.isNotEmpty(bean.getData()))
                    view.showConnectionList(bean.getData());
                else view.onListEmpty();
            }

            @Override
            public void onFail(String error) {
                // A failure only shows the message; neither view callback runs, so this code
                // leaves the displayed list as it was.
                ToastUtils.show(error);
            }

            @Override
            public void showLoading() {
                super.showLoading();
                // The base observer's handling runs first, and then the shared loading indicator
                // is shown on context; hideLoading below follows the same order.
                loadingUtils.showLoading(context);
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                loadingUtils.hideLoading(context);
            }
        });

    }
}
