/*
 * Shows one category's completed-auction list as a paged, pull-to-refresh ListView and reports its
 * count to the enclosing Auction_PigeonList_Fragment. onCreateView binds views, sets the refresh
 * listener and calls updateSearch for page 1; refresh and load-more go through loadData, and
 * A_PigeonList_All_Presenter answers through showPigeonList. Requests pass 2 as the fifth argument
 * and the foot ring number as searchParams returns it, and the count comes from getChengPatCount
 * and goes to setCompleteCount. pageNum, lastPage and contentList carry the paging state between
 * these calls.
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

/**
 * The lint check is suppressed because the sole constructor takes the category; the framework's
 * own re-creation of fragments calls a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class A_PigeonList_completeAuction_Fragment extends Fragment implements A_PigeonList_All_Contract.View {


    /**
     * Binding from onCreateView; onDestroyView unbinds it, which sets the four view fields to
     * null, so they are usable only while the view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.A_PigeonList_completeAuction_SmartRefresh)
    SmartRefreshLayout APigeonListCompleteAuctionSmartRefresh;
    @BindView(R.id.A_PigeonList_completeAuction_lv)
    ListView APigeonListCompleteAuctionLv;
    @BindView(R.id.A_PigeonList_completeAuction_noNetWork_tv)
    TextView APigeonListCompleteAuctionNoNetWorkTv;
    @BindView(R.id.A_PigeonList_completeAuction_noData_tv)
    TextView APigeonListCompleteAuctionNoDataTv;
    /**
     * Page to request, starting at 1; raised by load-more, reset by refresh and updateSearch,
     * lowered again when a load fails.
     */
    private int pageNum = 1;
    private String category;
    /**
     * Mirrors the isLast flag of the latest successful reply and gates load-more.
     */
    private boolean lastPage;
    /**
     * Rows gathered across pages; it outlives onDestroyView, so a re-created view shows them again
     * once a reply builds a new adapter.
     */
    private List<A_PigeonList_All_Result.PageBean.ContentBean> contentList;
    private A_PigeonList_public_Adapter adapter;
    /**
     * Current search filter; null means the fixed defaults sent in the else branches below.
     */
    private Auction_searchPigeon_Result searchParams;


    public A_PigeonList_completeAuction_Fragment(String category) {
        this.category = category;
    }


    private void setupRefreshListener() {
        APigeonListCompleteAuctionSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With the last page reached, no request is sent and the footer shows no more
                // data.
                if (lastPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    loadData(category);
                }
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                lastPage = false;
                // Resetting lastPage and the footer's no-more-data state is what re-enables
                // load-more after the list was fully loaded.
                refreshLayout.resetNoMoreData();
                loadData(category);
            }
        });
    }

    private void setupAdapter() {
        // Reached only while adapter is null, so each ListView instance gets one adapter over
        // contentList.
        adapter = new A_PigeonList_public_Adapter(getActivity(), contentList);
        APigeonListCompleteAuctionLv.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a__pigeon_list_complete_auction, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRefreshListener();
        // Loads page 1 for the view just created, with the category from the constructor and any
        // filter already stored.
        updateSearch(category, searchParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Forgetting the adapter makes showPigeonList attach a new one to the next ListView.
        adapter = null;
    }

    /**
     * Sends the request for pageNum; the parent's count is set to "0" first and restored only by a
     * non-empty reply, and the cast needs the parent to be an Auction_PigeonList_Fragment.
     */
    private void loadData(String category) {
        ((Auction_PigeonList_Fragment) getParentFragment()).setCompleteCount("0");
        if (NetworkUtils.isConnected(getActivity())) {
            if (searchParams != null) {
               int startRanking = 0;
                // A blank bound falls back to 0 or 999999. The form takes digits only, nine at most.
                if (!TextUtils.isEmpty(searchParams.getStartRanking())) {
                    // parseInt accepts an optional sign and decimal digits; anything else, or a
                    // number beyond int range, throws NumberFormatException, uncaught here.
                    startRanking = Integer.parseInt(searchParams.getStartRanking());
                }
                int  endRanking = 999999;
                if (!TextUtils.isEmpty(searchParams.getEndRanking())) {
                     endRanking = Integer.parseInt(searchParams.getEndRanking());
                }
                // The foot ring number goes out as returned, without the empty-string substitution
                // the all-pigeons fragment applies.
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, category,2,startRanking,endRanking,
                        searchParams.getIsOnline(), searchParams.getFootRingNum(), searchParams.getAuction_people_isPay(), searchParams.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, category, 2, 0,999999,0, "", 0, 0);
            }
        } else {
            ToastUtils.showShortRes(R.string.networkAnomaly);
            // Steps back the page onLoadMore added; pageNum 3 from load-more returns to 2 when
            // offline, and page 1 stays 1.
            if (pageNum > 1) {
                pageNum--;
            }
            APigeonListCompleteAuctionLv.setVisibility(View.GONE);
            APigeonListCompleteAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListCompleteAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        // Scheduled right after sending, independent of the reply: header and footer close after
        // 2000 ms as successful, without the no-more-data state.
        APigeonListCompleteAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListCompleteAuctionSmartRefresh.finishLoadMore(2000, true, false);

    }

    /**
     * Resets to page 1 and stores the new category and filter before requesting, so later refresh
     * and load-more reuse them; lastPage and contentList are left for the reply to update.
     */
    public void updateSearch(String category,Auction_searchPigeon_Result result){
        pageNum = 1;
        this.category = category;
        this.searchParams = result;
        ((Auction_PigeonList_Fragment) getParentFragment()).setCompleteCount("0");
        if (NetworkUtils.isConnected(getActivity())) {
            if (searchParams != null) {
                int startRanking = 0;
                if (!TextUtils.isEmpty(searchParams.getStartRanking())) {
                    startRanking = Integer.parseInt(searchParams.getStartRanking());
                }
                int     endRanking = 999999;
                if (!TextUtils.isEmpty(searchParams.getEndRanking())) {
                    endRanking = Integer.parseInt(searchParams.getEndRanking());
                }
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, category,2, startRanking, endRanking,
                        searchParams.getIsOnline(), searchParams.getFootRingNum(), searchParams.getAuction_people_isPay(), searchParams.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, category, 2,0,999999,0, "", 0, 0);
            }
        } else {
            // No page step back here, since pageNum was just set to 1.
            ToastUtils.showShortRes(R.string.networkAnomaly);
            APigeonListCompleteAuctionLv.setVisibility(View.GONE);
            APigeonListCompleteAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListCompleteAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        APigeonListCompleteAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListCompleteAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }


    /**
     * Handles each reply; only code "0" is applied, and the reply's page flags, not pageNum,
     * decide whether rows are replaced.
     */
    @Override
    public void showPigeonList(A_PigeonList_All_Result result) {
        // A failed reply shows its message and steps the page number back, and rows and counts
        // stay untouched.
        if ("0".equals(result.getCode())) {
            // With 40 rows held from two pages, a refresh reply marked first with 20 rows leaves
            // exactly those 20.
            if(result.getPage().isFirst()&&contentList!=null) {
                contentList.clear();
            }
            if (result.getPage().isLast()) {
                lastPage = true;
            } else {
                lastPage = false;
            }
            // A non-empty page takes the completed count from getChengPatCount, shows the list and
            // appends its rows.
            if (result.getPage().getContent() != null && result.getPage().getContent().size() > 0) {
                ((Auction_PigeonList_Fragment) getParentFragment()).setCompleteCount(result.getDataVolume().getChengPatCount());
                APigeonListCompleteAuctionLv.setVisibility(View.VISIBLE);
                APigeonListCompleteAuctionNoDataTv.setVisibility(View.GONE);
                APigeonListCompleteAuctionNoNetWorkTv.setVisibility(View.GONE);
                if (contentList == null) {
                    contentList = new ArrayList<>();
                }
                contentList.addAll(result.getPage().getContent());
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }else {
                    setupAdapter();
                }
            } else if (contentList == null || contentList.isEmpty()) {
                APigeonListCompleteAuctionLv.setVisibility(View.GONE);
                APigeonListCompleteAuctionNoDataTv.setVisibility(View.VISIBLE);
                APigeonListCompleteAuctionNoNetWorkTv.setVisibility(View.GONE);
            }
            // Closes header and footer at once, ahead of the delayed close scheduled at request
            // time.
            APigeonListCompleteAuctionSmartRefresh.finishRefresh();
            APigeonListCompleteAuctionSmartRefresh.finishLoadMore();
        } else {
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showShort(result.getMsg());
        }


    }
}
