/*
 * Loads the first page of 20 auction sales for the shed through the presenter, which calls
 * showEventsList on the main thread. That callback takes the first sale, builds the pigeon, bidder
 * and info pages for it, stacks all three in the haveData layout and hides two. Tab clicks then
 * only hide and show pages, with shownFragment tracking the visible one. The sale picker and the
 * two filter screens report back through onActivityResult, which makes the pages search again
 * using the stored sale id and filters. Until a sale has loaded, every click except return is
 * ignored.
 */
package com.dradafen.xgzh.xgzh.Auction_Module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_bidderCondition_Module.Auction_Main_bidderCondition_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_conditionPigeons_Module.Auction_Main_conditionPigeons_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.Auction_PigeonList_Fragment;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.Auction_auctionMessage_Fragment;
import com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module.Auction_bidder_Fragment;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_eventsList_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchBidder_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchPigeon_Result;
import com.dradafen.xgzh.xgzh.Auction_Module.contract.Auction_eventsList_Contract;
import com.dradafen.xgzh.xgzh.Auction_Module.presenter.Auction_eventsList_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;

import java.util.ArrayList;

/**
 * 赛事拍卖: the shed's auction sales. The first sale of the list is shown until another one is
 * picked in Auction_eventsList_Activity (result 2); its pigeons, bidders and info are three tabs.
 * The filter icon opens the pigeon filter (result 201) on the pigeon tab and the bidder filter
 * (result 301) on the bidder tab.
 */
public class Auction_Main_Activity extends AppCompatActivity implements Auction_eventsList_Contract.View {
    @BindView(R.id.Auction_Main_return_iv)
    ImageView AuctionMainReturnIv;
    @BindView(R.id.Auction_Main_auctionEvent_tv)
    TextView AuctionMainAuctionEventTv;
    @BindView(R.id.Auction_Main_auctionConditionSearch_iv)
    ImageView AuctionMainAuctionConditionSearchIv;
    @BindView(R.id.Auction_Main_auctionList_tv)
    TextView AuctionMainAuctionListTv;
    @BindView(R.id.Auction_Main_bidder_tv)
    TextView AuctionMainBidderTv;
    @BindView(R.id.Auction_Main_auctionMessage_tv)
    TextView AuctionMainAuctionMessageTv;
    /**
     * Holds the tab row and is also the container the three pages are added to; it is switched
     * against the no-data text.
     */
    @BindView(R.id.Auction_Main_haveData_LL)
    LinearLayout AuctionMainHaveDataLL;
    @BindView(R.id.Auction_Main_NoData_tv)
    TextView AuctionMainNoDataTv;

