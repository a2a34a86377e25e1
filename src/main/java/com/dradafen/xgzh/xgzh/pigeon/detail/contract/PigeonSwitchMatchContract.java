/*
 * Declares the roles of the match picker: the model fetches every match with no parameters, and
 * the presenter hands the resulting list to the view.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonMatchBean;

import java.util.List;

public interface PigeonSwitchMatchContract {

    interface View {
         void showMatches(List<PigeonMatchBean> beans);
    }
    interface Presenter {
        void loadMatches();
    }
    interface Model {
        void fetchMatches(BaseObserver baseObserver);
    }
}
