/*
 * Defines the push-stream address request: the presenter takes a room id body, the model posts a
 * request body with a BaseStrObserver receiving the reply, and the view shows a LivePushFlowBean.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.contract;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LivePushFlowBean;
import com.dradafen.xgzh.xgzh.base.net.BaseStrObserver;

import okhttp3.RequestBody;

/**
 * 获取推流地址
 */
public interface LivePushFlowContract {

    interface View{
        void showPushFlow(LivePushFlowBean livePushFlowBean);
    }

    interface Model{
        void pushCallback(RequestBody requestBody, BaseStrObserver baseStrObserver);
    }

    interface Presenter{
        void requestPushFlow(RequestBody roomId);
    }
}
