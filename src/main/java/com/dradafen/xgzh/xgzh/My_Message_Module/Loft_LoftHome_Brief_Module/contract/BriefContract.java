/*
 * Defines the shed-introduction screen's roles: the presenter's loadIntro hands a shed id to the
 * model's requestIntro, and the observer's result reaches the view's showPage.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.contract;

import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.bean.L_Home_Result;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;

public interface BriefContract {
    interface View {
        void showPage(L_Home_Result.Page page);
    }

    interface Presenter {
        void loadIntro(String shedId);
    }

    interface Model {
        void requestIntro(String shedId, BaseObserver observer);
    }
}
