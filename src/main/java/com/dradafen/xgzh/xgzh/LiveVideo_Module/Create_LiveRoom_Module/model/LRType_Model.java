/*
 * Loads the live room type list with a parameterless GET that runs on the IO scheduler, then hands
 * the LRType_Result to the listener on the Android main thread.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LRType_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRType_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取直播间类型列表 MVP模型层
 */


public class LRType_Model implements LRType_Contract.Model {

    @Override
    public void getLRType(final GetLRTypeForModelListener listener) {
        // Unlike the other live room models, this one builds its service from createSysRetrofit,
        // so dict/LRType is resolved against that instance's base URL, and no token is sent.
        SugarConst.createSysRetrofit().create(LRType_Contract.networkGetLRType.class)
                .getLRType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LRType_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LRType_Result lrType_result) {
                        listener.onLRTypeResult(lrType_result);
                    }

                    // A failed load calls nothing, so onLiveTypesLoaded is not reached in that
                    // case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
