/*
 * Shows a paged, pull-to-refresh list of all short videos and opens the watch screen for a tapped
 * item. initData builds the adapter over videoList, sends the first request through resetAndLoad,
 * then attaches the refresh and load-more listener. Every request goes through
 * mAllVideoListService, and its result comes back on the annotated callbacks. Success appends a
 * page and chooses between the list and the no-data view. Failure rolls back the page counter.
 * Finish stops both indicators. currentPage, isLastPage and videoList are the paging state shared
 * by the listener and the callbacks.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.customer.netpresenter.fragment.BaseNetPresenterFragment;
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.AllVideosRvAdapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.AllVideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.service.AllVideoListService;
import com.dradafen.xgzh.xgzh.video.shortVideos.watch.ShortVideoWatchActivity;

import java.util.ArrayList;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

public class AllVideoFragment extends BaseNetPresenterFragment {

    @BindView(R.id.all_video_rv)
    RecyclerView AllVideoRv;
    @BindView(R.id.all_video_no_data_rl)
    RelativeLayout AllVideoNoDataRl;
    @BindView(R.id.all_video_srl)
    SmartRefreshLayout AllVideoSrl;

    @NetService
    AllVideoListService mAllVideoListService;

    private AllVideosRvAdapter adapter;
    /**
     * Number of the last page requested; starts at 1, is incremented before each load-more request
     * and is decremented again when that request fails.
     */
    private int currentPage = 1;
    private ArrayList<AllVideoListBean.PageBean.ContentBean> videoList = new ArrayList<>();

    /**
     * Set when a response reports a totalPages equal to currentPage; only resetAndLoad clears it.
     */
    private boolean isLastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psv__main_video;
    }

    /**
     * Clears the list and the no-more-data state before asking for page 1, so a refresh never
     * appends onto old items; the adapter must already exist because it is notified here.
     */
    private void resetAndLoad(){
        currentPage = 1;
        isLastPage = false;
        videoList.clear();
        adapter.notifyDataSetChanged();
        AllVideoSrl.resetNoMoreData();
        mAllVideoListService.getVideoListResult(currentPage, 20, "", "", 0);
    }

    private void initRecyclerView(){
        AllVideoRv.setItemAnimator(null);
        adapter = new AllVideosRvAdapter(getActivity(), videoList, new AllVideosRvAdapter.Video_RecyclerView_OnListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ShortVideoWatchActivity.class);
                intent.putExtra("videoId", videoList.get(position).getId());
                intent.putExtra("CoverUrl", videoList.get(position).getCoverUrl());
                startActivity(intent);
            }

        });
        AllVideoRv.setAdapter(adapter);
    }

    private void initRefresh(){
        AllVideoSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page has arrived, no further request is sent and only
                // finishLoadMoreWithNoMoreData() is called on the refresh layout.
                if(!isLastPage){
                    currentPage++;
                    mAllVideoListService.getVideoListResult(currentPage, 20, "", "", 0);
                }else{
                    AllVideoSrl.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetAndLoad();
            }
        });
    }

    @OnClick(R.id.all_video_return_iv)
    public void onViewClicked() {
        activity.finish();
    }

    @Override
    protected void initData() {
        // Order matters: initRecyclerView must create the adapter before resetAndLoad notifies it,
        // and the listener is attached after the first request has been sent.
        initRecyclerView();
        resetAndLoad();
        initRefresh();
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onRequestSuccess(String tag, Object result) {
        // An empty result still shows the list and hides the no-data view, leaving any items
        // already loaded in place.
        if (ObjectUtils.isEmpty(result)) {
            AllVideoNoDataRl.setVisibility(View.GONE);
            AllVideoRv.setVisibility(View.VISIBLE);
        } else {
            AllVideoListBean allVideoListBean = (AllVideoListBean) result;
            if (ObjectUtils.isNotEmpty(allVideoListBean.getPage())) {
                // Example: with totalPages "3", the response to page 3 sets isLastPage, so the
                // next load-more only reports no more data; a non-numeric totalPages makes
                // Integer.parseInt throw NumberFormatException.
                if(Integer.parseInt(allVideoListBean.getPage().getTotalPages()) == currentPage){
                    isLastPage = true;
                }
                videoList.addAll(allVideoListBean.getPage().getContent());
                // The no-data view appears only when the whole accumulated list is empty, not when
                // a single page comes back empty.
                if (videoList.size() > 0) {
                    AllVideoNoDataRl.setVisibility(View.GONE);
                    AllVideoRv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    AllVideoNoDataRl.setVisibility(View.VISIBLE);
                    AllVideoRv.setVisibility(View.GONE);
                }
            }
        }
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onRequestFail(String tag, String... fail) {
        // Undoes the increment from onLoadMore: a failed request for page 3 leaves currentPage at
        // 2, so the next load-more asks for page 3 again; page 1 is never decremented.
        if (currentPage > 1) {
            currentPage--;
        }
        AllVideoNoDataRl.setVisibility(View.GONE);
        AllVideoRv.setVisibility(View.VISIBLE);
    }

    @NetCallBack(type = CallBackType.FINISH)
    public void onRequestFinish(String tag){
        // finishRefresh() and finishLoadMore() are both called on every finish, whether a
        // refresh or a load-more started the request.
        AllVideoSrl.finishRefresh();
        AllVideoSrl.finishLoadMore();
    }
}
