/*
 * Shows a paged list of live-video entries and lets the user pull to refresh it or pull up to load
 * more. onCreateView binds the views, calls reloadWithSearch with the stored filter and then
 * installs the refresh listener. reloadWithSearch resets to page 1, clears liveList and stores a
 * new filter, while requestLiveList fetches the current pageNum with the stored filter. Both build
 * a new presenter for each request, asking for 20 rows and passing the fixed value 3. The
 * presenter answers through showLiveList, which appends to liveList, the same list the adapter
 * reads. Offline, both methods show the no-network text instead of sending a request.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_over_Module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.adapter.LV_Management_liveList_Adapter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LiveVideo_Management_Search_result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.contract.LiveVideo_Management_liveList_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.presenter.LiveVideo_Management_liveList_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the contract view lets each presenter hand its response back through showLiveList.
 */
public class LiveVideo_Management_over_Fragment extends Fragment implements LiveVideo_Management_liveList_Contract.View {
    @BindView(R.id.LiveVideo_Management_over_lv)
    ListView LiveVideoManagementOverLv;
    @BindView(R.id.LiveVideo_Management_over_nodata)
    TextView LiveVideoManagementOverNodata;
    @BindView(R.id.LiveVideo_Management_over_nonetwork)
    TextView LiveVideoManagementOverNonetwork;
    @BindView(R.id.LiveVideo_Management_over_SmartRefreshLayout)
    SmartRefreshLayout LiveVideoManagementOverSmartRefreshLayout;
    /**
     * 第几页
     */
    private int pageNum;
    /**
     * 是否最后一页
     */
    private boolean isLastPage;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls all four bound view fields.
     */
    Unbinder unbinder;
    private LV_Management_liveList_Adapter adapter;
    /**
     * This instance is passed to the adapter, so it must be cleared and appended in place, never
     * reassigned, or the adapter would keep drawing the old list.
     */
    private List<LV_Management_liveList_Result.PageBean.ContentBean> liveList = new ArrayList<>();
    /**
     * Null means no filter, and requests then send empty name and times and 0 for both level
     * types.
     */
    private LiveVideo_Management_Search_result searchResult;//查询条件

    private void setupRefreshListener() {
        LiveVideoManagementOverSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {//下拉刷新
                // Clearing both the flag and the layout's no-more-data state lets load-more fetch
                // again after a fresh first page.
                isLastPage = false;
                refreshlayout.resetNoMoreData();
                reloadWithSearch(searchResult);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {//上拉加载
                // Once the server has marked a page as last, load-more ends at once without a
                // request.
                if (isLastPage) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    // pageNum is raised only when online, before the request is made. A failed
                    // request lowers it again in showLiveList.
                    if (NetworkUtils.isConnected(getActivity())) {
                        pageNum += 1;
                    }
                    // Offline, this only shows the no-network text, and pageNum stays unchanged.
                    requestLiveList();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_video__management_over, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The views must be bound before this call, because it sets view visibility and finishes
        // the refresh indicators.
        reloadWithSearch(searchResult);
        setupRefreshListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Public so a new filter can be applied from outside. Offline, nothing is reset and the old
     * filter and rows are kept.
     */
    public void reloadWithSearch(LiveVideo_Management_Search_result searchResult) {
        if (NetworkUtils.isConnected(getActivity())) {//重新查询列表，页数重置为1,列表先clear，然后重新获取
            pageNum = 1;
            liveList.clear();
            if (adapter != null) {
                // Notifying after the clear stops the list view from keeping a row count for rows
                // that are gone.
                adapter.notifyDataSetChanged();
            }
            this.searchResult = searchResult;
            if (ObjectUtils.isNotEmpty(this.searchResult)) {
                new LiveVideo_Management_liveList_Presenter<LiveVideo_Management_liveList_Contract.View>(this).requestLiveList(SugarConst.getToken(), pageNum, 20, this.searchResult.getName(),this.searchResult.getFirstLevelType(), this.searchResult.getSecondLevelType(), 3, this.searchResult.getAppointmentStartTime(), this.searchResult.getAppointmentEndTime());
            } else {
                new LiveVideo_Management_liveList_Presenter<LiveVideo_Management_liveList_Contract.View>(this).requestLiveList(SugarConst.getToken(), pageNum, 20, "", 0, 0, 3, "", "");
            }
        } else {
            LiveVideoManagementOverLv.setVisibility(View.GONE);
            LiveVideoManagementOverNodata.setVisibility(View.GONE);
            LiveVideoManagementOverNonetwork.setVisibility(View.VISIBLE);
        }
        // Both indicators are ended right after the request is issued, not when the response
        // arrives.
        LiveVideoManagementOverSmartRefreshLayout.finishRefresh();
        LiveVideoManagementOverSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Fetches page pageNum with the stored filter without clearing, so showLiveList appends the
     * rows after those already loaded.
     */
    private void requestLiveList() {
        if (NetworkUtils.isConnected(getActivity())) {
            if (ObjectUtils.isNotEmpty(searchResult)) {
                new LiveVideo_Management_liveList_Presenter<LiveVideo_Management_liveList_Contract.View>(this).requestLiveList(SugarConst.getToken(), pageNum, 20, searchResult.getName(), searchResult.getFirstLevelType(), searchResult.getSecondLevelType(), 3, searchResult.getAppointmentStartTime(), searchResult.getAppointmentEndTime());
            } else {
                new LiveVideo_Management_liveList_Presenter<LiveVideo_Management_liveList_Contract.View>(this).requestLiveList(SugarConst.getToken(), pageNum, 20, "", 0, 0, 3, "", "");
            }
        } else {
            LiveVideoManagementOverLv.setVisibility(View.GONE);
            LiveVideoManagementOverNodata.setVisibility(View.GONE);
            LiveVideoManagementOverNonetwork.setVisibility(View.VISIBLE);
        }
        LiveVideoManagementOverSmartRefreshLayout.finishRefresh();
        LiveVideoManagementOverSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLiveList(LV_Management_liveList_Result result) {
        // Only code "0" is handled as success. Any other code just shows the server message, steps
        // pageNum back and leaves the list and page flags unchanged.
        if (LiveVideoManagementOverLv == null) {
            // A response that arrives after onDestroyView finds the views nulled by unbind and is
            // dropped.
            return;
        }
        if ("0".equals(result.getCode())) {
            // The last-page flag is taken from every successful page, even one with no content.
            isLastPage = result.getPage().isLast();
            if (ObjectUtils.isNotEmptyList(result.getPage().getContent())) {
                liveList.addAll(result.getPage().getContent());
                LiveVideoManagementOverLv.setVisibility(View.VISIBLE);
                LiveVideoManagementOverNodata.setVisibility(View.GONE);
                LiveVideoManagementOverNonetwork.setVisibility(View.GONE);
                // The adapter is created over liveList once per view. Later pages only need a notify
                // because it reads the same list.
                if (adapter == null || LiveVideoManagementOverLv.getAdapter() == null) {
                    adapter = new LV_Management_liveList_Adapter(getActivity(), liveList);
                    LiveVideoManagementOverLv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (liveList.isEmpty()) {
                // Empty content with no rows loaded switches to the no-data text.
                LiveVideoManagementOverLv.setVisibility(View.GONE);
                LiveVideoManagementOverNodata.setVisibility(View.VISIBLE);
                LiveVideoManagementOverNonetwork.setVisibility(View.GONE);
            }
        } else {
            // Example: load-more raised pageNum from 2 to 3 and the request failed, so it goes
            // back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.show(result.getMsg());
        }
    }
}
