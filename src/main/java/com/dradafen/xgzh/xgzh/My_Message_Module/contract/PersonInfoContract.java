/*
 * Declares the roles for editing personal info: the model uploads a typed file or submits a
 * prepared request body, each reporting to a BaseObserver. The presenter mirrors those calls
 * without the observer, and the view gets the upload result and a completion callback.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.contract;

import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;

import java.io.File;

import okhttp3.RequestBody;

public interface PersonInfoContract {
    interface View{
        void onUploadSuccess(UploadBean uploadBean);
        void onUploadComplete();
    }
    interface Model{
        void uploadFile(File file, String type, BaseObserver consumer);
        void submitPersonInfo(RequestBody requestBody, BaseObserver consumer);
    }
    interface  Presenter{
        void uploadFile(File file,String type);
        void submitPersonInfo(RequestBody requestBody);
    }
}
