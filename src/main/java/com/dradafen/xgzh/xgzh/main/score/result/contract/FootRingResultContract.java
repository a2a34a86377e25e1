/*
 * Ties the foot-number search together: the Presenter takes a foot number, the Model runs the
 * lookup and reports to an observer, and the View shows the resulting DataBean.
 */
package com.dradafen.xgzh.xgzh.main.score.result.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.main.score.result.bean.DataBean;

public interface FootRingResultContract {
    interface View {
        void showResult(DataBean bean);
    }
    interface Model{
        void search(String footNo, BaseObserver observer);
    }
    interface Presenter{
        void search(String footNo);
    }
}
