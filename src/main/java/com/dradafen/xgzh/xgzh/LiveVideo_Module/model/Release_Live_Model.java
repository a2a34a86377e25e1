/*
 * Publishes a live session by calling releaseLive with the live ID, an atChatPeo string and a
 * thumbnail URL. It then passes the Release_Live_Result to the listener on the main thread, or
 * shows a networkAnomaly toast on error.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.model;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Release_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Release_Live_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class Release_Live_Model implements Release_Live_Contract.Model {


    @Override
    public void releaseLive(final ReleaseLiveListener listener, String liveId, String atChatPeo, String thumbUrl) {

        // Retrofit and the service proxy are created fresh for every call.
        Retrofit retrofit = SugarConst.createAppRetrofit();
        Release_Live_Contract.networkReleaseLiveListener nets = retrofit.create(Release_Live_Contract.networkReleaseLiveListener.class);
        // Arguments go in the order releaseLive declares them: liveId, atChatPeo, thumbUrl.
        // Swapping the two strings would still compile.
        Observable<Release_Live_Result> observable = nets.releaseLive(liveId,atChatPeo,thumbUrl);
        // Schedulers.io() runs the request off the main thread, and observeOn hands onNext and
        // onError back to the main thread, which the toast and the listener both rely on.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Release_Live_Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Release_Live_Result release_live_result) {
                        listener.onReleaseLive(release_live_result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the listener is not called, so the caller sees only the
                        // toast.
                        ToastUtils.showShort(R.string.networkAnomaly);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
