/*
 * Declares three roles for race data: a presenter method that takes a token, a model method that
 * delivers its result to an RxJava Observer, and a view that receives a DataBean.
 */
package com.dradafen.xgzh.xgzh.main.home.contract;

import com.dradafen.xgzh.xgzh.base.net.interf.IBaseLoadView;
import com.dradafen.xgzh.xgzh.main.home.bean.DataBean;

import io.reactivex.Observer;

public interface RacePigeonsContract {
    interface View extends IBaseLoadView {
        void showRaceData(DataBean bean);
    }
    interface Model {
        void fetchRaceData(String token, Observer responseCallBack);
    }
    interface Presenter {
        void loadRaceData(String token);
    }
}
