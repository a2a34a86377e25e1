/*
 * Connects the activity's annotated view fields and click handler to the inflated layout. It looks
 * up each view by id in the source view (by default the window's decor view), casts the view into
 * the matching field, and routes clicks on the three clickable views to onViewClicked. It keeps
 * its own references to those three views so that unbind can detach their listeners and clear the
 * activity's fields. It must be built after the activity's content view is set, and unbind may be
 * called only once.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_Main_bidderCondition_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView;

public class Auction_Main_bidderCondition_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and then used as the marker that the bindings are gone.
   */
  private Auction_Main_bidderCondition_Activity target;

  private View notificationView;
  private View examineView;
  private View resetView;

  @UiThread
  public Auction_Main_bidderCondition_Activity_ViewBinding(Auction_Main_bidderCondition_Activity target) {
    // Without an explicit root, lookups search the whole window starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Auction_Main_bidderCondition_Activity_ViewBinding(final Auction_Main_bidderCondition_Activity target,
      View source) {
    this.target = target;

    View view;
    // The "Required" lookups throw if the id is missing or the view has the wrong type; the quoted
    // text names the field for that error.
    target.AuctionMainBidderConditionToolbar = Utils.findRequiredViewAsType(source, R.id.Auction_Main_bidderCondition_Toolbar, "field 'AuctionMainBidderConditionToolbar'", Toolbar.class);
    target.AuctionMainBidderConditionKeywordEt = Utils.findRequiredViewAsType(source, R.id.Auction_Main_bidderCondition_keyword_et, "field 'AuctionMainBidderConditionKeywordEt'", EditText.class);
    target.AuctionMainBidderConditionIsNotificationTv = Utils.findRequiredViewAsType(source, R.id.Auction_Main_bidderCondition_IsNotification_tv, "field 'AuctionMainBidderConditionIsNotificationTv'", TextView.class);
    // The plain view is looked up first and cast afterwards, because the same view also needs the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.Auction_Main_bidderCondition_IsNotification_RL, "field 'AuctionMainBidderConditionIsNotificationRL' and method 'onViewClicked'");
    target.AuctionMainBidderConditionIsNotificationRL = Utils.castView(view, R.id.Auction_Main_bidderCondition_IsNotification_RL, "field 'AuctionMainBidderConditionIsNotificationRL'", RelativeLayout.class);
    notificationView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot open the dialog
    // twice or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_bidderCondition_examine_tv, "field 'AuctionMainBidderConditionExamineTv' and method 'onViewClicked'");
    target.AuctionMainBidderConditionExamineTv = Utils.castView(view, R.id.Auction_Main_bidderCondition_examine_tv, "field 'AuctionMainBidderConditionExamineTv'", RTextView.class);
    examineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Auction_Main_bidderCondition_reset_tv, "field 'AuctionMainBidderConditionResetTv' and method 'onViewClicked'");
    target.AuctionMainBidderConditionResetTv = Utils.castView(view, R.id.Auction_Main_bidderCondition_reset_tv, "field 'AuctionMainBidderConditionResetTv'", RTextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_Main_bidderCondition_Activity target = this.target;
    // A second call fails here instead of running into the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AuctionMainBidderConditionToolbar = null;
    target.AuctionMainBidderConditionKeywordEt = null;
    target.AuctionMainBidderConditionIsNotificationTv = null;
    target.AuctionMainBidderConditionIsNotificationRL = null;
    target.AuctionMainBidderConditionExamineTv = null;
    target.AuctionMainBidderConditionResetTv = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    notificationView.setOnClickListener(null);
    notificationView = null;
    examineView.setOnClickListener(null);
    examineView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
