/*
 * Shows a pull-to-refresh, paged ListView of live entries requested through
 * LiveVideo_Management_liveList_Presenter with the status value 1 and 20 rows per page.
 * searchAndReload restarts the query at page 1 and empties dataList, the load-more listener raises
 * pageNo and calls loadData with the stored searchParams, and showLiveList, the contract callback
 * that receives a result, fills dataList and switches between the list, no-data and no-network
 * views. pageNo, isLastPage, searchParams and dataList are shared by these paths. The views must
 * be bound before any of these methods run.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_NoStart_Module;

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

public class LiveVideo_Management_NoStart_Fragment extends Fragment implements LiveVideo_Management_liveList_Contract.View {

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets the
     * four bound view fields below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.LiveVideo_Management_NoStart_lv)
    ListView LiveVideoManagementNoStartLv;
    @BindView(R.id.LiveVideo_Management_NoStart_nodata)
    TextView LiveVideoManagementNoStartNodata;
    @BindView(R.id.LiveVideo_Management_NoStart_nonetwork)
    TextView LiveVideoManagementNoStartNonetwork;
    @BindView(R.id.LiveVideo_Management_NoStart_SmartRefreshLayout)
    SmartRefreshLayout LiveVideoManagementNoStartSmartRefreshLayout;

    //搜索条件
    private LiveVideo_Management_Search_result searchParams;
    //加载更多
    private int pageNo;
    /**
     * Taken from the last successful response's page flag; while it is true, load-more ends
     * without a request, and onRefresh sets it back to false.
     */
    private boolean isLastPage;
    /**
     * Built anew in initListAndRefresh on every onCreateView, so it is still null during the first
     * searchAndReload call, which runs earlier in onCreateView.
     */
    private LV_Management_liveList_Adapter adapter;
    //数据列表
    private List<LV_Management_liveList_Result.PageBean.ContentBean> dataList = new ArrayList<>();

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment; pageNo stays
     * 0 and the list empty until searchAndReload runs.
     */
    public LiveVideo_Management_NoStart_Fragment() {


    }

    /**
     * 初始化 listview和 refresh
     * */
    private void initListAndRefresh() {

        // The adapter is given the same dataList that searchAndReload and showLiveList change, and
        // each of those changes is followed by notifyDataSetChanged.
        adapter = new LV_Management_liveList_Adapter(getActivity(),dataList);
        LiveVideoManagementNoStartLv.setAdapter(adapter);
        //刷新和加载
        LiveVideoManagementNoStartSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多

                // Once the server has marked a page as last, the footer is put in its no-more-data
                // state and pageNo is left as it is.
                if(isLastPage == true)
                {
                    //最后一页了
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                else
                {
                    //继续获取新的一页
                    //加载更多数据
                    pageNo++;
                    // pageNo is raised before loadData so it asks for the next page, for example 2
                    // after the first page.
                    loadData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新数据

                // Clearing isLastPage and the footer's no-more-data state lets load-more fetch
                // again once the list restarts from page 1.
                isLastPage = false;
                //退出刷新和加载
                refreshLayout.resetNoMoreData();
                //刷新数据
                searchAndReload(searchParams);

            }
        });
    }

    /**
     * 以之前的搜索条件加载数据----加载更多
     * */
    private void loadData() {
        //判断网络
        boolean netWorkOn = NetworkUtils.isConnected(getActivity());
        // Offline, no request is sent and pageNo is lowered again. Only the no-network view
        // is shown.
        if(netWorkOn==true)
        {
            //有网络
            if(ObjectUtils.isNotEmpty(searchParams)) {

                // Load-more reuses the stored filters: name, both type levels, status value 1 and
                // the appointment time range.
                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, searchParams.getName(), searchParams.getFirstLevelType(), searchParams.getSecondLevelType(), 1, searchParams.getAppointmentStartTime(), searchParams.getAppointmentEndTime());

            }else
            {
                //自定义参数为null
                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, "",  0, 0, 1, "", "");
            }

        }
        else{

            // Undoes the increment made in onLoadMore: pageNo 3 raised to 4 goes back to 3, so the
            // next attempt asks for page 4 again.
            pageNo--;
            LiveVideoManagementNoStartLv.setVisibility(View.GONE);
            LiveVideoManagementNoStartNodata.setVisibility(View.GONE);
            LiveVideoManagementNoStartNonetwork.setVisibility(View.VISIBLE);

        }
        //退出刷新，加载
        LiveVideoManagementNoStartSmartRefreshLayout.finishRefresh();

        // Both indicators are stopped as soon as requestLiveList returns, not from showLiveList,
        // whichever of refresh or load-more led here.
        LiveVideoManagementNoStartSmartRefreshLayout.finishLoadMore();

    }

    /**
     * Binds the views, loads page 1 with the stored searchParams, which stay null until a search
     * has been applied, and then installs the adapter and the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_live_video__management__no_start, container, false);
        // Binding must come before searchAndReload, which touches the views in its offline branch
        // and when stopping the indicators.
        unbinder = ButterKnife.bind(this,view);


        //加载数据
        searchAndReload(searchParams);
        //初始化 listview 和refresh
        initListAndRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so a result arriving afterwards is dropped by the
        // null check in showLiveList; dataList, pageNo and searchParams stay for the next view.
        unbinder.unbind();
    }

    /**
     * 以新的搜索加载数据----将数据加载到dataList
     * @param serchParams
     * */
    public void searchAndReload(LiveVideo_Management_Search_result serchParams)
    {
        //判断网络
        boolean netWorkOn = NetworkUtils.isConnected(getActivity());
        // Offline, nothing is reset: pageNo, dataList and the stored searchParams keep their old
        // values, so the new filters are dropped and only the no-network view shows.
        if(netWorkOn==true)
        {
            //有网络
            pageNo = 1;
            // dataList is emptied and the adapter notified before the request, so page 1 starts
            // from an empty list; the adapter is null on the first call from onCreateView.
            dataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Filters are stored only when a request can be sent, so later load-more and
            // pull-to-refresh calls reuse them.
            this.searchParams = serchParams;
            // With no filters this request sends null name and times, 0 for both type levels and
            // status 1, while loadData sends empty strings in that case.
            if(ObjectUtils.isNotEmpty(this.searchParams)) {

                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, this.searchParams.getName(), this.searchParams.getFirstLevelType(), this.searchParams.getSecondLevelType(), 1, this.searchParams.getAppointmentStartTime(), this.searchParams.getAppointmentEndTime());

            }else
            {
                //自定义参数为null
                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, null,  0, 0, 1, null, null);
            }

        }
        else{

            LiveVideoManagementNoStartLv.setVisibility(View.GONE);
            LiveVideoManagementNoStartNodata.setVisibility(View.GONE);
            LiveVideoManagementNoStartNonetwork.setVisibility(View.VISIBLE);

        }
        //退出刷新，加载
        LiveVideoManagementNoStartSmartRefreshLayout.finishRefresh();

        LiveVideoManagementNoStartSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 展示直播管理，未开始的直播列表
     * */
    @Override
    public void showLiveList(LV_Management_liveList_Result result) {

        // Only code "0" counts as success. Any other code shows the server message as a toast,
        // steps pageNo back and leaves the views and isLastPage unchanged.
        if(LiveVideoManagementNoStartLv == null) {
            // The view was destroyed and its fields unbound, so the result is not shown.
            return;
        }
        if("0".equals(result.getCode()))
        {
            //获取的数据正常
            //判断是否是最后一页
            isLastPage = result.getPage().isLast();

            // A non-empty page goes into the list; an empty page shows the no-data view only when
            // nothing was loaded before, so an empty later page leaves the list unchanged.
            if(ObjectUtils.isNotEmptyList(result.getPage().getContent()) == true)
            {
                // The first page replaces the list; later pages are appended to it.
                if(pageNo == 1)
                {
                    dataList.clear();
                }
                dataList.addAll(result.getPage().getContent());
                // Showing the list hides both message views, which an earlier empty or offline
                // state may have left visible.
                LiveVideoManagementNoStartLv.setVisibility(View.VISIBLE);
                LiveVideoManagementNoStartNodata.setVisibility(View.GONE);
                LiveVideoManagementNoStartNonetwork.setVisibility(View.GONE);

                //数据有效
                adapter.setDirection(true);
                adapter.notifyDataSetChanged();

            }
            else if (dataList.isEmpty())
            {
                //显示没有数据
                LiveVideoManagementNoStartLv.setVisibility(View.GONE);
                LiveVideoManagementNoStartNodata.setVisibility(View.VISIBLE);
                LiveVideoManagementNoStartNonetwork.setVisibility(View.GONE);

            }
        }
        else
        {
            //提示用户信息
            ToastUtils.showShort(result.getMsg());
            // pageNo never drops below 1: a failed page 3 goes back to 2, so the next load-more
            // asks for 3 again, while a failed page 1 stays 1.
            if(pageNo > 1) {
                pageNo--;
            }

        }
    }

}
