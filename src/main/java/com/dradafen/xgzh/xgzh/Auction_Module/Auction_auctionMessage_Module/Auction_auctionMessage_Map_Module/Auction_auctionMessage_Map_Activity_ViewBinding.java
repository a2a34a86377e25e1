/*
 * Connects the map activity's fields to views in a layout and sends taps on the examine view to
 * onViewClicked through a debounced listener. With no root view given, the window's decor view is
 * used. unbind clears the three fields and the listener, and it works only once: a second call
 * throws because target has been set to null.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.Auction_auctionMessage_Map_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dradafen.xgzh.xgzh.R;

public class Auction_auctionMessage_Map_Activity_ViewBinding implements Unbinder {
  private Auction_auctionMessage_Map_Activity target;

  private View examineView;

  @UiThread
  public Auction_auctionMessage_Map_Activity_ViewBinding(Auction_auctionMessage_Map_Activity target) {
    // Uses the decor view as the root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auction_auctionMessage_Map_Activity_ViewBinding(final Auction_auctionMessage_Map_Activity target, View source) {
    this.target = target;

    View view;
    target.AuctionAuctionMessageMapMapView = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_Map_MapView, "field 'AuctionAuctionMessageMapMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.Auction_auctionMessage_Map_examine_tv, "field 'AuctionAuctionMessageMapExamineTv' and method 'onViewClicked'");
    target.AuctionAuctionMessageMapExamineTv = Utils.castView(view, R.id.Auction_auctionMessage_Map_examine_tv, "field 'AuctionAuctionMessageMapExamineTv'", com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView.class);
    examineView = view;
    // The listener captures the activity and calls its onViewClicked, which needs valid
    // coordinates before it shows the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.AuctionAuctionMessageMapToolbar = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_Map_Toolbar, "field 'AuctionAuctionMessageMapToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_auctionMessage_Map_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AuctionAuctionMessageMapMapView = null;
    target.AuctionAuctionMessageMapExamineTv = null;
    target.AuctionAuctionMessageMapToolbar = null;

    // Removing the listener drops the reference that the examine view keeps to the activity
    // through the captured target.
    examineView.setOnClickListener(null);
    examineView = null;
  }
}
