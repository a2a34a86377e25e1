/*
 * Pages through a match's collected pigeons. The presenter owns a page record: it advances the
 * record before each fetch, replaces it with the server's record on success and rolls it back on
 * failure. On refresh the view shows loading, and on the last page it gets showEmpty. Each page's
 * records reach the view tagged with the refresh flag.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.presenter;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.bean.BaseRecordBean;
import com.dradafen.xgzh.xgzh.base.net.BaseObserver;
import com.dradafen.xgzh.xgzh.base.net.BasePresenter;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.pigeon.detail.bean.PigeonDetailedBean;
import com.dradafen.xgzh.xgzh.pigeon.detail.contract.PigeonDetailedListContract;
import com.dradafen.xgzh.xgzh.pigeon.detail.model.PigeonDetailedListModel;

public class PigeonDetailedListPresenter extends BasePresenter<PigeonDetailedListContract.View, PigeonDetailedListModel> implements PigeonDetailedListContract.Presenter {
    /**
     * Stays null until a refreshing call, so the first loadDetailedList must pass isRefresh true.
     */
    private BaseRecordBean<PigeonDetailedBean> pageRecord;

    @Override
    protected void onInit() {
        setModel(new PigeonDetailedListModel());
    }


    @Override
    public void loadDetailedList(String matchId, boolean isRefresh) {
        if (isRefresh) {
            pageRecord = new BaseRecordBean<>();
            view.showLoading();
        }
        // Advances to the page to fetch: after page 2 has loaded, current becomes 3.
        pageRecord.setCurrent(pageRecord.getCurrent() + 1);
        model.fetchDetailedList(matchId, pageRecord, new BaseObserver<BaseDataBean<BaseRecordBean<PigeonDetailedBean>>>() {
            @Override
            public void onSuc(BaseDataBean<BaseRecordBean<PigeonDetailedBean>> baseDataBean) {
                if (baseDataBean.getData() != null) {
                    // Replaces the local record with the server's, so current, pages, total and
                    // size now come from the reply.
                    pageRecord = baseDataBean.getData();
                    // Calls showEmpty when the last page has arrived or a single page holds
                    // everything. For example, current 3 of 3 pages, or total 7 with size 10. This
                    // runs before the records are shown.
                    if (pageRecord.getCurrent() == pageRecord.getPages() || (pageRecord.getTotal() < pageRecord.getSize())) {
                        view.showEmpty();
                    }
                    if (CollectionUtil.isNotEmpty(pageRecord.getRecords())) {
                        view.showDetailedList(pageRecord.getRecords(), isRefresh);
                    } else {
                        // An empty page on refresh shows the no-data placeholder, while an empty
                        // later page only shows a toast that nothing more exists.
                        if (isRefresh)
                            throwUtil.showNoData("咕咕咕...还没有数据哦~", R.drawable.no_data);
                        else
                            ToastUtils.show("无更多数据");
                    }

                }
            }

            // Besides the observer's own handling, this clears the view's loading state and resets
            // the placeholder helper when the request ends.
            @Override
            public void hideLoading() {
                super.hideLoading();
                view.hideLoading();
                throwUtil.reset();
            }

            @Override
            public void onFail(String msg) {
                // Undoes the increment so the next load retries the same page. A failed request
                // for page 3 leaves current at 2.
                pageRecord.setCurrent(pageRecord.getCurrent() - 1);
                ToastUtils.show(msg);
            }
        });
    }


}
