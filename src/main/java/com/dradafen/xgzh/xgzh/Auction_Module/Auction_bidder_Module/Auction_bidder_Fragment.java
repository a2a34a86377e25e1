/*
 * Shows a paged, pull-to-refresh list of bidders for one auction sale and lets the user toggle or
 * record a phone notification for each bidder. loadData asks the bidder-list presenter for page
 * pageNum with 20 rows and optional search filters; showBidderList merges the reply into
 * bidderList and builds the adapter once. The dial button flips a row's notify flag and sends it;
 * tapping a row asks for the call permission, confirms in a dialog, records the flag as 2 and
 * starts a call. Replies to notify requests reach showNotifyResult, which applies them to the row
 * held in notifyBidder.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mylhyl.superdialog.SuperDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.adapter.Auction_bidder_Adapter;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.Auction_bidder_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.bean.bidderPhoneBean;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract.Auction_bidderList_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.contract.Auction_bidder_telephoneNotification_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.presenter.Auction_bidderList_Presenter;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.presenter.Auction_bidder_telephoneNotification_Presenter;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchBidder_Result;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.fragment.BaseNetFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class Auction_bidder_Fragment extends BaseNetFragment implements Auction_bidderList_Contract.View,Auction_bidder_telephoneNotification_Contract.View {

    @BindView(R.id.Auction_bidder_lv)
    ListView AuctionBidderLv;
    @BindView(R.id.Auction_bidder_noData_tv)
    TextView AuctionBidderNoDataTv;
    @BindView(R.id.Auction_bidder_noNetWork_tv)
    TextView AuctionBidderNoNetWorkTv;
    @BindView(R.id.Auction_bidder_SmartRefresh)
    SmartRefreshLayout AuctionBidderSmartRefresh;

    /**
     * 1-based page of the next request; raised before a load-more and stepped back when that
     * request cannot be sent or fails.
     */
    private int pageNum = 1;
    /**
     * Taken from the server's isLast flag; while true, load-more sends nothing and shows the
     * no-more-data footer.
     */
    private boolean isLastPage = false;
    /**
     * Index into bidderList chosen by the last row tap.
     */
    private int clickedPosition;
    /**
     * Row whose notify request is in flight; showNotifyResult writes the server's value into it.
     */
    private Auction_bidder_Result.PageBean.ContentBean notifyBidder;
    /**
     * Rows gathered across pages; null until the first non-empty page, and the adapter holds this
     * same list, so it is changed in place, not replaced.
     */
    private List<Auction_bidder_Result.PageBean.ContentBean> bidderList;
    private Auction_bidder_Adapter adapter;

    private String auctionSaleId;
    /**
     * Null until search() runs; when set, loadData sends its notify filter and name-or-phone text.
     */
    private Auction_searchBidder_Result searchCondition;

    /**
     * The sale id comes through a non-default constructor, which the ValidFragment lint check
     * flags; the class-level suppression covers it.
     */
    public Auction_bidder_Fragment(String auctionSaleId) {
        this.auctionSaleId = auctionSaleId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction_bidder;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadData();
        setListeners();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        AuctionBidderSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // On the last page no request is made and the footer reports that no more data
                // exists.
                if (isLastPage) refreshlayout.finishLoadMoreWithNoMoreData();
                else {
                    // Example: with page 1 shown, a load-more sets pageNum to 2 and asks for rows
                    // 21 to 40.
                    pageNum++;
                    loadData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; the reply is marked first, so showBidderList clears
                // old rows instead of appending to them.
                pageNum = 1;
                isLastPage = false;
                refreshlayout.resetNoMoreData();
                loadData();
            }
        });
        AuctionBidderLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN){
                }
                return false;
            }
        });
    }
    // 加载数据
    public void loadData() {
        // Without a connection no request is sent: a load-more's page increment is undone and the
        // list is swapped for the no-network message.
        if (NetworkUtils.isConnected(getActivity())) {
            if (searchCondition != null ) {
                // Only 1 and 2 pass through as the notify filter; any other value is sent as 0, so
                // a flag of 3 becomes 0.
                int isNotify = 0;
                if (1 == searchCondition.getWhetherToNotify()) {
                    isNotify = 1;
                } else if (2 == searchCondition.getWhetherToNotify()) {
                    isNotify = 2;
                }
                // An empty name-or-phone text is sent as an empty string, while the unfiltered
                // call sends null.
                new Auction_bidderList_Presenter<Auction_bidderList_Contract.View>(this).loadBidderList(SugarConst.getToken(), pageNum, 20, auctionSaleId, isNotify, TextUtils.isEmpty(searchCondition.getNameOrPhoneNumber()) ? "":searchCondition.getNameOrPhoneNumber());
            } else {
                new Auction_bidderList_Presenter<Auction_bidderList_Contract.View>(this).loadBidderList(SugarConst.getToken(), pageNum, 20, auctionSaleId, 0,null);
            }
        } else {
            if (pageNum > 1) pageNum--;
            ToastUtils.showResText(R.string.networkAnomaly);
            AuctionBidderLv.setVisibility(View.GONE);
            AuctionBidderNoDataTv.setVisibility(View.GONE);
            AuctionBidderNoNetWorkTv.setVisibility(View.VISIBLE);
        }
        // Both indicators are told to finish after 2000 ms whether or not a request went out; a
        // successful reply finishes them at once.
        AuctionBidderSmartRefresh.finishRefresh(2000, true);
        AuctionBidderSmartRefresh.finishLoadMore(2000, true,false);
    }
    // 搜索
    public void search(String auctionSaleId, Auction_searchBidder_Result searchCondition) {
        this.auctionSaleId = auctionSaleId;
        this.searchCondition = searchCondition;
        // 搜索完后显示第一页数据
        pageNum = 1;
        // The page 1 reply is marked first, so the old rows are cleared before the search results
        // are added.
        loadData();
    }
    // 展示竟拍者列表
    @Override
    public void showBidderList(Auction_bidder_Result result) {
        // Only code "0" updates the list. Any other code shows the server message, steps the page
        // back and leaves the list and views unchanged.
        if ("0".equals(result.getCode())) {
            // A first-page reply clears gathered rows so refresh and search start from an empty
            // list.
            if (result.getPage().isFirst())
                if (bidderList != null) {
                    bidderList.clear();
                }
            if (result.getPage().isLast()) isLastPage = true;
            else isLastPage = false;
            // An empty page leaves existing rows shown; the no-data message appears only when no
            // rows remain after a clear.
            if (result.getPage().getContent() != null && result.getPage().getContent().size() > 0) {
                AuctionBidderLv.setVisibility(View.VISIBLE);
                AuctionBidderNoDataTv.setVisibility(View.GONE);
                AuctionBidderNoNetWorkTv.setVisibility(View.GONE);
                //加载更多
                if (null == bidderList) bidderList = new ArrayList<>();
                // Appending to the adapter's own list and notifying updates the ListView without a
                // new adapter.
                bidderList.addAll(result.getPage().getContent());
                //设置适配器
                if (adapter != null) adapter.notifyDataSetChanged();
                else initAdapter();
            } else if (bidderList == null || bidderList.isEmpty()) {
                //没有数据
                AuctionBidderLv.setVisibility(View.GONE);
                AuctionBidderNoDataTv.setVisibility(View.VISIBLE);
                AuctionBidderNoNetWorkTv.setVisibility(View.GONE);
            }
            AuctionBidderSmartRefresh.finishRefresh();
            AuctionBidderSmartRefresh.finishLoadMore();
        } else {
            // Undoing the increment makes the next load-more ask for the same page again.
            if (pageNum > 1) pageNum--;
            ToastUtils.showText(result.getMsg());
        }
    }
    //初始化适配器
    private void initAdapter() {
        // Runs once, on the first non-empty page; the dial callback and the item-click handler
        // both index bidderList by position.
        adapter = new Auction_bidder_Adapter(getActivity(), bidderList, new Auction_bidder_Adapter.callBidder() {
            @Override
            public void onDialClick(int position) {
                if (ButtonUtils.isFastClick(500))// 防止快速点击
                    ToastUtils.showText("请不要快速点击");
                else {
                    // 电话通知
                    if (1 == bidderList.get(position).getWhetherToNotify()) {
                        // Toggle: 1 becomes 2 and 2 becomes 1; any other value is left alone and
                        // sent unchanged.
                        bidderList.get(position).setWhetherToNotify(2);
                    } else if (2 == bidderList.get(position).getWhetherToNotify()){
                        bidderList.get(position).setWhetherToNotify(1);
                    }
                    // showNotifyResult() applies the reply to the row in notifyBidder, so the
                    // row is recorded before the request is sent.
                    notifyBidder = bidderList.get(position);
                    // The body is the row id and the new flag as a string, turned to JSON in
                    // insertion order.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("id",bidderList.get(position).getId());
                    params.put("whetherToNotify", bidderList.get(position).getWhetherToNotify()+"");
                    new Auction_bidder_telephoneNotification_Presenter<Auction_bidder_telephoneNotification_Contract.View>(Auction_bidder_Fragment.this).saveWhetherToNotify(SugarConst.getToken(), toJson.toJsonString(params));
                }
            }
        });
        AuctionBidderLv.setAdapter(adapter);
        // 添加点击事件
        AuctionBidderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored in a field because the permission and dialog callbacks run later and read
                // it from there.
                clickedPosition = position;
                callPhone();
            }
        });
    }
    // 打电话
    private void callPhone() {
        // The dialog is built only once CALL_PHONE is granted, which ACTION_CALL needs.
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                new SuperDialog.Builder(getActivity())
                        .setRadius(10)
                        .setAlpha(1.0f)
                        .setMessage(bidderList.get(clickedPosition).getMobile(), Color.BLACK)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("呼叫", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(View v) {
                                // 将拨打电话消息传递给后台
                                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                params.put("id",bidderList.get(clickedPosition).getId());
                                // Calling records the flag as 2 whatever the row's current value
                                // is.
                                params.put("whetherToNotify", "2");
                                notifyBidder = bidderList.get(clickedPosition);
                                new Auction_bidder_telephoneNotification_Presenter<Auction_bidder_telephoneNotification_Contract.View>(Auction_bidder_Fragment.this).saveWhetherToNotify(SugarConst.getToken(), toJson.toJsonString(params));
                                // 拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                // The tel: URI carries the row's mobile string as it is.
                                Uri data = Uri.parse("tel:" + bidderList.get(clickedPosition).getMobile());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .build();
            }
        },Manifest.permission.CALL_PHONE);
    }
    // 接受返回拨打电话结果
    @Override
    public void showNotifyResult(bidderPhoneBean isNotify) {
        // On success the server's flag overwrites the row's local value; any other code only shows
        // the message.
        if ("0".equals(isNotify.getCode())) {
            notifyBidder.setWhetherToNotify(isNotify.getWhetherToNotify());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showText(isNotify.getMsg());
        }
    }

}
