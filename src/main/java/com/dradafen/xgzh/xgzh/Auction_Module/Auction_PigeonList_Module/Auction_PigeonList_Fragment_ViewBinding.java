/*
 * Binds the pigeon list fragment's views from a root view it is given. The bound views are a
 * pager, a horizontal scroll view, and five label and lines text view pairs for All, WaitA,
 * CompleteA, FlowA and CancelA. All five labels send debounced clicks to the single
 * onViewClicked(View), which must tell them apart by the view passed in. The label views are also
 * held here so unbind can remove their listeners. unbind nulls all twelve bound fields and works
 * only once.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class Auction_PigeonList_Fragment_ViewBinding implements Unbinder {
  private Auction_PigeonList_Fragment target;

  private View allView;

  private View waitView;

  private View completeView;

  private View flowView;

  private View cancelView;

  /**
   * Only this two-argument form exists: the caller passes the fragment's inflated root, since a
   * fragment has no window of its own to search.
   */
  @UiThread
  public Auction_PigeonList_Fragment_ViewBinding(final Auction_PigeonList_Fragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw, and the quoted text names the field in
    // that error.
    target.AuctionPigeonListViewPager = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_ViewPager, "field 'AuctionPigeonListViewPager'", ViewPager.class);
    // Looked up as a plain View first, because it is needed both as the typed field and as the
    // target of a click listener.
    view = Utils.findRequiredView(source, R.id.Auction_PigeonList_all_tv, "field 'AuctionPigeonListAllTv' and method 'onViewClicked'");
    target.AuctionPigeonListAllTv = Utils.castView(view, R.id.Auction_PigeonList_all_tv, "field 'AuctionPigeonListAllTv'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so onViewClicked can branch on its id; all five listeners
        // forward to this one method.
        target.onViewClicked(v);
      }
    });
    // The lines views are bound as fields only, with no click handler.
    target.AuctionPigeonListAllLinesTv = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_all_lines_tv, "field 'AuctionPigeonListAllLinesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Auction_PigeonList_waitA_tv, "field 'AuctionPigeonListWaitATv' and method 'onViewClicked'");
    target.AuctionPigeonListWaitATv = Utils.castView(view, R.id.Auction_PigeonList_waitA_tv, "field 'AuctionPigeonListWaitATv'", TextView.class);
    waitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AuctionPigeonListWaitALinesTv = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_waitA_lines_tv, "field 'AuctionPigeonListWaitALinesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Auction_PigeonList_completeA_tv, "field 'AuctionPigeonListCompleteATv' and method 'onViewClicked'");
    target.AuctionPigeonListCompleteATv = Utils.castView(view, R.id.Auction_PigeonList_completeA_tv, "field 'AuctionPigeonListCompleteATv'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AuctionPigeonListCompleteALinesTv = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_completeA_lines_tv, "field 'AuctionPigeonListCompleteALinesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Auction_PigeonList_flowA_tv, "field 'AuctionPigeonListFlowATv' and method 'onViewClicked'");
    target.AuctionPigeonListFlowATv = Utils.castView(view, R.id.Auction_PigeonList_flowA_tv, "field 'AuctionPigeonListFlowATv'", TextView.class);
    flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AuctionPigeonListFlowALinesTv = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_flowA_lines_tv, "field 'AuctionPigeonListFlowALinesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Auction_PigeonList_cancelA_tv, "field 'AuctionPigeonListCancelATv' and method 'onViewClicked'");
    target.AuctionPigeonListCancelATv = Utils.castView(view, R.id.Auction_PigeonList_cancelA_tv, "field 'AuctionPigeonListCancelATv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AuctionPigeonListCancelALinesTv = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_cancelA_lines_tv, "field 'AuctionPigeonListCancelALinesTv'", TextView.class);
    target.AuctionPigeonListScrollView = Utils.findRequiredViewAsType(source, R.id.Auction_PigeonList_ScrollView, "field 'AuctionPigeonListScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_PigeonList_Fragment target = this.target;
    // Same once-only rule as the activity binding: target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AuctionPigeonListViewPager = null;
    target.AuctionPigeonListAllTv = null;
    target.AuctionPigeonListAllLinesTv = null;
    target.AuctionPigeonListWaitATv = null;
    target.AuctionPigeonListWaitALinesTv = null;
    target.AuctionPigeonListCompleteATv = null;
    target.AuctionPigeonListCompleteALinesTv = null;
    target.AuctionPigeonListFlowATv = null;
    target.AuctionPigeonListFlowALinesTv = null;
    target.AuctionPigeonListCancelATv = null;
    target.AuctionPigeonListCancelALinesTv = null;
    target.AuctionPigeonListScrollView = null;

    // The fragment's fields are already null at this point, so the listeners are removed through
    // the views held in this binding.
    allView.setOnClickListener(null);
    allView = null;
    waitView.setOnClickListener(null);
    waitView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    flowView.setOnClickListener(null);
    flowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
