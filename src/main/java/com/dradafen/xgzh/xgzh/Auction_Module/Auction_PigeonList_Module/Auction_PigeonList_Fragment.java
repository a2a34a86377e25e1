/*
 * Hosts five child pigeon-list fragments in a ViewPager under a row of five tab labels. Each child
 * is built in the constructor with the same status. Tab clicks and page swipes both go through
 * selectTab, which highlights one label, shows its underline and moves the pager. The children
 * report counts back through the count setters, which rewrite the labels. search passes a new
 * status and filter set down to every child.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_Activity;
import com.dradafen.xgzh.xgzh.Auction_Module.bean.Auction_searchPigeon_Result;
import com.dradafen.xgzh.xgzh.Public_Adapter.Fragment_Adapter;
import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;

/**
 * The lint suppression covers the constructor that takes status; the class declares no no-argument
 * constructor.
 */
@SuppressLint("ValidFragment")
public class Auction_PigeonList_Fragment extends Fragment {
    @BindView(R.id.Auction_PigeonList_all_tv)
    TextView AuctionPigeonListAllTv;
    @BindView(R.id.Auction_PigeonList_all_lines_tv)
    TextView AuctionPigeonListAllLinesTv;
    @BindView(R.id.Auction_PigeonList_waitA_tv)
    TextView AuctionPigeonListWaitATv;
    @BindView(R.id.Auction_PigeonList_waitA_lines_tv)
    TextView AuctionPigeonListWaitALinesTv;
    @BindView(R.id.Auction_PigeonList_completeA_tv)
    TextView AuctionPigeonListCompleteATv;
    @BindView(R.id.Auction_PigeonList_completeA_lines_tv)
    TextView AuctionPigeonListCompleteALinesTv;
    @BindView(R.id.Auction_PigeonList_flowA_tv)
    TextView AuctionPigeonListFlowATv;
    @BindView(R.id.Auction_PigeonList_flowA_lines_tv)
    TextView AuctionPigeonListFlowALinesTv;
    @BindView(R.id.Auction_PigeonList_cancelA_tv)
    TextView AuctionPigeonListCancelATv;
    @BindView(R.id.Auction_PigeonList_cancelA_lines_tv)
    TextView AuctionPigeonListCancelALinesTv;
    @BindView(R.id.Auction_PigeonList_ScrollView)
    HorizontalScrollView AuctionPigeonListScrollView;
    @BindView(R.id.Auction_PigeonList_ViewPager)
    ViewPager AuctionPigeonListViewPager;
    Unbinder unbinder;
    private String status;
    /**
     * List order fixes the tab index: 0 all, 1 wait, 2 complete, 3 flow, 4 withdraw, matching
     * onViewClicked and selectTab.
     */
    private ArrayList<Fragment> pages = new ArrayList<>();
    private A_PigeonList_All_Fragment allFragment;
    private A_PigeonList_waitingAuction_Fragment waitFragment;
    private A_PigeonList_completeAuction_Fragment completeFragment;
    private A_PigeonList_flowAuction_Fragment flowFragment;
    private A_PigeonList_withdrawAuction_Fragment withdrawFragment;

