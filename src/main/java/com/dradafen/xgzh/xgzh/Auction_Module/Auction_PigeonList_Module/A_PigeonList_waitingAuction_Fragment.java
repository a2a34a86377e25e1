/*
 * Shows a pull-to-refresh ListView of pigeons requested with status argument 1, 20 rows per page,
 * filtered by the keyword and search fields it stores. onCreateView binds the views, installs the
 * refresh and load-more listener and runs updateAndLoad. Later pulls use loadData, and
 * A_PigeonList_All_Presenter calls back into showPigeonList, which resets or appends to
 * contentList and reports the pending count to the parent through setWaitCount. pageNo, lastPage,
 * contentList and adapter are shared by these methods; onDestroyView drops the adapter, and the
 * next response that carries rows rebuilds it.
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

//--------------------待拍卖---------------------
@SuppressLint("ValidFragment")
public class A_PigeonList_waitingAuction_Fragment extends Fragment implements A_PigeonList_All_Contract.View {


    /**
     * Page to request next: updateAndLoad and refresh set it to 1, load-more raises it, and a
     * failure steps it back.
     */
    private int pageNo = 1;
    /**
     * Kept when the view is recreated, while the adapter built on it is not.
     */
    private List<A_PigeonList_All_Result.PageBean.ContentBean> contentList;

    private A_PigeonList_public_Adapter adapter;

    /**
     * True after a page whose isLast is set; load-more then ends without sending a request.
     */
    private boolean lastPage;
    Unbinder unbinder;


    @BindView(R.id.A_PigeonList_waitingAuction_lv)
    ListView APigeonListWaitingAuctionLv;
    @BindView(R.id.A_PigeonList_waitingAuction_noData_tv)
    TextView APigeonListWaitingAuctionNoDataTv;
    @BindView(R.id.A_PigeonList_waitingAuction_noNetWork_tv)
    TextView APigeonListWaitingAuctionNoNetWorkTv;
    @BindView(R.id.A_PigeonList_waitingAuction_SmartRefresh)
    SmartRefreshLayout APigeonListWaitingAuctionSmartRefresh;
    private String searchKeyword;
    /**
     * Filter from the latest updateAndLoad; when it is null, every filter argument takes its
     * default.
     */
    private Auction_searchPigeon_Result searchCondition;


    /**
     * The keyword given here feeds only the first load from onCreateView; later searches arrive
     * through updateAndLoad.
     */
    public A_PigeonList_waitingAuction_Fragment(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_a__pigeon_list_waiting_auction, container, false);
        unbinder = ButterKnife.bind(this, root);
        setupRefresh();

        // No adapter is set on the new ListView here, so rows kept in contentList show again only
        // after a response with content reaches setupAdapter.
        updateAndLoad(searchKeyword, searchCondition);

        return root;
    }




    //下拉刷新
    private void setupRefresh() {
        APigeonListWaitingAuctionSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // At the last page the layout is marked as having no more data, and pageNo stays
                // as it is.
                if (lastPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNo++;
                    loadData(searchKeyword);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // lastPage and the no-more-data mark are cleared so that paging can run again
                // after a refresh.
                pageNo = 1;
                lastPage = false;
                refreshLayout.resetNoMoreData();

                loadData(searchKeyword);
            }
        });

    }

    private void setupAdapter() {
        adapter = new A_PigeonList_public_Adapter(getActivity(), contentList);
        APigeonListWaitingAuctionLv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the adapter makes showPigeonList build a new one for the next view's ListView
        // instead of notifying one tied to the destroyed view.
        adapter = null;
        unbinder.unbind();
    }


    /**
     * Resets to page 1 with the given keyword and filter and sends the request. The parent must be
     * an Auction_PigeonList_Fragment, and its count shows "0" until a non-empty page reports the
     * real value.
     */
    public void updateAndLoad(String key, Auction_searchPigeon_Result searchCondition) {
        pageNo = 1;
        this.searchKeyword = key;
        this.searchCondition = searchCondition;
        ((Auction_PigeonList_Fragment) getParentFragment()).setWaitCount("0");

        if (NetworkUtils.isConnected(getActivity())) {

            int rankingStar;
            int rankingEnd;

            // An empty start ranking becomes 0 and an empty end ranking 999999, while text that is
            // not a whole number makes parseInt throw. Example: start "" and end "50" ask for
            // rankings 0 to 50.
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

                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 1, rankingStar, rankingEnd, searchCondition.getIsOnline(), searchCondition.getFootRingNum(), searchCondition.getAuction_people_isPay(), searchCondition.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 1, 0, 999999, 0, "", 0, 0);
            }

        } else {
            // When offline, no request is sent; the list and the no-data text are hidden and only
            // the no-network text shows.
            ToastUtils.showResource(R.string.networkAnomaly);
            APigeonListWaitingAuctionLv.setVisibility(View.GONE);
            APigeonListWaitingAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListWaitingAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        // Both animations end 2000 ms later whatever the outcome; a successful response ends them
        // at once in showPigeonList.
        APigeonListWaitingAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListWaitingAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }

    /**
     * Requests the current pageNo with the stored keyword and filter; refresh and load-more call
     * it after they have already set pageNo.
     */
    private void loadData(String searchKeyword) {

        ((Auction_PigeonList_Fragment) getParentFragment()).setWaitCount("0");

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

                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 1, rankingStar, rankingEnd, searchCondition.getIsOnline(), searchCondition.getFootRingNum(), searchCondition.getAuction_people_isPay(), searchCondition.getAuction_people_isBillPlease());
            } else {
                new A_PigeonList_All_Presenter<>(this).loadPigeonList(SugarConst.getToken(), pageNo, 20, searchKeyword, 1, 0, 999999, 0, "", 0, 0);
            }


        } else {
            // An offline load-more gives back its increment: pageNo 3 goes back to 2, so the next
            // attempt asks for page 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showResource(R.string.networkAnomaly);
            APigeonListWaitingAuctionLv.setVisibility(View.GONE);
            APigeonListWaitingAuctionNoDataTv.setVisibility(View.GONE);
            APigeonListWaitingAuctionNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        APigeonListWaitingAuctionSmartRefresh.finishRefresh(2000, true);
        APigeonListWaitingAuctionSmartRefresh.finishLoadMore(2000, true, false);
    }

    @Override
    public void showPigeonList(A_PigeonList_All_Result result) {
        if ("0".equals(result.getCode())) {

            // A first page comes from a refresh or a new search, so the old rows are cleared
            // before the new ones are added.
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
            // An empty page with no earlier rows shows the no-data text, and an empty page leaves
            // the parent count at the "0" set before the request.
            if (result.getPage().getContent() != null && result.getPage().getContent().size() > 0) {
                ((Auction_PigeonList_Fragment) getParentFragment()).setWaitCount(result.getDataVolume().getPendingCount());

                APigeonListWaitingAuctionLv.setVisibility(View.VISIBLE);
                APigeonListWaitingAuctionNoDataTv.setVisibility(View.GONE);
                APigeonListWaitingAuctionNoNetWorkTv.setVisibility(View.GONE);

                // The list is created on the first non-empty page, and setupAdapter then binds the
                // adapter to it.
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
                APigeonListWaitingAuctionLv.setVisibility(View.GONE);
                APigeonListWaitingAuctionNoDataTv.setVisibility(View.VISIBLE);
                APigeonListWaitingAuctionNoNetWorkTv.setVisibility(View.GONE);
            }

            APigeonListWaitingAuctionSmartRefresh.finishRefresh();
            APigeonListWaitingAuctionSmartRefresh.finishLoadMore();
        } else {
            // A failed response keeps the rows and steps pageNo back so that the same page is
            // requested again.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.showText(result.getMsg());
        }
    }
}
