/*
 * Sends personal-info changes over Retrofit. uploadFile posts a multipart form with the file and
 * an upload-type part to the sys Retrofit instance, while submitPersonInfo posts a caller-built
 * body to the app instance. Both attach the stored token as a header and wrap the Observable in a
 * BeanNetUnit that reports to the given observer. Each unit is kept in a field so that release can
 * cancel both together.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.model;

import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.PersonInfoContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseMapBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class PersonInfoModel extends BaseModel implements PersonInfoContract.Model {
    BeanNetUnit<BaseMapBean<UploadBean>> uploadUnit;
    BeanNetUnit<BaseDataBean<String>> updateUnit;
    @Override
    public void uploadFile(File file,String type,BaseObserver consumer) {
        // The file contents and the type string both get the multipart/form-data media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody requestType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // The part is named file, and its filename is the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // A new call replaces uploadUnit, so release cancels only the most recent upload.
        uploadUnit = (BeanNetUnit) new BeanNetUnit<BaseMapBean<UploadBean>>()
                .setObservable(SugarConst.createSysRetrofit().create(PersonInfoService.class).uploadFile(SugarConst.getToken(),requestType,body))
                .subscribe(consumer);
    }

    @Override
    public void submitPersonInfo(RequestBody requestBody, BaseObserver consumer) {
        updateUnit = (BeanNetUnit) new BeanNetUnit<BaseDataBean<String>>()
                .setObservable(SugarConst.createAppRetrofit().create(PersonInfoService.class).submitPersonInfo(SugarConst.getToken(),requestBody))
                .subscribe(consumer);
    }

    @Override
    public void release() {
        cancelAll(uploadUnit,updateUnit);
    }

    public interface PersonInfoService{

        @POST("agency/updateMemberInfo")
        Observable<BaseDataBean<String>> submitPersonInfo(@Header("token") String token,@Body RequestBody requestBody);

        @Multipart
        @POST("oss/fileUpload2Map")
        Observable<BaseMapBean<UploadBean>> uploadFile(@Header("token") String token,@Part("uploadType")RequestBody type, @Part MultipartBody.Part file);
    }
}
