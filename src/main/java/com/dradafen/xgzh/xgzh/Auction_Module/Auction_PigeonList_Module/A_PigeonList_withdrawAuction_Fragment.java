/*
 * Shows one paged list of pigeons for the stored status and optional search filters, requesting 20
 * rows per page through A_PigeonList_All_Presenter. search and the refresh gesture start again
 * from page 1, and load-more asks for the next page; all of them build the same request. The
 * presenter answers through showPigeonList. That method merges each page into pigeonList, records
 * whether it was the last page, switches between the list, no-data and no-network views, and
 * pushes the withdrawal count to the parent. The fragment must be a child of
 * Auction_PigeonList_Fragment, because getParentFragment() is cast to that type on every request
 * and response.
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
 * The lint suppression covers the constructor that takes status; the class declares no no-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class A_PigeonList_withdrawAuction_Fragment extends Fragment implements A_PigeonList_All_Contract.View{
    /**
     * Set in onCreateView and released in onDestroyView, once for each created view.
     */
    Unbinder unbinder;
    @BindView(R.id.A_PigeonList_withdrawAuction_lv)
    ListView APigeonListWithdrawAuctionLv;
    @BindView(R.id.A_PigeonList_withdrawAuction_SmartRefresh)
    SmartRefreshLayout APigeonListWithdrawAuctionSmartRefresh;
    @BindView(R.id.A_PigeonList_withdrawAuction_noData_tv)
    TextView APigeonListWithdrawAuctionNoDataTv;
    @BindView(R.id.A_PigeonList_withdrawAuction_noNetWork_tv)
    TextView APigeonListWithdrawAuctionNoNetWorkTv;
    /**
     * The 1-based page to request. search and refresh reset it to 1 and load-more raises it by
     * one; it steps back when the device is offline or the server answers with a non-"0" code.
     */
    private int pageNum = 1;
    /**
     * Sent with every request; search replaces it.
     */
    private String status;
    /**
     * Copied from each successful response's page; while it is true, load-more stops without
     * sending a request.
     */
    private boolean isLastPage;
    /**
     * Created on the first non-empty response. The adapter is built over it once per list view, and later pages
     * are appended here before notifyDataSetChanged.
     */
    private List<A_PigeonList_All_Result.PageBean.ContentBean> pigeonList;
    /**
     * Null means no filters, so requests use ranking 0 to 999999, online 0, empty foot ring
     * number, and pay and bill flags 0.
     */
    private Auction_searchPigeon_Result searchParams;
    private A_PigeonList_public_Adapter adapter;

    public A_PigeonList_withdrawAuction_Fragment(String status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // search runs before the view is returned, using the stored status and searchParams. On a
        // recreated view this repeats the last search, because searchParams is kept in the field.
        View view = inflater.inflate(R.layout.fragment_a__pigeon_list_withdraw_auction, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRefresh();
        search(status,searchParams);
        return view;
    }

    /**
     * Both gestures end in loadList, which reads the current pageNum and status.
     */
    private void initRefresh() {
        APigeonListWithdrawAuctionSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page, calls finishLoadMoreWithNoMoreData() and returns, so pageNum
                // never advances past it.
                if (isLastPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The increment comes before the request, and loadList or showPigeonList undo it
                // on failure; for example 3 becomes 4, the device is offline, and it goes back to
                // 3, so the next pull retries page 4.
                pageNum += 1;
                loadList(status);
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing isLastPage and the layout's no-more-data state lets load-more work
                // again after an earlier last page.
                pageNum = 1;
                isLastPage = false;
                refreshLayout.resetNoMoreData();
                loadList(status);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The cancel label is set to "0" before each request and is restored only when a non-empty
     * page comes back.
     */
    private void loadList(String status) {
        ((Auction_PigeonList_Fragment) getParentFragment()).setCancelCount("0");
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (searchParams != null) {
                // An empty bound falls back to 0 or 999999. Non-empty text goes through
                // Integer.parseInt, so it must be a decimal integer; for example start "" and end
                // "50" request rankings 0 to 50.
                int startRanking, endRanking;
                if (!TextUtils.isEmpty(searchParams.getStartRanking())) {
                    startRanking = Integer.parseInt(searchParams.getStartRanking());
                } else {
                    startRanking = 0;
                }
                if (!TextUtils.isEmpty(searchParams.getEndRanking())) {
                    endRanking = Integer.parseInt(searchParams.getEndRanking());
                } else {
                    endRanking = 999999;
                }
                // Arguments in order: token, page, page size 20, status, 4, ranking range, online
                // flag, foot ring number, pay flag, bill flag.
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20,
                        status, 4, startRanking, endRanking, searchParams.getIsOnline(), searchParams.getFootRingNum(),
                        searchParams.getAuction_people_isPay(), searchParams.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20,
                        status, 4, 0, 999999, 0, "", 0, 0);
            }
        } else {
            // The offline branch never goes below page 1.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showStringRes(R.string.networkAnomaly);
            // Only the no-network text stays visible; a later successful response switches the
            // views back.
            APigeonListWithdrawAuctionLv.setVisibility(View.GONE);
            APigeonListWithdrawAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListWithdrawAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        // Both finishes end after 2000 ms whether or not the response has arrived, so the spinner
        // also stops when the request fails. The false argument to finishLoadMore keeps the
        // no-more-data state off.
        APigeonListWithdrawAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListWithdrawAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }
    /**
     * Public entry used by the parent to apply a new status and filters. It stores both before
     * requesting page 1, so later load-more and refresh calls reuse them. It does not clear
     * pigeonList; the old rows are dropped when the response's page reports isFirst.
     */
    public void search(String status, Auction_searchPigeon_Result searchParams) {
        pageNum = 1;
        this.status = status;
        this.searchParams = searchParams;
        ((Auction_PigeonList_Fragment) getParentFragment()).setCancelCount("0");
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (searchParams != null) {
                int startRanking, endRanking;
                if (!TextUtils.isEmpty(searchParams.getStartRanking())) {
                    startRanking = Integer.parseInt(searchParams.getStartRanking());
                } else {
                    startRanking = 0;
                }
                if (!TextUtils.isEmpty(searchParams.getEndRanking())) {
                    endRanking = Integer.parseInt(searchParams.getEndRanking());
                } else {
                    endRanking = 999999;
                }
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20
                        , this.status, 4
                        , startRanking, endRanking
                        , searchParams.getIsOnline(), searchParams.getFootRingNum()
                        , searchParams.getAuction_people_isPay(), searchParams.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20
                        , this.status, 4
                        , 0, 999999
                        , 0, ""
                        , 0, 0);
            }
        } else {
            // pageNum is already 1 here, so there is no page to roll back.
            ToastUtils.showStringRes(R.string.networkAnomaly);
            APigeonListWithdrawAuctionLv.setVisibility(View.GONE);
            APigeonListWithdrawAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListWithdrawAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        APigeonListWithdrawAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListWithdrawAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }

    @Override
    public void showPigeonList(A_PigeonList_All_Result bean) {
        // Code "0" is the success case; any other code goes to the else branch.
        if ("0".equals(bean.getCode())) {
            // A first page replaces the accumulated rows instead of appending to them, which is
            // how search and refresh show fresh results in the existing list.
            if (bean.getPage().isFirst()) {
                if (pigeonList != null) {
                    pigeonList.clear();
                }
            }
            if (bean.getPage().isLast()) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
            // Only a non-empty page updates the withdrawal count. An empty page hides the list
            // only when pigeonList holds no rows from earlier pages.
            if (bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0) {
                ((Auction_PigeonList_Fragment) getParentFragment()).setCancelCount(bean.getDataVolume().getWithdrawalCount());
                // A non-empty page always makes the list visible and hides both placeholder texts.
                APigeonListWithdrawAuctionLv.setVisibility(View.VISIBLE);
                APigeonListWithdrawAuctionNoDataTv.setVisibility(View.GONE);
                APigeonListWithdrawAuctionNoNetWorkTv.setVisibility(View.GONE);
                // Created lazily, on the first non-empty page.
                if (pigeonList == null) {
                    pigeonList = new ArrayList<>();
                }
                pigeonList.addAll(bean.getPage().getContent());
                // The adapter is created on the first non-empty page for each list view. After that
                // only a change notification is needed.
                if (adapter != null && APigeonListWithdrawAuctionLv.getAdapter() == adapter) {
                    adapter.notifyDataSetChanged();
                } else {
                    initAdapter();
                }
            } else if (pigeonList == null || pigeonList.isEmpty()) {
                APigeonListWithdrawAuctionLv.setVisibility(View.GONE);
                APigeonListWithdrawAuctionNoDataTv.setVisibility(View.VISIBLE);
                APigeonListWithdrawAuctionNoNetWorkTv.setVisibility(View.GONE);
            }
            // On success the spinners stop at once instead of waiting for the 2000 ms finish
            // scheduled in loadList or search.
            APigeonListWithdrawAuctionSmartRefresh.finishRefresh();
            APigeonListWithdrawAuctionSmartRefresh.finishLoadMore();
        } else {
            // An error code undoes load-more's increment and shows the server's msg. The views
            // stay as they were, and the spinners stop through the delayed finishes.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showText(bean.getMsg());
        }
    }

    /**
     * The adapter wraps pigeonList itself, so later addAll calls followed by notifyDataSetChanged
     * show the new rows without building a new adapter.
     */
    private void initAdapter() {
        adapter = new A_PigeonList_public_Adapter(getActivity(), pigeonList);
        APigeonListWithdrawAuctionLv.setAdapter(adapter);
    }
}
