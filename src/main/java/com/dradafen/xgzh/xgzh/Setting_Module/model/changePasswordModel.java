package com.dradafen.xgzh.xgzh.Setting_Module.model;

import com.dradafen.xgzh.xgzh.Setting_Module.contract.changePasswordContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class changePasswordModel extends BaseModel implements changePasswordContract.Model
{
    private BeanNetUnit netUnit;

    @Override
    public void release()
    {
        cancelAll(netUnit);
    }

    @Override
    public void requestUpdate(String token, RequestBody detailRequestBody, Observer baseObserver)
    {
        // Each call builds a new Retrofit service and overwrites netUnit. release() can therefore
        // cancel only the most recent request.
        netUnit = (BeanNetUnit) new BeanNetUnit<BaseResponseBean>()
                .setObservable(SugarConst.createAppRetrofit().create(changePasswordService.class).updatePassword(token, detailRequestBody))
                .subscribe(baseObserver);
    }

    interface changePasswordService
    {
        /**
         * This path is relative to the app Retrofit base URL. The token travels as the "token"
         * header, and the body is posted unchanged.
         */
        @POST("updatePassword")
        Observable<BaseResponseBean> updatePassword(@Header("token") String token, @Body RequestBody requestBody);
    }
}
