/*
 * Sends a password change as a POST to "updatePassword", with the token in a header and the given
 * body, and delivers the response to the caller's observer. A new Retrofit service is built on
 * every request. Each request unit is recorded so release() can cancel every one still pending,
 * and the list is then emptied.
 */
package com.dradafen.xgzh.xgzh.Setting_Module.model;

import com.dradafen.xgzh.xgzh.Setting_Module.contract.changePasswordContract;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;
import com.dradafen.xgzh.xgzh.base.net.BaseModel;
import com.dradafen.xgzh.xgzh.base.net.BeanNetUnit;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class changePasswordModel extends BaseModel implements changePasswordContract.Model
{
    /**
     * Holds only the most recent request unit; earlier ones remain reachable through netUnits.
     */
    private BeanNetUnit netUnit;
    private final List<BeanNetUnit> netUnits = new ArrayList<>();

    @Override
    public void release()
    {
        // Each recorded unit is cancelled and the list then cleared, so a later release() does not
        // revisit units already cancelled.
        for (BeanNetUnit unit : netUnits)
        {
            cancelAll(unit);
        }
        netUnits.clear();
    }

    @Override
    public void requestUpdate(String token, RequestBody detailRequestBody, Observer baseObserver)
    {
        // Each call builds a new Retrofit service and overwrites netUnit. Every unit is also kept
        // in netUnits so that release() cancels all requests.
        netUnit = (BeanNetUnit) new BeanNetUnit<BaseResponseBean>()
                .setObservable(SugarConst.createAppRetrofit().create(changePasswordService.class).updatePassword(token, detailRequestBody))
                .subscribe(baseObserver);
        netUnits.add(netUnit);
    }

    interface changePasswordService
    {
        /**
         * Relative path, resolved against the base URL of the Retrofit instance from
         * SugarConst.createAppRetrofit().
         */
        @POST("updatePassword")
        Observable<BaseResponseBean> updatePassword(@Header("token") String token, @Body RequestBody requestBody);
    }
}
