/*
 * Declares the roles for turning an auth code into an open id: the presenter takes the code, the
 * model fetches the id, and the view receives it.
 */
package com.dradafen.xgzh.xgzh.login.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.login.bean.OpenIdBean;

public interface WxLoginContract {
    interface Model {
        void fetchOpenId(String code, BaseObserver observer);
    }

    interface View {
        void showOpenId(OpenIdBean openIdBean);
    }

    interface Presenter {
        void requestOpenId(String code);
    }
}
