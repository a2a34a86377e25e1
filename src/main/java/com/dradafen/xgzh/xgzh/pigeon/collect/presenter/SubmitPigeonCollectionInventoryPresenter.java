/*
 * Submits an inventory request body to the given url and passes the returned record id bean to the
 * view. Like the multiple-pictures presenter, its observer shows a loading dialog on showLoading
 * and dismisses it on every way out. An empty result or a failure ends in a toast only.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonRecordIdBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.SubmitPigeonCollectionInventoryContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.model.SubmitPigeonCollectionInventoryModel;

import okhttp3.RequestBody;

public class SubmitPigeonCollectionInventoryPresenter extends BasePresenter<SubmitPigeonCollectionInventoryContract.View, SubmitPigeonCollectionInventoryModel>
        implements SubmitPigeonCollectionInventoryContract.Presenter {

    @Override
    protected void onInit() {
        // onInit assigns the model that submitInventory calls, so it must run before any submit.
        setModel(new SubmitPigeonCollectionInventoryModel());
    }

    @Override
    public void submitInventory(String url, RequestBody body) {
        // The response data is typed as PigeonRecordIdBean directly, so unlike the check presenter
        // no JSON conversion step is needed.
        model.requestSubmit(url, body, new BaseObserver<BaseDataBean<PigeonRecordIdBean>>() {
            @Override
            public void onSuc(BaseDataBean<PigeonRecordIdBean> dataBean) {
                // Only data accepted by ObjectUtils.isNotNull reaches the view. Otherwise the
                // server msg is toasted and the view gets nothing.
                if (ObjectUtils.isNotNull(dataBean.getData())) {
                    view.showSubmitResult(dataBean.getData());
                } else
                    ToastUtils.showShort(dataBean.getMsg());
                loadingUtils.dismiss(context);
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
                loadingUtils.dismiss(context);
            }

            @Override
            public void showLoading() {
                super.showLoading();
                loadingUtils.show(context);
            }

            @Override
            public void onFail(String error) {
                // The view gets no callback on failure; only the error text is shown.
                ToastUtils.showShort(error);
                loadingUtils.dismiss(context);
            }
        });
    }
}
