/*
 * Shows a pull-to-refresh ListView of pigeons, loaded from A_PigeonList_All_Presenter in pages of
 * 20 with status argument 3, using the keyword and filter held in searchKeyword and
 * searchCondition. onCreateView binds the views, installs the refresh and load-more listener, and
 * calls updateAndLoad. Later pulls go through loadData, and the presenter answers in
 * showPigeonList, which clears contentList on a first page, appends later pages and feeds the same
 * list to one adapter. pageNo, lastPage, contentList and adapter are shared by these calls, and
 * the parent Auction_PigeonList_Fragment receives the total through setFlowCount.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.adapter.A_PigeonList_public_Adapter;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.bean.A_PigeonList_All_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.contract.A_PigeonList_All_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.presenter.A_PigeonList_All_Presenter;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchPigeon_Result;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import java.util.ArrayList;
import java.util.List;

//-------------------流拍------------------
@SuppressLint("ValidFragment")
public class A_PigeonList_flowAuction_Fragment extends Fragment implements A_PigeonList_All_Contract.View {


    /**
     * Page to request next; it starts at 1, load-more raises it, and it is lowered again when a
     * request fails or the device is offline.
     */
    private int pageNo = 1;
    /**
     * Rows from every loaded page, in order; the adapter is built on this same list, so adding to
     * it and calling notifyDataSetChanged updates the view.
     */
    private List<A_PigeonList_All_Result.PageBean.ContentBean> contentList;
    private A_PigeonList_public_Adapter adapter;
    /**
     * Set from isLast of the latest successful page; while it is true, load-more ends without
     * sending a request.
     */
    private boolean lastPage;


    @BindView(R.id.A_PigeonList_flowAuction_lv)
    ListView APigeonListFlowAuctionLv;
    @BindView(R.id.A_PigeonList_flowAuction_noData_tv)
    TextView APigeonListFlowAuctionNoDataTv;
    @BindView(R.id.A_PigeonList_flowAuction_noNetWork_tv)
    TextView APigeonListFlowAuctionNoNetWorkTv;
    @BindView(R.id.A_PigeonList_flowAuction_SmartRefresh)
    SmartRefreshLayout APigeonListFlowAuctionSmartRefresh;
    /**
     * Last keyword and filter given through the constructor or updateAndLoad; loadData reuses them
     * for refresh and paging.
     */
    private String searchKeyword;
    private Auction_searchPigeon_Result searchCondition;
    Unbinder unbinder;


    /**
     * The keyword is used only for the first updateAndLoad run from onCreateView; searchCondition
     * stays null until updateAndLoad sets it, so that first request uses the default filter.
     */
    public A_PigeonList_flowAuction_Fragment(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_a__pigeon_list_flow_auction, container, false);

        unbinder = ButterKnife.bind(this, root);
        setupRefresh();
        // The adapter is kept through onDestroyView, so a recreated view is attached at once to
        // the rows already loaded.
        if (adapter != null) {
            APigeonListFlowAuctionLv.setAdapter(adapter);
        }

        updateAndLoad(searchKeyword, searchCondition);

        return root;
    }


    //下拉刷新
    private void setupRefresh() {
        APigeonListFlowAuctionSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the last page has arrived, the layout is told there is no more data and
                // pageNo is not raised.
                if (lastPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNo++;
                    loadData(searchKeyword);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 and clears the no-more-data mark so load-more
                // works again; the first page in the response then clears contentList.
                pageNo = 1;
                lastPage = false;
                refreshLayout.resetNoMoreData();
                loadData(searchKeyword);
            }
        });
    }

    private void setupAdapter() {
        adapter = new A_PigeonList_public_Adapter(getActivity(), contentList);
        APigeonListFlowAuctionLv.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests the current pageNo with the stored filter; unlike updateAndLoad, it neither resets
     * pageNo nor replaces the filter. The parent must be an Auction_PigeonList_Fragment, or the
     * cast throws.
     */
    private void loadData(String searchKeyword) {
        ((Auction_PigeonList_Fragment) getParentFragment()).setFlowCount("0");


        if (NetworkUtils.isConnected(getActivity())) {

            int rankingStar;
            int rankingEnd;

            // A blank start ranking becomes 0 and a blank end ranking 999999, while a non-numeric
            // bound makes Integer.parseInt throw NumberFormatException. Example: start "5" and end
            // "" request rankings 5 to 999999.
            if (searchCondition != null) {
                if (!TextUtils.isEmpty(searchCondition.getStartRanking())) {
                    rankingStar = Integer.parseInt(searchCondition.getStartRanking());
                } else {
                    rankingStar = 0;
                }
                if (!TextUtils.isEmpty(searchCondition.getEndRanking())) {
                    rankingEnd = Integer.parseInt(searchCondition.getEndRanking());
                } else {
                    rankingEnd = 999999;
                }

                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 3, rankingStar, rankingEnd, searchCondition.getIsOnline(), searchCondition.getFootRingNum(), searchCondition.getAuction_people_isPay(), searchCondition.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 3, 0, 999999, 0, "", 0, 0);
            }

        } else {
            // Undoes the increment from onLoadMore: if pageNo went from 2 to 3 while offline, it
            // returns to 2, so the next load-more asks for page 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showResource(R.string.networkAnomaly);
            APigeonListFlowAuctionLv.setVisibility(View.GONE);
            APigeonListFlowAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListFlowAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        // Stops the refresh and load-more animations after a 2000 ms delay; showPigeonList stops
        // them at once if a successful answer arrives first.
        APigeonListFlowAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListFlowAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }


    /**
     * Entry point for a new search: stores the keyword and filter, resets to page 1 and sends the
     * same request that loadData builds. onCreateView calls it, so it needs the bound views and
     * the parent fragment.
     */
    public void updateAndLoad(String keyword, Auction_searchPigeon_Result searchCondition) {
        pageNo = 1;
        this.searchKeyword = keyword;
        this.searchCondition = searchCondition;

        ((Auction_PigeonList_Fragment) getParentFragment()).setFlowCount("0");


        if (NetworkUtils.isConnected(getActivity())) {

            int rankingStar;
            int rankingEnd;

            if (searchCondition != null) {
                if (!TextUtils.isEmpty(searchCondition.getStartRanking())) {
                    rankingStar = Integer.parseInt(searchCondition.getStartRanking());
                } else {
                    rankingStar = 0;
                }
                if (!TextUtils.isEmpty(searchCondition.getEndRanking())) {
                    rankingEnd = Integer.parseInt(searchCondition.getEndRanking());
                } else {
                    rankingEnd = 999999;
                }

                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 3, rankingStar, rankingEnd, searchCondition.getIsOnline(), searchCondition.getFootRingNum(), searchCondition.getAuction_people_isPay(), searchCondition.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 3, 0, 999999, 0, "", 0, 0);
            }

        } else {
            ToastUtils.showResource(R.string.networkAnomaly);
            APigeonListFlowAuctionLv.setVisibility(View.GONE);
            APigeonListFlowAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListFlowAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        APigeonListFlowAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListFlowAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }

    @Override
    public void showPigeonList(A_PigeonList_All_Result result) {
        // Only code "0" counts as success; any other code keeps the list unchanged and shows the
        // message from the response.
        if ("0".equals(result.getCode())) {

            // A first page replaces the rows, so a refresh or a new search does not append to the
            // old list.
            if (result.getPage().isFirst()) {
                if (contentList != null) {
                    contentList.clear();
                }
            }

            if (result.getPage().isLast()) {
                lastPage = true;
            } else {
                lastPage = false;
            }
            // Only a non-empty page updates the count in the parent and shows the list. An empty
            // page shows the no-data text only when no rows are held, so an empty later page keeps
            // the earlier rows visible.
            if (result.getPage().getContent() != null && result.getPage().getContent().size() > 0) {
                ((Auction_PigeonList_Fragment) getParentFragment()).setFlowCount(result.getDataVolume().getFlowPattingCount());
                APigeonListFlowAuctionLv.setVisibility(View.VISIBLE);
                APigeonListFlowAuctionNoDataTv.setVisibility(View.GONE);
                APigeonListFlowAuctionNoNetWorkTv.setVisibility(View.GONE);

                if (contentList == null) {
                    contentList = new ArrayList<>();
                }
                contentList.addAll(result.getPage().getContent());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    setupAdapter();
                }
            } else if (contentList == null || contentList.isEmpty()) {
                APigeonListFlowAuctionLv.setVisibility(View.GONE);
                APigeonListFlowAuctionNoDataTv.setVisibility(View.VISIBLE);
                APigeonListFlowAuctionNoNetWorkTv.setVisibility(View.GONE);
            }

            APigeonListFlowAuctionSmartRefresh.finishRefresh();
            APigeonListFlowAuctionSmartRefresh.finishLoadMore();

        } else {
            // Steps pageNo back so the failed page is requested again on the next load-more.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showText(result.getMsg());
        }
    }
}
