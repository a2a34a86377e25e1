/*
 * Uploads several pictures in one multipart POST and hands the parsed list response to the
 * caller's observer. requestUpload wraps the upload type and the current member id as form parts.
 * It builds the service from the Retrofit instance returned by createOssRetrofit, then subscribes
 * through a BeanNetUnit that it keeps so release can cancel it.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.model;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseListBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.ListBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.MultiplePicturesContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class MultiplePicturesModel extends BaseModel implements MultiplePicturesContract.Model {
    /**
     * Only the latest request's unit is kept. A new upload replaces it, so release cancels only
     * the most recent one.
     */
    BeanNetUnit netUnit;

    @Override
    public void requestUpload(String token, List<MultipartBody.Part> partList, String uploadType, BaseObserver observer) {
        // Plain values are sent as multipart/form-data parts next to the file parts. The member id
        // is read from SugarConst at call time rather than passed in.
        RequestBody mUploadType = RequestBody.create(MediaType.parse("multipart/form-data"), uploadType);
        RequestBody mUserId = RequestBody.create(MediaType.parse("multipart/form-data"), SugarConst.getMemberId());

        // Building and subscribing here starts the request, and the resulting unit is stored for
        // release.
        netUnit = (BeanNetUnit) new BeanNetUnit<>()
                .setObservable(
                        SugarConst.createOssRetrofit().create(MultiplePicturesService.class)
                                .uploadFiles(token, partList, mUploadType, mUserId)
                )
                .subscribe(observer);
    }

    @Override
    public void release() {
        cancelAll(netUnit);
    }

    public interface MultiplePicturesService {

        /**
         * The list of file parts is sent as given, while uploadType and userId become named parts
         * and the token travels as a header.
         */
        @Multipart
        @POST("fileUploadMultiple")
        Observable<BaseListBean<ListBean>> uploadFiles(@Header("token") String token,
                                                       @Part List<MultipartBody.Part> partList,
                                                       @Part("uploadType") RequestBody uploadType,
                                                       @Part("userId") RequestBody userId);
    }
}
