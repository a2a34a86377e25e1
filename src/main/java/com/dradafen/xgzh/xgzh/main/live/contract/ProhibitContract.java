/*
 * Defines the model, view and presenter roles for listing, prohibiting and unprohibiting users of
 * a live session. Model calls report back through a BaseObserver. Presenter takes the same
 * arguments without one, and View receives the resulting list, message or error.
 */
package com.dradafen.xgzh.xgzh.main.live.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.main.live.bean.ProhibitBean;

import java.util.List;

public interface ProhibitContract {
    interface Model{
        void fetchProhibitList(String liveId, BaseObserver observer);
        void unprohibitUser(String liveId, String user_id, BaseObserver observer);
        void prohibitUser(String liveId, String user_id, BaseObserver observer);
    }
    interface View{
        void showProhibitList(List<ProhibitBean> beanList);
        void showMessage(String message);
        void showError(String error);
    }
    interface Presenter{
        void fetchProhibitList(String liveNum);
        void unprohibitUser(String liveId, String user_id);
        void prohibitUser(String liveId, String user_id);
    }
}
