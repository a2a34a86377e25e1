/*
 * Drives the personal-info screen's two network calls: uploading a file under a key, and
 * submitting the edited information as a prepared request body. Each call goes through the model
 * with an observer whose onSuc and onFail map the result onto view callbacks or toasts. The upload
 * observer also shows and hides a loading indicator on the presenter's context, so the indicator
 * follows the request; submission shows none. The model used by both calls is created in onInit.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.loadingUtils;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.PersonInfoContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.model.PersonInfoModel;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseMapBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;

import java.io.File;

import okhttp3.RequestBody;

/**
 * 个人信息 Presenter
 */
public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.View,PersonInfoModel>
            implements PersonInfoContract.Presenter {
    @Override
    protected void onInit() {
        setModel(new PersonInfoModel());
    }

    @Override
    public void uploadFile(File file, String appFileKey) {
        model.uploadFile(file, appFileKey, new BaseObserver<BaseMapBean<UploadBean>>() {
            @Override
            public void onSuc(BaseMapBean<UploadBean> uploadBeanBaseMapBean) {
                // An empty map counts as a failed upload even when the request itself succeeded,
                // so the view only ever receives a map with content.
                if (ObjectUtils.isNotEmpty(uploadBeanBaseMapBean.getMap())) {
                    view.onUploadSuccess(uploadBeanBaseMapBean.getMap());
                } else {
                    ToastUtils.showToast("上传失败");
                }
                // The indicator is hidden on the success path as well as in hideLoading and
                // onFail, so it is dismissed here even if hideLoading is not also called.
                loadingUtils.hideLoading(context);
            }
            @Override
            public void hideLoading() {
                super.hideLoading();
                loadingUtils.hideLoading(context);
            }

            @Override
            public void showLoading() {
                super.showLoading();
                loadingUtils.showLoading(context);
            }
            
            @Override
            public void onFail(String e) {
                // Hiding the indicator on failure keeps it from staying on screen behind the error
                // toast.
                ToastUtils.showToast(e);
                loadingUtils.hideLoading(context);
            }
        });
    }
    
    @Override
    public void submitPersonInfo(RequestBody information) {
        model.submitPersonInfo(information, new BaseObserver<BaseDataBean<String>>() {
            @Override
            public void onSuc(BaseDataBean<String> o) {
                // The string carried in the response is ignored; any success just tells the view
                // the submit finished.
                view.onUploadComplete();
            }


            @Override
            public void onFail(String e) {
                ToastUtils.showToast(e);
            }

        });
    }
}
