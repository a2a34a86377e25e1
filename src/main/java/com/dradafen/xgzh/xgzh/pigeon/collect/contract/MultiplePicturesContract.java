/*
 * Splits a multi-picture upload into three roles: the presenter takes a token, multipart file
 * parts and an upload type, the model sends them and reports to an observer, and the view receives
 * the returned list.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.ListBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface MultiplePicturesContract {

    interface View {
        void showUploadResult(List<ListBean> data);
    }

    interface Presenter {
        void uploadPictures(String token, List<MultipartBody.Part> partList, String uploadType);
    }

    interface Model {
        void requestUpload(String token, List<MultipartBody.Part> partList, String uploadType, BaseObserver observer);
    }
}
