/*
 * Shows a paged list of auction events and lets the user pick one to hand back to the calling
 * screen. On launch it either reuses a page number and event list passed in the intent, or asks
 * the presenter for data; the presenter answers through showEventsList, which merges each page
 * into events and the adapter. Pull-to-refresh resets to page one, while load-more advances the
 * page unless lastPage is set, and both paths go through loadEvents. Choosing a row stores its id
 * in SugarConst and finishes, returning the page, position and list with result code 2 unless the
 * row matches listId.
 */
package com.dradafen.xgzh.xgzh.Auction_Module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradafen.xgzh.xgzh.Auction_Module.adapter.Auction_eventsList_Adapter;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_eventsList_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.contract.Auction_eventsList_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.presenter.Auction_eventsList_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import java.util.ArrayList;
import java.util.List;

public class Auction_eventsList_Activity extends AppCompatActivity implements Auction_eventsList_Contract.View {
    @BindView(R.id.Auction_eventsList_Toolbar)
    Toolbar AuctionEventsListToolbar;
    @BindView(R.id.Auction_eventsList_noNetWork_tv)
    TextView AuctionEventsListNoNetWorkTv;
    @BindView(R.id.Auction_eventsList_noData_tv)
    TextView AuctionEventsListNoDataTv;
    @BindView(R.id.Auction_eventsList_lv)
    ListView AuctionEventsListLv;
    @BindView(R.id.Auction_eventsList_SmartRefresh)
    SmartRefreshLayout AuctionEventsListSmartRefresh;
    /**
     * Set from the server's page totals in showEventsList; while true, load-more stops without
     * sending a request until a refresh clears it.
     */
    private boolean lastPage;
    /**
     * Page last requested or confirmed by the server; it is rolled back by one when a request
     * cannot be sent or the server rejects it.
     */
    private int page = 1;
    /**
     * Id of the event the caller already shows; picking the row with this id closes the screen
     * with no result.
     */
    private String listId;
    private String firstEventId;
    /**
     * Either the list passed in by the caller or one built from server pages; the adapter reads
     * this same list.
     */
    private List<Auction_eventsList_Result.PageBean.ListBean> events;
    private Auction_eventsList_Adapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already finished the screen, so the result set here never
        // reaches the caller: Back closes with no result, as the toolbar arrow does.
        if (listId != null && events != null && !events.isEmpty()) {
            finishWithPosition(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_events_list);
        ButterKnife.bind(this);

        // These three extras use the same keys finishWithPosition writes into its result, so a
        // list returned earlier can be passed back in without a new request.
        page=getIntent().getIntExtra("mAuction_page",1);
        listId = getIntent().getStringExtra("mAuctionList_Id");
        events = getIntent().getParcelableArrayListExtra("mAuction_list");

        initToolbarAndRefresh();
        // When a list is supplied, no network call is made on launch; otherwise the page from the
        // intent, page 1 by default, is requested.
        if (events!=null){
            firstEventId = events.get(0).getId();
            initAdapter();
        }else {
            loadEvents();
        }

    }