    /**
     * The children are created once per parent instance, not once per view, so they keep their
     * state when the parent's view is rebuilt.
     */
    public Auction_PigeonList_Fragment(String status) {
        this.status = status;
        allFragment = new A_PigeonList_All_Fragment(this.status);
        waitFragment = new A_PigeonList_waitingAuction_Fragment(this.status);
        completeFragment = new A_PigeonList_completeAuction_Fragment(this.status);
        flowFragment = new A_PigeonList_flowAuction_Fragment(this.status);
        withdrawFragment = new A_PigeonList_withdrawAuction_Fragment(this.status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auction__pigeon_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // Clearing first keeps a repeated onCreateView from adding the five children twice.
        pages.clear();
        pages.add(allFragment);
        pages.add(waitFragment);
        pages.add(completeFragment);
        pages.add(flowFragment);
        pages.add(withdrawFragment);
        // The child fragment manager makes this fragment each page's getParentFragment(), which
        // the withdraw page casts back to this class.
        AuctionPigeonListViewPager.setAdapter(new Fragment_Adapter(getChildFragmentManager(), pages));
        // A limit of 5 covers all four pages beside the current one, so every page's view is kept
        // once created; withdrawFragment.search touches its views directly.
        AuctionPigeonListViewPager.setOffscreenPageLimit(5);
        AuctionPigeonListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reuse the same highlighting as clicks; the setCurrentItem inside
                // selectTab then targets the page that is already shown.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * A null or empty count shows as 0 inside the parentheses after the label; for example "12"
     * gives the label followed by " (12)".
     */
    public void setFlowCount(String flowCount) {
        AuctionPigeonListFlowATv.setText("流拍" + " (" + (TextUtils.isEmpty(flowCount) ? "0" : flowCount) + ")");
    }

    public void setWaitCount(String waitCount) {
        AuctionPigeonListWaitATv.setText("待拍" + " (" + (TextUtils.isEmpty(waitCount) ? "0" : waitCount) + ")");
    }

    /**
     * Besides the label, this selects tab 0 and casts the activity to Auction_Main_Activity, so
     * the fragment must be hosted there.
     */
    public void setAllCount(String allCount) {
        AuctionPigeonListAllTv.setText("全部" + " (" + (TextUtils.isEmpty(allCount) ? "0" : allCount) + ")");
        selectTab(0);
        ((Auction_Main_Activity) getActivity()).showPigeonListTab();
    }

    /**
     * The withdraw page calls this with "0" before each request and with the server's withdrawal
     * count after a non-empty page.
     */
    public void setCancelCount(String cancelCount) {
        AuctionPigeonListCancelATv.setText("撤拍" + " (" + (TextUtils.isEmpty(cancelCount) ? "0" : cancelCount) + ")");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.Auction_PigeonList_all_tv, R.id.Auction_PigeonList_waitA_tv, R.id.Auction_PigeonList_completeA_tv, R.id.Auction_PigeonList_flowA_tv, R.id.Auction_PigeonList_cancelA_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Auction_PigeonList_all_tv:
                selectTab(0);
                break;
            case R.id.Auction_PigeonList_waitA_tv:
                selectTab(1);
                break;
            case R.id.Auction_PigeonList_completeA_tv:
                selectTab(2);
                break;
            case R.id.Auction_PigeonList_flowA_tv:
                selectTab(3);
                break;
            case R.id.Auction_PigeonList_cancelA_tv:
                selectTab(4);
                break;
        }
    }

    /**
     * Each child receives the same status and filters through its own method, and the stored
     * status is updated for this fragment as well.
     */
    public void search(String status, Auction_searchPigeon_Result searchParams) {
        this.status = status;
        allFragment.updateSearch(status, searchParams);
        waitFragment.updateAndLoad(status, searchParams);
        completeFragment.updateSearch(status, searchParams);
        flowFragment.updateAndLoad(status, searchParams);
        withdrawFragment.search(status, searchParams);
    }

    /**
     * Every label is reset to gray with its underline hidden, then only the chosen one is turned
     * red. Positions 1 and 3 also scroll the tab strip fully left or right; the other positions
     * leave the scroll as it is.
     */
    private void selectTab(int position) {
        AuctionPigeonListAllTv.setTextColor(getActivity().getResources().getColor(R.color.gray_A1A1A1));
        AuctionPigeonListAllLinesTv.setVisibility(View.GONE);
        AuctionPigeonListWaitATv.setTextColor(getActivity().getResources().getColor(R.color.gray_A1A1A1));
        AuctionPigeonListWaitALinesTv.setVisibility(View.GONE);
        AuctionPigeonListCompleteATv.setTextColor(getActivity().getResources().getColor(R.color.gray_A1A1A1));
        AuctionPigeonListCompleteALinesTv.setVisibility(View.GONE);
        AuctionPigeonListFlowATv.setTextColor(getActivity().getResources().getColor(R.color.gray_A1A1A1));
        AuctionPigeonListFlowALinesTv.setVisibility(View.GONE);
        AuctionPigeonListCancelATv.setTextColor(getActivity().getResources().getColor(R.color.gray_A1A1A1));
        AuctionPigeonListCancelALinesTv.setVisibility(View.GONE);
        if (position == 0) {
            AuctionPigeonListAllTv.setTextColor(getActivity().getResources().getColor(R.color.red_FF0C0A));
            AuctionPigeonListAllLinesTv.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            AuctionPigeonListWaitATv.setTextColor(getActivity().getResources().getColor(R.color.red_FF0C0A));
            AuctionPigeonListWaitALinesTv.setVisibility(View.VISIBLE);
            AuctionPigeonListScrollView.fullScroll(View.FOCUS_LEFT);
        } else if (position == 2) {
            AuctionPigeonListCompleteATv.setTextColor(getActivity().getResources().getColor(R.color.red_FF0C0A));
            AuctionPigeonListCompleteALinesTv.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            AuctionPigeonListFlowATv.setTextColor(getActivity().getResources().getColor(R.color.red_FF0C0A));
            AuctionPigeonListFlowALinesTv.setVisibility(View.VISIBLE);
            AuctionPigeonListScrollView.fullScroll(View.FOCUS_RIGHT);
        } else if (position == 4) {
            AuctionPigeonListCancelATv.setTextColor(getActivity().getResources().getColor(R.color.red_FF0C0A));
            AuctionPigeonListCancelALinesTv.setVisibility(View.VISIBLE);
        }
        // The pager follows the highlighted tab, so a click on a label changes the page.
        AuctionPigeonListViewPager.setCurrentItem(position);
    }

    /**
     * The same empty-to-0 rule as the other count setters, applied to the complete label.
     */
    public void setCompleteCount(String completeCount) {
        AuctionPigeonListCompleteATv.setText("成拍" + " (" + (TextUtils.isEmpty(completeCount) ? "0" : completeCount) + ")");
    }
}
