package com.dradafen.xgzh.xgzh.Login_Module.contract;

import com.dradafen.xgzh.xgzh.Login_Module.bean.choose_ShedListBean;

import io.reactivex.Observer;

import okhttp3.RequestBody;

/**
 * 选择棚的契约类
 */

public interface choose_Shed_Contract {

    /**
     * Model接口 处理数据
     */
    interface Model {
        /**
         * 从网络获求可选择的棚列表
         */
        void fetchShedList(String Str, Observer tObserver);
        /**
         * 向网络提交选择的棚
         */
        void enterShedWithBody(String str, Observer tObserver, RequestBody body);
    }

    /**
     * View接口 实现UI操作
     */
    interface View {

        /**
         * 根据网络数据显示棚列表
         */
        void showShedList(choose_ShedListBean bean);
        /**
         * 请求失败的回调
         */
        void onRequestFailed();
    }

    /**
     * 控制器
     */

    interface Presenter {
        /**
         * 网络请求，棚列表
         */
        void loadShedList(String Str);

        /**
         * 网络请求，提交选择的棚
         */
        void enterShed(String str, RequestBody body);

    }
}
