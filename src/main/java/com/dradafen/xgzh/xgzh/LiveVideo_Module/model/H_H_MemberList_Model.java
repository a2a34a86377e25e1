/*
 * Fetches the live member list through H_H_LiveMemberList_Contract's service, with no arguments,
 * and hands each result to the listener on the main thread. Only onNext forwards anything, so
 * completion and errors reach no caller.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Live_MemberList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.H_H_LiveMemberList_Contract;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class H_H_MemberList_Model implements H_H_LiveMemberList_Contract.Model {
    @Override
    public void liveMemberList(final LiveMemberListOnListener listener) {
        // Retrofit and the service proxy are rebuilt for every request.
        Retrofit retrofit = SugarConst.createAppRetrofit();
        H_H_LiveMemberList_Contract.netWorkGetLiveMemberList nets = retrofit.create(H_H_LiveMemberList_Contract.netWorkGetLiveMemberList.class);
        // The Observable is cold, so nothing is sent until subscribe runs below.
        Observable<Live_MemberList_Result> observable = nets.getLiveMemberList();
        // Work is scheduled with Schedulers.io(), and results are delivered through observeOn to
        // the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Live_MemberList_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Live_MemberList_Result live_memberList_result) {
                        // observeOn above puts this on the main thread, so the listener may update
                        // views.
                        listener.onLiveMemberList(live_memberList_result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
