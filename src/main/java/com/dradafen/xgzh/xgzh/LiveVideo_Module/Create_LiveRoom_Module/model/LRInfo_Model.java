/*
 * Fetches one live room's details with a GET through the app Retrofit. The request runs on the IO
 * scheduler, and the parsed LrInfo_Result is delivered to the listener on the Android main thread.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LrInfo_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRInfo_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取直播间详细信息 MVP模型层
 */


public class LRInfo_Model implements LRInfo_Contract.Model {

    @Override
    public void getLrInfo(final GetLrInfoListener listener, String token, String id) {
        // token and id are passed through unchanged; Retrofit puts the first in the token header
        // and the second in the id query parameter.
        SugarConst.createAppRetrofit().create(LRInfo_Contract.networkGetLrInfo.class)
                .getLrInfo(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LrInfo_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LrInfo_Result lrInfo_result) {
                        listener.onLrInfoResult(lrInfo_result);
                    }

                    // An error ends the stream without calling the listener or showing a message,
                    // so the view gets no callback when the request fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
