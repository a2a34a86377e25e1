/*
 * Declares a token-keyed user-info request in which the Model hands results straight to a
 * caller-supplied Observer rather than to a listener.
 */
package com.dradafen.xgzh.xgzh.Login_Module.contract;

import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;

import io.reactivex.Observer;

public interface userInfoContract {

    interface Presenter{
        void loadUserInfo(String string);
    }

    interface View{
        void showUserInfo(userInfoBean bean);
    }

    interface Model{
        void fetchUserInfo(String string, Observer observer);
    }
}