    /**
     * Starts at 1 for the first request, then holds the current page the server reported; it goes
     * to the picker and is replaced by the page the picker returns.
     */
    private int page = 1;
    /**
     * The loaded sales; entry 0 is shown first, and the position the picker returns indexes into
     * this list or into the list the picker hands back.
     */
    private ArrayList<Auction_eventsList_Result.PageBean.ListBean> events;
    /**
     * Null until a non-empty list arrives; onViewClicked uses this to ignore taps that need a
     * sale.
     */
    private String auctionSaleId;
    /**
     * Null until the pigeon filter screen returns one; it is kept across sale changes and sent
     * back to that screen to fill it in.
     */
    private Auction_searchPigeon_Result searchPigeon;
    /**
     * Same as searchPigeon, for the bidder filter screen (result 301).
     */
    private Auction_searchBidder_Result searchBidder;
    private Auction_PigeonList_Fragment pigeonListFragment;
    private Auction_bidder_Fragment bidderFragment;
    private Auction_auctionMessage_Fragment messageFragment;
    /**
     * The one visible page; showFragment hides it before showing another, and its identity decides
     * which filter screen the icon opens.
     */
    private Fragment shownFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew for each loaded sale, and they take the sale id through their
        // constructors, so the fragment manager is not given saved pages to restore.
        super.onCreate(null);
        setContentView(R.layout.activity_auction__main);
        ButterKnife.bind(this);
        // Offline, only a toast is shown and neither the data layout nor the no-data text is
        // switched here.
        if (NetworkUtils.isConnected(this)) {
            // Page 1, 20 sales per page; the presenter is made for this one call and the answer
            // comes back in showEventsList.
            new Auction_eventsList_Presenter(this).requestEventsList(SugarConst.getToken(), page, 20, SugarConst.getShedId());
        } else {
            ToastUtils.showShort(R.string.networkAnomaly);
        }
    }

    @Override
    public void showEventsList(Auction_eventsList_Result result) {
        // Code "0" means success; any other code shows the server's message and leaves the layouts
        // as they are.
        if (!"0".equals(result.getCode())) {
            ToastUtils.showShort(result.getMsg());
            return;
        }
        // Without a sale there is nothing to show in the tabs.
        if (result.getPage().getList() == null || result.getPage().getList().isEmpty()) {
            AuctionMainHaveDataLL.setVisibility(View.GONE);
            AuctionMainNoDataTv.setVisibility(View.VISIBLE);
            return;
        }
        page = result.getPage().getCurrPage();
        // Copied into an ArrayList because putParcelableArrayListExtra needs one when the list is
        // handed to the picker.
        events = new ArrayList<>(result.getPage().getList());
        AuctionMainNoDataTv.setVisibility(View.GONE);
        AuctionMainHaveDataLL.setVisibility(View.VISIBLE);
        auctionSaleId = events.get(0).getId();
        AuctionMainAuctionEventTv.setText(events.get(0).getActivityName());
        // The fragments go below the tab row of the haveData layout; the pigeon tab shows first.
        pigeonListFragment = new Auction_PigeonList_Fragment(auctionSaleId);
        bidderFragment = new Auction_bidder_Fragment(auctionSaleId);
        messageFragment = new Auction_auctionMessage_Fragment(auctionSaleId);
        // All three pages are added in one transaction and two are hidden, so switching tabs never
        // recreates a page. commitAllowingStateLoss does not throw if this network callback
        // arrives after the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.Auction_Main_haveData_LL, pigeonListFragment)
                .add(R.id.Auction_Main_haveData_LL, bidderFragment)
                .add(R.id.Auction_Main_haveData_LL, messageFragment)
                .hide(bidderFragment)
                .hide(messageFragment)
                .commitAllowingStateLoss();
        shownFragment = pigeonListFragment;
        // Colours the pigeon tab and shows the filter icon, matching the page made visible.
        selectTab(AuctionMainAuctionListTv);
    }

    /**
     * Called by the pigeon list whenever it reloads, so the screen shows that list.
     */
    public void showPigeonListTab() {
        showFragment(pigeonListFragment, AuctionMainAuctionListTv);
    }

    private void showFragment(Fragment fragment, TextView tab) {
        // Tapping the tab that is already shown skips the transaction and only recolours the tabs.
        if (fragment != shownFragment) {
            getSupportFragmentManager().beginTransaction().hide(shownFragment).show(fragment).commitAllowingStateLoss();
            shownFragment = fragment;
        }
        selectTab(tab);
    }

    private void selectTab(TextView tab) {
        // The chosen tab turns red and the other two grey.
        for (TextView tv : new TextView[]{AuctionMainAuctionListTv, AuctionMainBidderTv, AuctionMainAuctionMessageTv}) {
            tv.setTextColor(getResources().getColor(tv == tab ? R.color.red_FF0C0A : R.color.gray_A1A1A1));
        }
        // The auction info has no filter: its icon and word hide together.
        ((View) AuctionMainAuctionConditionSearchIv.getParent()).setVisibility(tab == AuctionMainAuctionMessageTv ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R.id.Auction_Main_return_iv, R.id.Auction_Main_auctionEvent_tv, R.id.Auction_Main_auctionConditionSearch_iv,
            R.id.Auction_Main_auctionList_tv, R.id.Auction_Main_bidder_tv, R.id.Auction_Main_auctionMessage_tv})
    public void onViewClicked(View view) {
        // Return is checked before the sale check, so it also works when no sale has loaded.
        if (view.getId() == R.id.Auction_Main_return_iv) {
            finish();
            return;
        }
        // Everything else needs a sale.
        if (auctionSaleId == null) return;
        switch (view.getId()) {
            case R.id.Auction_Main_auctionEvent_tv:
                Intent intent = new Intent(this, Auction_eventsList_Activity.class);
                // The picker gets the loaded list, its page and the current sale id; it answers
                // with result 2.
                intent.putExtra("mAuction_page", page);
                intent.putExtra("mAuctionList_Id", auctionSaleId);
                intent.putParcelableArrayListExtra("mAuction_list", events);
                startActivityForResult(intent, 2);
                break;
            case R.id.Auction_Main_auctionConditionSearch_iv:
                // No branch matches on the info tab, but selectTab has already made the icon's
                // parent invisible there.
                if (shownFragment == pigeonListFragment) {
                    // The current filter, null the first time, goes along to fill in the filter
                    // screen.
                    startActivityForResult(new Intent(this, Auction_Main_conditionPigeons_Activity.class)
                            .putExtra("Auction_searchPigeon", searchPigeon), 201);
                } else if (shownFragment == bidderFragment) {
                    startActivityForResult(new Intent(this, Auction_Main_bidderCondition_Activity.class)
                            .putExtra("Auction_searchBidder", searchBidder), 301);
                }
                break;
            case R.id.Auction_Main_auctionList_tv:
                showFragment(pigeonListFragment, AuctionMainAuctionListTv);
                break;
            case R.id.Auction_Main_bidder_tv:
                showFragment(bidderFragment, AuctionMainBidderTv);
                break;
            case R.id.Auction_Main_auctionMessage_tv:
                showFragment(messageFragment, AuctionMainAuctionMessageTv);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving a screen without a result gives null data, so nothing changes.
        if (data == null) return;
        // The branches test resultCode, which the picker and filter screens set to 2, 201 and 301;
        // requestCode is not checked.
        if (resultCode == 2) {
            // Another sale was picked: the picker hands back the list it holds (with the pages it
            // loaded) and the position; every tab shows the new sale with the filters kept.
            page = data.getIntExtra("mAuction_page", page);
            ArrayList<Auction_eventsList_Result.PageBean.ListBean> list = data.getParcelableArrayListExtra("mAuction_list");
            if (list != null) events = list;
            // Position defaults to 0. For example, position 3 with a returned list of 40 sales
            // picks the fourth sale in that list.
            Auction_eventsList_Result.PageBean.ListBean event = events.get(data.getIntExtra("position", 0));
            auctionSaleId = event.getId();
            AuctionMainAuctionEventTv.setText(event.getActivityName());
            // The filters stay as they were, so a filtered pigeon or bidder list keeps its filter
            // for the new sale.
            pigeonListFragment.search(auctionSaleId, searchPigeon);
            bidderFragment.search(auctionSaleId, searchBidder);
            messageFragment.setActivityId(auctionSaleId);
        } else if (resultCode == 201) {
            // If the screen sent no filter, this becomes null and the search runs without one.
            searchPigeon = data.getParcelableExtra("Auction_searchPigeon");
            pigeonListFragment.search(auctionSaleId, searchPigeon);
        } else if (resultCode == 301) {
            searchBidder = data.getParcelableExtra("Auction_searchBidder");
            bidderFragment.search(auctionSaleId, searchBidder);
        }
    }
}
