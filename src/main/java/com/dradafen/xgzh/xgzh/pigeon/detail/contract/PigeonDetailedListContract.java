/*
 * Declares the roles of the paged list: the presenter gets a match id and a refresh flag, the
 * model fetches using a page record's position and size, and the view receives each page's
 * records.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.contract;

import com.dradafen.xgzh.xgzh.base.bean.BaseRecordBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.interf.IBaseLoadView;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailedBean;

import java.util.List;

public interface PigeonDetailedListContract {
    interface View extends IBaseLoadView {
        /**
         * isRefresh is the same flag the presenter was called with, so the view can tell a
         * refreshed first page from a following one.
         */
        void showDetailedList(List<PigeonDetailedBean> records,boolean isRefresh);
    }

    interface Presenter {
        void loadDetailedList(String matchId,boolean isRefresh);
    }

    interface Model {
        void fetchDetailedList(String matchId, BaseRecordBean record,BaseObserver observer);
    }
}
