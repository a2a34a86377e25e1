/*
 * Binds five views of the events list screen to the activity's fields and clears them again in
 * unbind. None of them gets a listener here, because the activity sets its own toolbar, refresh
 * and item listeners after binding, so only the target is kept.
 */
package com.dradafen.xgzh.xgzh.Auction_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class Auction_eventsList_Activity_ViewBinding implements Unbinder {
  private Auction_eventsList_Activity target;

  @UiThread
  public Auction_eventsList_Activity_ViewBinding(Auction_eventsList_Activity target) {
    // Searches from the window's decor view, so each required id must exist in the inflated layout
    // or the binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auction_eventsList_Activity_ViewBinding(Auction_eventsList_Activity target, View source) {
    this.target = target;

    target.AuctionEventsListToolbar = Utils.findRequiredViewAsType(source, R.id.Auction_eventsList_Toolbar, "field 'AuctionEventsListToolbar'", Toolbar.class);
    target.AuctionEventsListLv = Utils.findRequiredViewAsType(source, R.id.Auction_eventsList_lv, "field 'AuctionEventsListLv'", ListView.class);
    target.AuctionEventsListNoDataTv = Utils.findRequiredViewAsType(source, R.id.Auction_eventsList_noData_tv, "field 'AuctionEventsListNoDataTv'", TextView.class);
    target.AuctionEventsListNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.Auction_eventsList_noNetWork_tv, "field 'AuctionEventsListNoNetWorkTv'", TextView.class);
    target.AuctionEventsListSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Auction_eventsList_SmartRefresh, "field 'AuctionEventsListSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_eventsList_Activity target = this.target;
    // Guards against a second unbind; the target field doubles as the flag that the binding is
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released even while the activity object is still
    // referenced.
    target.AuctionEventsListToolbar = null;
    target.AuctionEventsListLv = null;
    target.AuctionEventsListNoDataTv = null;
    target.AuctionEventsListNoNetWorkTv = null;
    target.AuctionEventsListSmartRefresh = null;
  }
}
