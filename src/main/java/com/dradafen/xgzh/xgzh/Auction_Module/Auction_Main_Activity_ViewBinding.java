/*
 * Binds the auction main screen's views to fields of Auction_Main_Activity and wires up its click
 * handling. The constructor looks up eight views under the source view and stores each one on the
 * activity. Six of them get a listener that forwards every click to a single activity method,
 * onViewClicked. Those six views are also kept here so that unbind can later detach their
 * listeners and clear the activity's fields, and unbind may run only once per binding.
 */
package com.dradafen.xgzh.xgzh.Auction_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

/**
 * Unbinder lets the owner undo every assignment the constructor makes; the view fields below exist
 * only for that undo step.
 */
public class Auction_Main_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value afterwards marks this binding as
   * already cleared.
   */
  private Auction_Main_Activity target;

  /**
   * Each of these holds one clickable view so unbind can remove the listener it was given; the two
   * views without click handling need no such field.
   */
  private View returnView;
  private View auctionEventView;
  private View conditionSearchView;
  private View auctionListView;
  private View bidderView;
  private View messageView;

  @UiThread
  public Auction_Main_Activity_ViewBinding(Auction_Main_Activity target) {
    // Uses the activity window's decor view as the search root, so every id must be found
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auction_Main_Activity_ViewBinding(final Auction_Main_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.Auction_Main_return_iv, "field 'AuctionMainReturnIv' and method 'onViewClicked'");
    target.AuctionMainReturnIv = Utils.castView(view, R.id.Auction_Main_return_iv, "field 'AuctionMainReturnIv'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // fast double tap reaches onViewClicked once; every clickable view below forwards to that same
    // method and passes itself, so the activity tells the clicks apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_auctionEvent_tv, "field 'AuctionMainAuctionEventTv' and method 'onViewClicked'");
    target.AuctionMainAuctionEventTv = Utils.castView(view, R.id.Auction_Main_auctionEvent_tv, "field 'AuctionMainAuctionEventTv'", TextView.class);
    auctionEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_auctionConditionSearch_iv, "field 'AuctionMainAuctionConditionSearchIv' and method 'onViewClicked'");
    target.AuctionMainAuctionConditionSearchIv = Utils.castView(view, R.id.Auction_Main_auctionConditionSearch_iv, "field 'AuctionMainAuctionConditionSearchIv'", ImageView.class);
    conditionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_auctionList_tv, "field 'AuctionMainAuctionListTv' and method 'onViewClicked'");
    target.AuctionMainAuctionListTv = Utils.castView(view, R.id.Auction_Main_auctionList_tv, "field 'AuctionMainAuctionListTv'", TextView.class);
    auctionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_bidder_tv, "field 'AuctionMainBidderTv' and method 'onViewClicked'");
    target.AuctionMainBidderTv = Utils.castView(view, R.id.Auction_Main_bidder_tv, "field 'AuctionMainBidderTv'", TextView.class);
    bidderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_auctionMessage_tv, "field 'AuctionMainAuctionMessageTv' and method 'onViewClicked'");
    target.AuctionMainAuctionMessageTv = Utils.castView(view, R.id.Auction_Main_auctionMessage_tv, "field 'AuctionMainAuctionMessageTv'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound by type only, with no click handling, so no view reference is kept for
    // them here.
    target.AuctionMainHaveDataLL = Utils.findRequiredViewAsType(source, R.id.Auction_Main_haveData_LL, "field 'AuctionMainHaveDataLL'", LinearLayout.class);
    target.AuctionMainNoDataTv = Utils.findRequiredViewAsType(source, R.id.Auction_Main_NoData_tv, "field 'AuctionMainNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_Main_Activity target = this.target;
    // A second unbind call fails here rather than running the nulling below on a binding that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AuctionMainReturnIv = null;
    target.AuctionMainAuctionEventTv = null;
    target.AuctionMainAuctionConditionSearchIv = null;
    target.AuctionMainAuctionListTv = null;
    target.AuctionMainBidderTv = null;
    target.AuctionMainAuctionMessageTv = null;
    target.AuctionMainHaveDataLL = null;
    target.AuctionMainNoDataTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    returnView.setOnClickListener(null);
    returnView = null;
    auctionEventView.setOnClickListener(null);
    auctionEventView = null;
    conditionSearchView.setOnClickListener(null);
    conditionSearchView = null;
    auctionListView.setOnClickListener(null);
    auctionListView = null;
    bidderView.setOnClickListener(null);
    bidderView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
