/*
 * Splits the pigeon name search into three roles: a model that fetches owners for a query into an
 * observer, a presenter that starts a query, and a view that shows the owner list.
 */
package com.dradafen.xgzh.xgzh.main.score.query.contract;

import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.main.score.query.bean.PigeonOwnerBean;

import java.util.List;

public interface NameQueryPigeonContract {

    interface Model {
        void fetchPigeonOwners(String queryText, BaseObserver observer);
    }

    interface Presenter {
        void queryPigeonsByName(String queryText);
    }

    interface View {
        void showPigeonOwners(List<PigeonOwnerBean> beans);
    }

}
