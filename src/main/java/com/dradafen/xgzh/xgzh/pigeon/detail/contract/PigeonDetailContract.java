/*
 * Declares the three roles of the detail screen: the presenter asks the model to fetch by pigeon
 * id, and the view receives the resulting bean.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailBean;

public interface PigeonDetailContract {
    interface View {
      void showDetail(PigeonDetailBean bean);
    }
    interface Presenter {
        void loadDetail(String pid);
    }
    interface Model{
        void fetchDetail(String pid,BaseObserver observer);
    }
}