    private void initToolbarAndRefresh() {
        //设置toolbar,监听返回按钮
        setSupportActionBar(AuctionEventsListToolbar);
        AuctionEventsListToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加SmartRefresh的监听事件
        AuctionEventsListSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the server reports currPage 3 of totalPage 3, lastPage is true,
                // so this shows the no-more-data footer instead of requesting page 4.
                if (lastPage){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    page++;
                    loadEvents();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the paging and the footer state before requesting, so showEventsList sees
                // page 1 and clears the old rows.
                page=1;
                lastPage=false;
                refreshLayout.resetNoMoreData();
                loadEvents();
            }
        });

    }

    private void initAdapter() {
        adapter = new Auction_eventsList_Adapter(this, events,listId);
        AuctionEventsListLv.setAdapter(adapter);
        AuctionEventsListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The selected id goes into SugarConst.cachedMemberId, which is static state shared
            // across the app, before finishWithPosition decides whether to return a result.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回listView，上一个界面onActivityResult方法中执行的方法
                SugarConst.cachedMemberId=events.get(position).getId();
                finishWithPosition(position);
            }
        });
    }

    private void loadEvents() {
        if (NetworkUtils.isConnected(this)){
            // A new presenter is created for each request and reports back through the
            // Contract.View callbacks implemented here; each request asks for 20 rows with the
            // stored token and shed id.
            Auction_eventsList_Presenter presenter = new Auction_eventsList_Presenter(this);
            presenter.requestEventsList(SugarConst.getToken(),page,20,SugarConst.getShedId());
        }else {
            ToastUtils.showShortRes(R.string.networkAnomaly);
            // Undoes the increment from onLoadMore so the next attempt asks for the same page
            // again: if page 3 cannot be sent, page drops back to 2.
            if (page > 1) page--;
            AuctionEventsListLv.setVisibility(View.GONE);
            AuctionEventsListNoDataTv.setVisibility(View.GONE);
            AuctionEventsListNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        //延时结束刷新和加载
        AuctionEventsListSmartRefresh.finishRefresh(2000,true);
        AuctionEventsListSmartRefresh.finishLoadMore(2000,true,false);
    }

    private void finishWithPosition(int position) {
        // Selecting the event that matches listId closes the screen with no result, so the caller
        // keeps what it already shows.
        if (listId.equals(events.get(position).getId())){
            finish();
        }else{
            //把当前页数、选中位置和列表返回给上一个界面
            Intent data=new Intent(Auction_eventsList_Activity.this,Auction_Main_Activity.class);
            data.putExtra("mAuction_page",page);
            data.putExtra("position",position);
            data.putParcelableArrayListExtra("mAuction_list", (ArrayList<? extends Parcelable>) events);
            // Result code 2 carries the page, the position and the whole list, so the caller can
            // locate the chosen item in the list it receives.
            setResult(2,data);
            finish();
        }
    }

    @Override
    public void showEventsList(Auction_eventsList_Result eventsList_result) {
        // A code of "0" takes the success path; any other code shows the server's message as a
        // toast.
        if ("0".equals(eventsList_result.getCode())){
            // The server's current page overrides the local counter, which keeps later load-more
            // requests in step with the server.
            page = eventsList_result.getPage().getCurrPage();
            //如果页数是1，先把原有的数据清空
            if (page == 1){
                if (events != null)events.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            //判断是否是最后一页
            if(page>=eventsList_result.getPage().getTotalPage()){
                lastPage = true;
            }else{
                lastPage = false;
            }
            //如果真的有数据
            if (eventsList_result.getPage().getList()!=null&&
                    eventsList_result.getPage().getList().size()>0) {
                AuctionEventsListLv.setVisibility(View.VISIBLE);
                AuctionEventsListNoDataTv.setVisibility(View.GONE);
                AuctionEventsListNoNetWorkTv.setVisibility(View.GONE);

                // events is null only when the screen was launched without a list and no page has
                // arrived yet.
                if (events==null){
                    events=new ArrayList<>();
                }
                events.addAll(eventsList_result.getPage().getList());
                // Later pages are appended to the list the existing adapter already holds; page
                // one instead builds a fresh adapter over the refilled list and reattaches the
                // item click listener.
                if (page != 1) {//不是第一页
                    adapter.notifyDataSetChanged();//刷新数据
                }else{
                    initAdapter();
                }
            }else{//实际没有数据
                // An empty response on the last page leaves the current views alone, so earlier
                // rows stay visible; an empty page that is not the last shows the no-data text.
                if (!lastPage){
                    AuctionEventsListLv.setVisibility(View.GONE);
                    AuctionEventsListNoDataTv.setVisibility(View.VISIBLE);
                    AuctionEventsListNoNetWorkTv.setVisibility(View.GONE);
                }
            }
            //完成刷新
            AuctionEventsListSmartRefresh.finishRefresh();//完成刷新
            AuctionEventsListSmartRefresh.finishLoadMore();//完成加载
        }else {
            ToastUtils.showShort(eventsList_result.getMsg());
            // Same rollback as in the offline case, so a failed load-more can be retried for the
            // same page.
            if (page > 1) page--;
        }

    }

}
