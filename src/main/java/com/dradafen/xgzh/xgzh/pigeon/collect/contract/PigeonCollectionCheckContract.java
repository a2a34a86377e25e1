/*
 * Defines the roles for checking a pigeon collection request: the presenter passes a token and a
 * prepared request body on, the model posts it and reports to an observer, and the view gets the
 * wrapped check result.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.contract;

import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BaseStrObserver;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeoCheckBean;

import okhttp3.RequestBody;

public interface PigeonCollectionCheckContract {

    interface View {
        void showCheckResult(BaseDataBean<PigeoCheckBean> baseDataBean);
    }

    interface Presenter {
        void checkPigeonCollection(String token, RequestBody requestBody);
    }

    interface Model {
        void requestCheck(String token, RequestBody requestBody, BaseObserver observer);

        /**
         * Sends the same request but reports it to a BaseStrObserver instead of a BaseObserver;
         * callers pick the overload by the observer type they pass.
         */
        void requestCheck(String token, RequestBody requestBody, BaseStrObserver observer);
    }
}
