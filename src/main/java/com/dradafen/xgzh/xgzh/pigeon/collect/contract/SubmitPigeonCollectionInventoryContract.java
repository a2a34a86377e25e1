/*
 * Defines the roles for submitting a pigeon collection inventory: the presenter forwards a token
 * and a request body, the model posts it and reports through an observer, and the view receives
 * the returned record id bean.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonRecordIdBean;

import okhttp3.RequestBody;

public interface SubmitPigeonCollectionInventoryContract {

    interface View {
        void showSubmitResult(PigeonRecordIdBean pigeonRecordIdBean);
    }

    interface Presenter {
        void submitInventory(String token, RequestBody requestBody);
    }

    interface Model {
        void requestSubmit(String token, RequestBody requestBody, BaseObserver observer);
    }
}
