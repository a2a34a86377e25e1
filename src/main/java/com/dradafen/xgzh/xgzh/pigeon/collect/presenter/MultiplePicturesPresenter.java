/*
 * Uploads several multipart picture parts for one id through MultiplePicturesModel and routes the
 * outcome to the view. onInit must run before uploadPictures, since the request goes through the
 * model it sets. The observer's loading hooks drive a shared loading dialog, and each callback
 * that ends the request also dismisses it.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.base.bean.BaseListBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.ListBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.MultiplePicturesContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.model.MultiplePicturesModel;

import java.util.List;

import okhttp3.MultipartBody;

public class MultiplePicturesPresenter extends BasePresenter<MultiplePicturesContract.View, MultiplePicturesModel>
        implements MultiplePicturesContract.Presenter {

    @Override
    protected void onInit() {
        setModel(new MultiplePicturesModel());
    }

    @Override
    public void uploadPictures(String url, List<MultipartBody.Part> part, String id) {
        // The observer shows the loadingUtils dialog from showLoading and dismisses it on success,
        // on failure and from hideLoading, so the dialog can be dismissed more than once per
        // request.
        model.requestUpload(url, part, id, new BaseObserver<BaseListBean<ListBean>>() {
            @Override
            public void onSuc(BaseListBean<ListBean> collectRunningWaterBean) {
                // Only a list accepted by ObjectUtils.isNotEmpty reaches the view. Otherwise the
                // server msg is toasted and the view gets nothing.
                if (ObjectUtils.isNotEmpty(collectRunningWaterBean.getList())) {
                    view.showUploadResult(collectRunningWaterBean.getList());
                } else
                    ToastUtils.showShort(collectRunningWaterBean.getMsg());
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
                // Failures only toast the error text. The view is not notified, so it must not
                // wait for a result.
                ToastUtils.showShort(error);
                loadingUtils.dismiss(context);
            }
        });
    }
}
