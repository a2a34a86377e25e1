/*
 * Binds the fragment's list, refresh layout and two placeholder texts from the inflated view by
 * id, and clears them again on unbind.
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

public class A_PigeonList_withdrawAuction_Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private A_PigeonList_withdrawAuction_Fragment target;

  @UiThread
  public A_PigeonList_withdrawAuction_Fragment_ViewBinding(
      A_PigeonList_withdrawAuction_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name appears in that error.
    target.APigeonListWithdrawAuctionLv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_withdrawAuction_lv, "field 'APigeonListWithdrawAuctionLv'", ListView.class);
    target.APigeonListWithdrawAuctionNoDataTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_withdrawAuction_noData_tv, "field 'APigeonListWithdrawAuctionNoDataTv'", TextView.class);
    target.APigeonListWithdrawAuctionNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_withdrawAuction_noNetWork_tv, "field 'APigeonListWithdrawAuctionNoNetWorkTv'", TextView.class);
    target.APigeonListWithdrawAuctionSmartRefresh = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_withdrawAuction_SmartRefresh, "field 'APigeonListWithdrawAuctionSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_withdrawAuction_Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is destroyed.
    target.APigeonListWithdrawAuctionLv = null;
    target.APigeonListWithdrawAuctionNoDataTv = null;
    target.APigeonListWithdrawAuctionNoNetWorkTv = null;
    target.APigeonListWithdrawAuctionSmartRefresh = null;
  }
}
