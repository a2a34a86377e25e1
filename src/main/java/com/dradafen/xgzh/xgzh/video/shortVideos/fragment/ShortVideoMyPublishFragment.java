/*
 * Shows the user's published short videos in a list that loads 20 items per page through
 * MyVideoListService. initData builds the adapter and the load-more listener, then asks for page
 * 1. The service reports back through the NetCallBack methods: success appends rows and may set
 * isLastPage, failure rolls pageIndex back, and finish stops the load-more spinner. pageIndex,
 * isLastPage and videoList are shared by all of these steps. Any VideoListBean posted on EventBus
 * reloads the list from page 1.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.dradafen.xgzh.xgzh.video.shortVideos.adapter.ShortVideoAdapter;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoListBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.bean.VideoMyPublishBean;
import com.dradafen.xgzh.xgzh.video.shortVideos.service.MyVideoListService;

import java.util.ArrayList;
import java.util.List;

import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoMyPublishFragment extends BaseNetPresenterFragment {
    @NetService
    MyVideoListService mMyVideoListService;

    @BindView(R.id.video_my_publish_rv)
    RecyclerView mMyPublishRv;
    @BindView(R.id.video_my_publish_no_data_rl)
    RelativeLayout mMyPublishNodataRl;
    @BindView(R.id.video_my_publish_srl)
    SmartRefreshLayout mMyPublishSrl;

    private ShortVideoAdapter adapter;
    /**
     * The adapter is built on this list, and it is changed only in place (clear, addAll), each
     * time followed by notifyDataSetChanged.
     */
    private List<VideoMyPublishBean.PageBean.ContentBean> videoList = new ArrayList<>();

    /**
     * The page most recently requested: onLoadMore raises it before sending a request, and
     * onNetFail lowers it again.
     */
    int pageIndex = 1; //初始页码
    private boolean isLastPage = false;


    /**
     * Resets all paging state before asking again; resetNoMoreData turns load-more back on after
     * an earlier finishLoadMoreWithNoMoreData.
     */
    private void loadFirstPage() {
        pageIndex = 1;
        videoList.clear();
        // Notifying right after the clear empties the screen at once instead of showing old rows
        // while page 1 loads.
        adapter.notifyDataSetChanged();
        isLastPage = false;
        mMyPublishSrl.resetNoMoreData();
        mMyVideoListService.getMyVideoList(pageIndex, 20, SugarConst.getShedId(), 0);
    }


    private void setupRefreshAndList() {
        // Pull-to-refresh is switched off, which is why onRefresh is empty; only load-more pages
        // through the list.
        mMyPublishSrl.setEnableRefresh(false);
        mMyPublishSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages "3", the success for page 3 sets isLastPage. The next
                // pull then shows "no more data" instead of asking for page 4.
                if (!isLastPage) {
                    pageIndex = pageIndex + 1;
                    mMyVideoListService.getMyVideoList(pageIndex, 20, SugarConst.getShedId(), 0);
                } else {
                    mMyPublishSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // adapter is created here, so this must run before loadFirstPage, which calls
        // adapter.notifyDataSetChanged.
        adapter = new ShortVideoAdapter(getContext(), videoList);
        mMyPublishRv.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayStateBean(VideoListBean bean){
         loadFirstPage();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // Registers as soon as the layout is requested, so the subscriber is active for the
        // fragment's whole life up to onDestroy.
        EventBusUtil.register(this);
        return R.layout.fragment_short_video_my_publish;
    }

    @Override
    protected void initData() {
        setupRefreshAndList();
        loadFirstPage();
    }


    @NetCallBack(type = CallBackType.SUC)
    public void onNetSuccess(String tag, Object data) {
        // Empty data still shows the list and hides the no-data view.
        if (ObjectUtils.isEmpty(data)) {
            mMyPublishNodataRl.setVisibility(View.GONE);
            mMyPublishRv.setVisibility(View.VISIBLE);
            return;
        }

        VideoMyPublishBean bean = (VideoMyPublishBean) data;
        if (ObjectUtils.isNotEmpty(bean.getPage())) {
            // totalPages arrives as a String. Example: "1" with pageIndex 1 marks the last page. A
            // non-numeric value throws NumberFormatException.
            if (Integer.parseInt(bean.getPage().getTotalPages()) == pageIndex) {
                isLastPage = true;
            }
            videoList.addAll(bean.getPage().getContent());
            // The no-data view appears only when the whole accumulated list is still empty,
            // meaning page 1 returned nothing.
            if (videoList.size() > 0) {
                mMyPublishNodataRl.setVisibility(View.GONE);
                mMyPublishRv.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                mMyPublishNodataRl.setVisibility(View.VISIBLE);
                mMyPublishRv.setVisibility(View.GONE);
            }

        }

    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onNetFail(String tag, String... message) {
        // Example: the request for page 3 fails, so pageIndex goes back to 2 and the next pull
        // asks for page 3 again. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        mMyPublishNodataRl.setVisibility(View.GONE);
        mMyPublishRv.setVisibility(View.VISIBLE);

    }

    @NetCallBack(type = CallBackType.FINISH)
    public void onNetFinish(String tag) {
        // Stops the spinner that onLoadMore started, so the layout accepts the next pull.
        mMyPublishSrl.finishRefresh();
        mMyPublishSrl.finishLoadMore();
    }
}
