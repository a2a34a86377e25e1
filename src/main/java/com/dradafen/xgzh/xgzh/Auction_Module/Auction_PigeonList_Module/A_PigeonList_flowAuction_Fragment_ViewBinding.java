/*
 * Connects A_PigeonList_flowAuction_Fragment to its inflated layout. The constructor finds the
 * list, the two message texts and the refresh layout by id and stores them in the fragment's
 * fields, and unbind clears those fields again.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class A_PigeonList_flowAuction_Fragment_ViewBinding implements Unbinder {
  private A_PigeonList_flowAuction_Fragment target;

  @UiThread
  public A_PigeonList_flowAuction_Fragment_ViewBinding(A_PigeonList_flowAuction_Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so the layout must contain all four views.
    target.APigeonListFlowAuctionLv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_flowAuction_lv, "field 'APigeonListFlowAuctionLv'", ListView.class);
    target.APigeonListFlowAuctionNoDataTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_flowAuction_noData_tv, "field 'APigeonListFlowAuctionNoDataTv'", TextView.class);
    target.APigeonListFlowAuctionNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_flowAuction_noNetWork_tv, "field 'APigeonListFlowAuctionNoNetWorkTv'", TextView.class);
    target.APigeonListFlowAuctionSmartRefresh = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_flowAuction_SmartRefresh, "field 'APigeonListFlowAuctionSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_flowAuction_Fragment target = this.target;
    // A second unbind throws, so each bind allows exactly one unbind; after it, the four fields
    // stay null until the next onCreateView binds again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.APigeonListFlowAuctionLv = null;
    target.APigeonListFlowAuctionNoDataTv = null;
    target.APigeonListFlowAuctionNoNetWorkTv = null;
    target.APigeonListFlowAuctionSmartRefresh = null;
  }
}
