/*
 * Declares the three roles of the scan-detail screen: the model sends the request to an observer,
 * the presenter starts loading, and the view shows the bean.
 */
package com.dradafen.xgzh.xgzh.main.scan.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.main.scan.bean.PigeonScanDetailBean;

import okhttp3.RequestBody;

/**
 * Description : 扫描获取鸽子详情
 */

public interface PigeonScanDetailContract {
    interface Model {
        void fetchDetail(RequestBody body, BaseObserver baseObserver);
    }

    interface View {
        void showDetail(PigeonScanDetailBean bean);
    }

    interface Presenter {

        void loadDetail(RequestBody body);

    }
}
