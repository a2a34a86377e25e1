/*
 * Fetches a page of live rooms on an IO thread and hands the outcome to the caller's listener on
 * the Android main thread. A Retrofit client is built on every call, the request runs when
 * subscribed, and both success and failure end in the same listener callback.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.contract.LiveVideo_Management_liveList_Contract;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.app;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveVideo_Management_liveList_Model implements LiveVideo_Management_liveList_Contract.Model {

    @Override
    public void fetchLiveList(LV_Management_liveListOnListener liveListOnListener, String token, int page, int limit, String name, int firstLevelType,int secondLevelType , int status,String appointmentStartTime ,String appointmentEndTime ){
        // subscribeOn runs the network call on the IO scheduler, and observeOn moves the callbacks
        // to the main thread, so the listener may touch UI.
        SugarConst.createAppRetrofit().create(LiveVideo_Management_liveList_Contract.netWorkGetLV_Management_liveList.class)
                .getLiveList(token,page,limit,name,firstLevelType,secondLevelType,status,appointmentStartTime,appointmentEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LV_Management_liveList_Result>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    // A Retrofit Observable emits at most one response, so the listener is called
                    // once per successful request.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LV_Management_liveList_Result cwResult) {
                        liveListOnListener.onLiveListLoaded(cwResult);
                    }

                    // The failure result carries the localized network-anomaly text as its first
                    // value and null for the other two.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // A failed request reaches the list as a failed result, so it steps its page back.
                        liveListOnListener.onLiveListLoaded(new LV_Management_liveList_Result(app.getAppContext().getString(R.string.networkAnomaly), null, null));
                    }

                    // Nothing to do here, because the result was already delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
