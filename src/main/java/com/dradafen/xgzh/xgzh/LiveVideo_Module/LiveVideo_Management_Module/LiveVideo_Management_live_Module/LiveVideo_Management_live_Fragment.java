/*
 * Shows a pull-to-refresh, paged ListView of live entries requested with the status value 2 and 20
 * rows per page, using the stored search filters. searchAndReload restarts at page 1 and empties
 * dataList, the load-more listener raises pageNo and calls loadData, and showLiveList appends each
 * successful page and chooses between the list, no-data and no-network views. The adapter is
 * attached lazily by showLiveList and dropped in onDestroyView, so each new view gets its own.
 * pageNo, isLastPage, searchParams and dataList are shared by these paths.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_live_Module;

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

public class LiveVideo_Management_live_Fragment extends Fragment implements LiveVideo_Management_liveList_Contract.View {

    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls the
     * four bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.LiveVideo_Management_live_lv)
    ListView LiveVideoManagementLiveLv;
    @BindView(R.id.LiveVideo_Management_live_nodata)
    TextView LiveVideoManagementLiveNodata;
    @BindView(R.id.LiveVideo_Management_live_nonetwork)
    TextView LiveVideoManagementLiveNonetwork;
    @BindView(R.id.LiveVideo_Management_live_SmartRefreshLayout)
    SmartRefreshLayout LiveVideoManagementLiveSmartRefreshLayout;
     //搜索条件
    private LiveVideo_Management_Search_result searchParams;
    //加载更多
    private int pageNo;
    /**
     * Taken from the last successful response; while it is true, load-more ends without a request,
     * until onRefresh clears it.
     */
    private boolean isLastPage;
    /**
     * Created on the first non-empty response after the view is created, and null until then.
     */
    private LV_Management_liveList_Adapter adapter;
    //数据列表
    private List<LV_Management_liveList_Result.PageBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Public no-argument constructor, which Android needs to re-create the fragment.
     */
    public LiveVideo_Management_live_Fragment() {

    }


    /**
     * 初始化 refresh
     * */
    private void initListAndRefresh() {

        // Only the listener is installed here; the ListView gets its adapter later, from
        // showLiveList.
        LiveVideoManagementLiveSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多

                // After the server marks a page as last, the footer shows no-more-data and pageNo
                // is left unchanged.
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
                    // pageNo is raised before loadData, so after page 1 the request asks for page
                    // 2.
                    loadData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//刷新数据

                // Resetting isLastPage and the footer's no-more-data state lets load-more work
                // again after the list restarts at page 1.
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
        // Offline, no request is sent, pageNo is lowered again, and only the no-network view
        // shows.
        if(netWorkOn==true)
        {
            //有网络
            if(ObjectUtils.isNotEmpty(searchParams)) {

                // Load-more reuses the stored filters with status value 2.
                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, searchParams.getName(), searchParams.getFirstLevelType(), searchParams.getSecondLevelType(), 2, searchParams.getAppointmentStartTime(), searchParams.getAppointmentEndTime());

            }else
            {
                //自定义参数为null
                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, "",  0, 0, 2, "", "");
            }

        }
        else{
            // Undoes onLoadMore's increment: 2 raised to 3 goes back to 2, so the retry asks for
            // page 3 again.
            pageNo--;

            LiveVideoManagementLiveLv.setVisibility(View.GONE);
            LiveVideoManagementLiveNodata.setVisibility(View.GONE);
            LiveVideoManagementLiveNonetwork.setVisibility(View.VISIBLE);

        }
        //退出刷新，加载
        LiveVideoManagementLiveSmartRefreshLayout.finishRefresh();

        // Both indicators stop as soon as requestLiveList returns, not from showLiveList.
        LiveVideoManagementLiveSmartRefreshLayout.finishLoadMore();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_live_video__management_live, container, false);
        // Binding must come before searchAndReload, which uses the views offline and to stop the
        // indicators.
        unbinder = ButterKnife.bind(this,view);
        //加载数据
        searchAndReload(searchParams);
        //初始化 refresh
        initListAndRefresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter makes the next non-empty result build one and attach it to the new
        // ListView; kept, the old adapter would only be notified and the new list would get none.
        adapter = null;
    }

    /**
     * 以新的搜索条件重新加载数据
     * @param serchParams
     * */
    public void searchAndReload( LiveVideo_Management_Search_result serchParams)
    {

        //判断网络
        boolean netWorkOn = NetworkUtils.isConnected(getActivity());
        // Offline, nothing is reset: pageNo, dataList and the stored searchParams keep their old
        // values, so the new filters are dropped.
        if(netWorkOn==true)
        {
            //有网络
            pageNo = 1;
            // Because showLiveList always appends, this clear is what makes page 1 replace the old
            // rows.
            dataList.clear();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Filters are stored only when a request can be sent, so later load-more and refresh
            // calls reuse them.
            this.searchParams = serchParams;
            // With no filters, both here and in loadData, the request sends empty strings, 0 for
            // both type levels and status 2.
            if(ObjectUtils.isNotEmpty(this.searchParams)) {

                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, this.searchParams.getName(), this.searchParams.getFirstLevelType(), this.searchParams.getSecondLevelType(), 2, this.searchParams.getAppointmentStartTime(), this.searchParams.getAppointmentEndTime());

            }else
            {
                //自定义参数为null
                new LiveVideo_Management_liveList_Presenter<>(this).requestLiveList(SugarConst.getToken(), pageNo, 20, "",  0, 0, 2, "", "");
            }

        }
        else{

            LiveVideoManagementLiveLv.setVisibility(View.GONE);
            LiveVideoManagementLiveNodata.setVisibility(View.GONE);
            LiveVideoManagementLiveNonetwork.setVisibility(View.VISIBLE);

        }
        //退出刷新，加载
        LiveVideoManagementLiveSmartRefreshLayout.finishRefresh();

        LiveVideoManagementLiveSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 展示直播管理，进行中的直播列表
     * */
    @Override
    public void showLiveList(LV_Management_liveList_Result result) {

        // The view was destroyed and its fields unbound, so the result is not shown.
        if(LiveVideoManagementLiveLv == null) {
            return;
        }
        if("0".equals(result.getCode()))
        {
            //获取的数据正常
            //判断是否是最后一页
            isLastPage = result.getPage().isLast();

            // An empty page shows the no-data view only when nothing is loaded yet; an empty later
            // page leaves the list as it is.
            if(ObjectUtils.isNotEmptyList(result.getPage().getContent()) == true)
            {

                dataList.addAll(result.getPage().getContent());

                // Showing the list hides both message views, which an earlier empty or offline
                // state may have left visible.
                LiveVideoManagementLiveLv.setVisibility(View.VISIBLE);
                LiveVideoManagementLiveNodata.setVisibility(View.GONE);
                LiveVideoManagementLiveNonetwork.setVisibility(View.GONE);

                //数据有效
                if(adapter == null) {
                    // The first non-empty page after a view is created attaches the adapter over
                    // dataList; later pages only notify it.
                    adapter = new LV_Management_liveList_Adapter(getActivity(), dataList);
                    LiveVideoManagementLiveLv.setAdapter(adapter);

                }else  {

                    adapter.notifyDataSetChanged();
                }

            }
            else if (dataList.isEmpty())
            {
                //显示没有数据
                LiveVideoManagementLiveLv.setVisibility(View.GONE);
                LiveVideoManagementLiveNodata.setVisibility(View.VISIBLE);
                LiveVideoManagementLiveNonetwork.setVisibility(View.GONE);

            }
        }
        else
        {
            //提示用户信息
            ToastUtils.showShort(result.getMsg());
            // pageNo never drops below 1: a failed page 2 goes back to 1, while a failed page 1
            // stays 1.
            if(pageNo > 1) {
                pageNo--;
            }

        }
    }
}
