/*
 * Ties the pigeon query together: the Presenter takes a group name and a member name, the Model
 * runs the query and reports to an observer, and the View shows the returned pigeon list.
 */
package com.dradafen.xgzh.xgzh.main.score.result.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.main.score.result.bean.PigeonFootBean;

import java.util.List;

public interface NameQueryContract {
    interface View {
        void showPigeons(List<PigeonFootBean> pigeons);
    }
    interface Model{
        void queryPigeons(String gpName, String memberName, BaseObserver observer);
    }
    interface Presenter {
        void search(String gpName, String memberName);
    }
}
