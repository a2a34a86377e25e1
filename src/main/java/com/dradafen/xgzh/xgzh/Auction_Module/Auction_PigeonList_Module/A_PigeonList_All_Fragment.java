/*
 * Shows one category's pigeon list as a paged, pull-to-refresh ListView and reports the total
 * count to the enclosing Auction_PigeonList_Fragment. onCreateView binds the views, installs the
 * refresh listener and calls updateSearch, which resets to page 1 and asks a new
 * A_PigeonList_All_Presenter for 20 rows. Pull-to-refresh and load-more go through loadData with
 * the current pageNum. The presenter answers through showPigeonList, which clears the rows when
 * the reply is a first page, appends new rows and records whether the last page was reached.
 * pageNum, lastPage, category, searchParams and contentList are shared by these steps and outlive
 * the view.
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
 * Lint's fragment check is suppressed because the only constructor takes the category, while the
 * framework's own re-creation of fragments calls a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class A_PigeonList_All_Fragment extends Fragment implements A_PigeonList_All_Contract.View {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * four view fields below to null.
     */
    Unbinder unbinder;
    @BindView(R.id.A_PigeonList_All_SmartRefresh)
    SmartRefreshLayout APigeonListAllSmartRefresh;
    @BindView(R.id.A_PigeonList_All_lv)
    ListView APigeonListAllLv;
    @BindView(R.id.A_PigeonList_All_noNetWork_tv)
    TextView APigeonListAllNoNetWorkTv;
    @BindView(R.id.A_PigeonList_All_noData_tv)
    TextView APigeonListAllNoDataTv;
    /**
     * 1-based page to request next; onLoadMore raises it before the request, and the offline and
     * failed-reply paths step it back, never below 1.
     */
    private int pageNum = 1;
    private String category;
    /**
     * Copied from the reply's isLast flag; while true, load-more shows the no-more-data footer
     * instead of sending a request.
     */
    private boolean lastPage;
    /**
     * Rows shown so far, kept across view re-creation; created on the first non-empty reply and
     * cleared only when a reply is marked as the first page.
     */
    private List<A_PigeonList_All_Result.PageBean.ContentBean> contentList;
    private A_PigeonList_public_Adapter adapter;
    /**
     * Filter from the search form, or null for none; with null the request sends the defaults 0 to
     * 999999, online flag 0, an empty foot ring and 0 for both payment flags.
     */
    private Auction_searchPigeon_Result searchParams;


    public A_PigeonList_All_Fragment(String category) {
        this.category = category;
    }


    private void setupRefreshListener() {
        APigeonListAllSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (lastPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Advance before loading so loadData asks for the next page; with pages 1 and
                    // 2 shown, pageNum becomes 3.
                    pageNum++;
                    loadData(category);
                }
            }

            // refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                lastPage =false;
                // Clearing the footer's no-more-data state lets load-more run again after an
                // earlier reply reached the last page.
                refreshLayout.resetNoMoreData();
                loadData(category);
            }
        });
    }

    private void setupAdapter() {
        // Reached only while adapter is null, on the first non-empty reply and after
        // onDestroyView, so the current ListView gets an adapter over contentList.
        adapter = new A_PigeonList_public_Adapter(getActivity(), contentList);
        APigeonListAllLv.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a__pigeon_list__all, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRefreshListener();
        // Requests page 1 with the current category and filter; when the view is re-created, that
        // first-page reply clears the kept rows before appending.
        updateSearch(category, searchParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter makes the next non-empty reply build one for the new ListView
        // instead of notifying one tied to the destroyed view.
        adapter = null;
    }

    /**
     * Requests the page in pageNum with the stored filter; the parameter shadows the field, and
     * both callers pass the field.
     */
    private void loadData(String category) {
        ((Auction_PigeonList_Fragment) getParentFragment()).setAllCount("0");
        // The parent's count is zeroed before each request and set again only by a non-empty
        // reply; the cast above needs the parent to be an Auction_PigeonList_Fragment.
        if (NetworkUtils.isConnected(getActivity())) {
            if (searchParams != null) {
                int startRanking = 0;
                if (!TextUtils.isEmpty(searchParams.getStartRanking())) {
                    // Integer.parseInt throws NumberFormatException for text that is not a whole
                    // number within int range, and nothing here catches it.
                    startRanking = Integer.parseInt(searchParams.getStartRanking());
                }
                int endRanking = 999999;
                if (!TextUtils.isEmpty(searchParams.getEndRanking())) {
                    endRanking = Integer.parseInt(searchParams.getEndRanking());
                }
                // Page size is fixed at 20 and a new presenter is built per request; the fifth
                // argument is 0 here where the completed-auction fragment passes 2, and a blank
                // foot ring number is sent as the empty string.
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, category, 0, startRanking, endRanking, searchParams.getIsOnline(),
                        TextUtils.isEmpty(searchParams.getFootRingNum()) ? "" : searchParams.getFootRingNum(), searchParams.getAuction_people_isPay(), searchParams.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, category, 0, 0, 999999, 0, "", 0, 0);
            }
        } else {
            // Undoes the increment from onLoadMore so the next attempt asks for the same page;
            // page 1 has nothing to undo.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showShortRes(R.string.networkAnomaly);
            APigeonListAllLv.setVisibility(View.GONE);
            APigeonListAllNoDataTv.setVisibility(View.GONE);
            APigeonListAllNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        // These run right after sending, whatever the reply: SmartRefreshLayout closes header and
        // footer after 2000 ms as successful, without setting no-more-data.
        APigeonListAllSmartRefresh.finishRefresh(2000, true);
        APigeonListAllSmartRefresh.finishLoadMore(2000, true, false);

    }

    /**
     * Replaces category and filter and loads page 1; it repeats loadData's steps, but because the
     * page is already 1 the offline branch has nothing to step back.
     */
    public void updateSearch(String category, Auction_searchPigeon_Result result) {
        pageNum = 1;
        this.category = category;
        this.searchParams = result;
        ((Auction_PigeonList_Fragment) getParentFragment()).setAllCount("0");
        if (NetworkUtils.isConnected(getActivity())) {
            if (searchParams != null) {
                int startRanking = 0;
                if (!TextUtils.isEmpty(searchParams.getStartRanking())) {
                    startRanking = Integer.parseInt(searchParams.getStartRanking());
                }
                int endRanking = 999999;
                if (!TextUtils.isEmpty(searchParams.getEndRanking())) {
                    endRanking = Integer.parseInt(searchParams.getEndRanking());
                }
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, this.category, 0, startRanking, endRanking, searchParams.getIsOnline(),
                        TextUtils.isEmpty(searchParams.getFootRingNum())?"":searchParams.getFootRingNum(), searchParams.getAuction_people_isPay(), searchParams.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNum, 20, this.category, 0, 0, 999999, 0, "", 0, 0);
            }
        } else {
            ToastUtils.showShortRes(R.string.networkAnomaly);
            APigeonListAllLv.setVisibility(View.GONE);
            APigeonListAllNoDataTv.setVisibility(View.GONE);
            APigeonListAllNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        APigeonListAllSmartRefresh.finishRefresh(2000, true);
        APigeonListAllSmartRefresh.finishLoadMore(2000, true, false);
    }


    /**
     * Presenter callback for requests from loadData and updateSearch; the requested page is not
     * passed back, so the reply's own first and last flags steer the list.
     */
    @Override
    public void showPigeonList(A_PigeonList_All_Result result) {
        // Any code other than "0" shows the server message and steps the page back, and the rows,
        // count and lastPage stay as they were.
        if ("0".equals(result.getCode())) {
            // A first-page reply replaces the rows and later pages append; with 40 rows from two
            // pages, a refresh reply marked first with 20 rows leaves exactly those 20.
            if(result.getPage().isFirst()&&contentList!=null) {
                contentList.clear();
            }
            if (result.getPage().isLast()) {
                lastPage = true;
            } else {
                lastPage = false;
            }
            // Only a non-empty page updates the parent's total, taken from getWholeCount, and
            // makes the list visible.
            if (result.getPage().getContent() != null && result.getPage().getContent().size() > 0) {
                ((Auction_PigeonList_Fragment) getParentFragment()).setAllCount(result.getDataVolume().getWholeCount());
                APigeonListAllLv.setVisibility(View.VISIBLE);
                APigeonListAllNoDataTv.setVisibility(View.GONE);
                APigeonListAllNoNetWorkTv.setVisibility(View.GONE);
                if (contentList == null) {
                    contentList = new ArrayList<>();
                }
                contentList.addAll(result.getPage().getContent());
                // adapter is null on the first non-empty reply and after onDestroyView; otherwise
                // the existing adapter is told the data changed.
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }else {
                    setupAdapter();
                }
            } else if (contentList == null || contentList.isEmpty()) {
                APigeonListAllLv.setVisibility(View.GONE);
                APigeonListAllNoDataTv.setVisibility(View.VISIBLE);
                APigeonListAllNoNetWorkTv.setVisibility(View.GONE);
            }
            // Closes header and footer at once, ahead of the delayed close scheduled when the
            // request was sent.
            APigeonListAllSmartRefresh.finishRefresh();
            APigeonListAllSmartRefresh.finishLoadMore();
        } else {
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showShort(result.getMsg());
        }


    }
}
