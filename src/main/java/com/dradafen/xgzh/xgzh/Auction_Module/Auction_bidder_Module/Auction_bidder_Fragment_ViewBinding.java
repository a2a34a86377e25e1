/*
 * Binds the bidder fragment's four views by id from the inflated view and clears them on unbind.
 * Each lookup is a required one, and its message names the field it fills.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_bidder_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class Auction_bidder_Fragment_ViewBinding implements Unbinder {
  private Auction_bidder_Fragment target;

  @UiThread
  public Auction_bidder_Fragment_ViewBinding(Auction_bidder_Fragment target, View source) {
    this.target = target;

    // Each lookup checks the view against the field's type as well as its id.
    target.AuctionBidderLv = Utils.findRequiredViewAsType(source, R.id.Auction_bidder_lv, "field 'AuctionBidderLv'", ListView.class);
    target.AuctionBidderNoDataTv = Utils.findRequiredViewAsType(source, R.id.Auction_bidder_noData_tv, "field 'AuctionBidderNoDataTv'", TextView.class);
    target.AuctionBidderNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.Auction_bidder_noNetWork_tv, "field 'AuctionBidderNoNetWorkTv'", TextView.class);
    target.AuctionBidderSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Auction_bidder_SmartRefresh, "field 'AuctionBidderSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_bidder_Fragment target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.AuctionBidderLv = null;
    target.AuctionBidderNoDataTv = null;
    target.AuctionBidderNoNetWorkTv = null;
    target.AuctionBidderSmartRefresh = null;
  }
}
