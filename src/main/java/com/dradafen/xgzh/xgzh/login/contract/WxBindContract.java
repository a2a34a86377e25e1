/*
 * Declares the roles for checking and binding a phone number: the presenter passes each request
 * body to the model with an observer, and results come back through the view callbacks.
 */
package com.dradafen.xgzh.xgzh.login.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.login.bean.AccountBean;

import okhttp3.RequestBody;

public interface WxBindContract {

    interface Model {
        void checkMobile(RequestBody body, BaseObserver observer);

        void bindMobile(RequestBody body, BaseObserver observer);
    }

    interface View {

        void onMobileChecked();

        void showAccount(AccountBean accountBean);

        /**
         * Only checkMobile failures reach this method; a failed bindMobile shows a toast instead.
         */
        void showError(String error);
    }

    interface Presenter {
        void checkMobile(RequestBody body);

        void bindMobile(RequestBody body);
    }
}
