/*
 * Shows a paged list of short videos requested for the current shed and member ids, with the final
 * request argument set to 1, and loads the first page only when the fragment first becomes
 * visible. Paging follows the same pattern as the all-videos list. currentPage and isLastPage
 * drive load-more, success appends to dataList and chooses between the list and the no-data view,
 * and failure steps the page back. Pull-to-refresh is disabled. Instead, a FavoriteShortVideoBean
 * event on EventBus reloads the list from page 1.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.netpresenter.fragment.BaseNetPresenterFragment;
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.ShortVideoMyAdapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.FavoriteShortVideoBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.service.VideoListService;

import java.util.ArrayList;
import java.util.List;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我收藏的
 */
public class ShortVideoMyCollectFragment extends BaseNetPresenterFragment {

    @BindView(R.id.video_my_collect_rv)
    RecyclerView mMyCollectRv;
    @BindView(R.id.video_my_collect_no_data_rl)
    RelativeLayout mMyCollectNodataRl;
    @BindView(R.id.video_my_collect_Srl)
    SmartRefreshLayout mMyCollectSrl;
    @NetService
    VideoListService mVideoListService;

    private ShortVideoMyAdapter adapter;
    int currentPage = 1;
    private List<VideoListBean.PageBean.ContentBean> dataList = new ArrayList<>();

    /**
     * Lets setUserVisibleHint trigger the first load only once, however often the fragment becomes
     * visible again.
     */
    private boolean isFirstLoad = true;//是第一次加载
    private boolean isLastPage;


    /**
     * Starts over from page 1 with an empty list and a cleared no-more-data state; the adapter is
     * notified here, so initView must already have created it.
     */
    private void resetAndLoad() {
        currentPage = 1;
        isLastPage = false;
        dataList.clear();
        adapter.notifyDataSetChanged();
        mMyCollectSrl.resetNoMoreData();
        mVideoListService.getVideoListResult(currentPage, 20, SugarConst.getShedId(), SugarConst.getMemberId(),1);//获取数据
    }

    private void initView() {

        // With refresh disabled, onRefresh below is left empty and only load-more does any work in
        // this listener.
        mMyCollectSrl.setEnableRefresh(false);
        mMyCollectSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if(!isLastPage){
                    currentPage++;
                    // Same request as in resetAndLoad apart from the page number.
                    mVideoListService.getVideoListResult(currentPage, 20, SugarConst.getShedId(), SugarConst.getMemberId(),1);//获取数据
                }else{
                    mMyCollectSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter = new ShortVideoMyAdapter(getContext(), dataList);
        mMyCollectRv.setAdapter(adapter);

    }

    /**
     * Any FavoriteShortVideoBean posted on EventBus reloads the list from page 1 on the main
     * thread; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//MAIN表示消息的执行会放在主线程中
    public void PayStateBean(FavoriteShortVideoBean mfavoriteShortVideoBean) {
        resetAndLoad();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // Registration happens each time getLayoutId is called, and onDestroy holds the matching
        // unregister.
        EventBusUtil.register(this);//注册
        return R.layout.fragment_short_video_my_collect;
    }


    @Override
    protected void initData() {

        initView();
        Log.e("asd MyCollect = ", mVideoListService.getClass().getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load waits until the fragment is shown to the user; later visibility changes
        // do not reload.
        if (isVisibleToUser && isFirstLoad) {
            isFirstLoad = false;
            resetAndLoad();
        }
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onRequestSuccess(String tag, Object result) {
        // An empty result keeps the list visible and the no-data view hidden, leaving any loaded
        // items as they are.
        if (ObjectUtils.isEmpty(result)) {
            mMyCollectNodataRl.setVisibility(View.GONE);
            mMyCollectRv.setVisibility(View.VISIBLE);
        }else {
            VideoListBean videoListBean = (VideoListBean) result;
            if (ObjectUtils.isNotEmpty(videoListBean.getPage())) {
                // Example: totalPages "2" with currentPage 2 marks the last page, so later
                // load-more calls only finish with no more data; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                if(Integer.parseInt(videoListBean.getPage().getTotalPages()) == currentPage){
                    isLastPage = true;
                }
                dataList.addAll(videoListBean.getPage().getContent());
                if (dataList.size() > 0) {
                    mMyCollectNodataRl.setVisibility(View.GONE);
                    mMyCollectRv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    mMyCollectNodataRl.setVisibility(View.VISIBLE);
                    mMyCollectRv.setVisibility(View.GONE);
                }
            }
        }

    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onRequestFail(String tag, String... fail) {
        // Steps back to the page before the failed load-more, so the next attempt requests the
        // same page again; page 1 stays at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        mMyCollectNodataRl.setVisibility(View.GONE);
        mMyCollectRv.setVisibility(View.VISIBLE);
    }

    @NetCallBack(type = CallBackType.FINISH)
    public void onRequestFinish(String tag){
        // Both indicators are stopped whatever started the request.
        mMyCollectSrl.finishRefresh();
        mMyCollectSrl.finishLoadMore();
    }
}
