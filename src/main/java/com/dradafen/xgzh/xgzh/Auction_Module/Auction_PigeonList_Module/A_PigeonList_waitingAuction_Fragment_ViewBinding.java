/*
 * Connects A_PigeonList_waitingAuction_Fragment to its inflated layout. The constructor fills the
 * fragment's list, no-data text, no-network text and refresh layout fields from the view tree, and
 * unbind clears them.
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

public class A_PigeonList_waitingAuction_Fragment_ViewBinding implements Unbinder {
  private A_PigeonList_waitingAuction_Fragment target;

  @UiThread
  public A_PigeonList_waitingAuction_Fragment_ViewBinding(A_PigeonList_waitingAuction_Fragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or names a view of another
    // type, so binding fails before the fragment can use a missing view.
    target.APigeonListWaitingAuctionLv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_waitingAuction_lv, "field 'APigeonListWaitingAuctionLv'", ListView.class);
    target.APigeonListWaitingAuctionNoDataTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_waitingAuction_noData_tv, "field 'APigeonListWaitingAuctionNoDataTv'", TextView.class);
    target.APigeonListWaitingAuctionNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_waitingAuction_noNetWork_tv, "field 'APigeonListWaitingAuctionNoNetWorkTv'", TextView.class);
    target.APigeonListWaitingAuctionSmartRefresh = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_waitingAuction_SmartRefresh, "field 'APigeonListWaitingAuctionSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_waitingAuction_Fragment target = this.target;
    // Unbind may run only once per binding; the fragment calls it from onDestroyView, after which
    // the view fields stay null until the next bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.APigeonListWaitingAuctionLv = null;
    target.APigeonListWaitingAuctionNoDataTv = null;
    target.APigeonListWaitingAuctionNoNetWorkTv = null;
    target.APigeonListWaitingAuctionSmartRefresh = null;
  }
}
