/*
 * Defines the model, view and presenter roles for loading a connection list by user id: the model
 * reports to an RxJava Observer, and the view receives either the list or an empty notice.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.ConnectionListBean;

import io.reactivex.Observer;

import java.util.List;

/**
 * 获取连麦列表接口
 */
public interface ConnectionListContract {
    //模型
    interface Model{
        void fetchConnectionList(String UserID, Observer connectionListBeanObserver);
    }
    //视图
    interface View{
        void showConnectionList(List<ConnectionListBean> connectionList);
        /**
         * Called instead of showConnectionList when there is nothing to show, so the view handles
         * the empty case separately.
         */
        void onListEmpty();
    }

    interface Presenter{
        void loadConnectionList(String UserID);
    }
}
