/*
 * Uploads a multipart batch of images, with a shooting time and token, through the model, and
 * drives a shared loading dialog across the request. The dialog opens when the observer shows
 * loading. When the server returns a non-empty list, the list goes to the view and the dialog
 * switches to a completion message and animation. An empty list or a failure shows a toast with
 * the server or error message and dismisses the dialog.
 */
package com.dradafen.xgzh.xgzh.uploadImage.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.bean.BaseListBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.ListBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.MultiplePicturesContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.model.MultiplePicturesModel;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadImagePresenter extends BasePresenter<MultiplePicturesContract.View, MultiplePicturesModel> implements MultiplePicturesContract.Presenter {
    @Override
    protected void onInit() {
        setModel(new MultiplePicturesModel());
    }

    @Override
    public void uploadPictures(String shootingTime, List<MultipartBody.Part> list, String token) {
        model.requestUpload(shootingTime, list, token, new BaseObserver<BaseListBean<ListBean>>() {
            @Override
            public void onSuc(BaseListBean<ListBean> listBeans) {
                // Only a non-empty list counts as success. On that path the dialog is left open in
                // its completion state rather than dismissed here.
                if (ObjectUtils.isNotEmpty(listBeans.getList())) {
                    view.showUploadResult(listBeans.getList());
                    loadingUtils.setMessage("上传完成");
                    loadingUtils.setMessageColor(context.getResources().getColor(R.color.black_333333));
                    loadingUtils.setAnimation("load/complete.json", false);
                } else {
                    ToastUtils.showShort(listBeans.getMsg());
                    loadingUtils.dismiss();
                }
            }

            @Override
            public void hideLoading() {
                super.hideLoading();
            }


            @Override
            public void showLoading() {
                super.showLoading();
                // Opens the shared dialog with the presenter's context, in addition to the base
                // observer's own loading handling.
                loadingUtils.show(context);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                loadingUtils.dismiss();
            }
        });
    }
}
