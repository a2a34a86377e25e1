/*
 * Holds the ButterKnife view binding for A_PigeonList_completeAuction_Fragment: the constructor
 * resolves the list, the two message texts and the refresh layout from the inflated view into the
 * fragment's fields, and unbind sets those fields back to null. The fragment creates it through
 * ButterKnife.bind in onCreateView and releases it in onDestroyView.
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

public class A_PigeonList_completeAuction_Fragment_ViewBinding implements Unbinder {
  private A_PigeonList_completeAuction_Fragment target;

  @UiThread
  public A_PigeonList_completeAuction_Fragment_ViewBinding(A_PigeonList_completeAuction_Fragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, with the quoted field
    // name in the message, so the layout must contain all four ids.
    target.APigeonListCompleteAuctionLv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_completeAuction_lv, "field 'APigeonListCompleteAuctionLv'", ListView.class);
    target.APigeonListCompleteAuctionNoDataTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_completeAuction_noData_tv, "field 'APigeonListCompleteAuctionNoDataTv'", TextView.class);
    target.APigeonListCompleteAuctionNoNetWorkTv = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_completeAuction_noNetWork_tv, "field 'APigeonListCompleteAuctionNoNetWorkTv'", TextView.class);
    target.APigeonListCompleteAuctionSmartRefresh = Utils.findRequiredViewAsType(source, R.id.A_PigeonList_completeAuction_SmartRefresh, "field 'APigeonListCompleteAuctionSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PigeonList_completeAuction_Fragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so any repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.APigeonListCompleteAuctionLv = null;
    target.APigeonListCompleteAuctionNoDataTv = null;
    target.APigeonListCompleteAuctionNoNetWorkTv = null;
    target.APigeonListCompleteAuctionSmartRefresh = null;
  }
}
