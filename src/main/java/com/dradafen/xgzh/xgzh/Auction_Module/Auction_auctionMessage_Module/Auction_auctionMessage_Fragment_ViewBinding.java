/*
 * Binds the auction-detail fragment's views, found under a given root view, into the fragment's
 * fields, and sends clicks on the location text to the fragment's onViewClicked. The constructor
 * must run first, while the root view holds every listed id. unbind then clears the fields and the
 * click listener, and it may run only once.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class Auction_auctionMessage_Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private Auction_auctionMessage_Fragment target;

  /**
   * The location view is kept here because it is the only view given a listener, and unbind must
   * reach it to remove that listener.
   */
  private View auctionLocationView;

  @UiThread
  public Auction_auctionMessage_Fragment_ViewBinding(final Auction_auctionMessage_Fragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is of another
    // type, and it uses the quoted description to name the field in that error.
    target.AuctionAuctionMessageLogoIv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_logo_iv, "field 'AuctionAuctionMessageLogoIv'", ImageView.class);
    target.AuctionAuctionMessageAuctionTitleTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_auctionTitle_tv, "field 'AuctionAuctionMessageAuctionTitleTv'", TextView.class);
    target.AuctionAuctionMessageActiveStatusTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_activeStatus_tv, "field 'AuctionAuctionMessageActiveStatusTv'", TextView.class);
    target.AuctionAuctionMessageAuctionTimeTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_auctionTime_tv, "field 'AuctionAuctionMessageAuctionTimeTv'", TextView.class);
    // The view is looked up once and then cast, because the same view both fills the field and
    // takes the click listener; the description therefore names both.
    view = Utils.findRequiredView(source, R.id.Auction_auctionMessage_auctionLocation_tv, "field 'AuctionAuctionMessageAuctionLocationTv' and method 'onViewClicked'");
    target.AuctionAuctionMessageAuctionLocationTv = Utils.castView(view, R.id.Auction_auctionMessage_auctionLocation_tv, "field 'AuctionAuctionMessageAuctionLocationTv'", TextView.class);
    auctionLocationView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.AuctionAuctionMessageOrganizerTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_organizer_tv, "field 'AuctionAuctionMessageOrganizerTv'", TextView.class);
    target.AuctionAuctionMessageActivityDescriptionTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_activityDescription_tv, "field 'AuctionAuctionMessageActivityDescriptionTv'", TextView.class);
    target.AuctionAuctionMessageAssociatedEventTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_associatedEvent_tv, "field 'AuctionAuctionMessageAssociatedEventTv'", TextView.class);
    target.AuctionAuctionMessageAssociatedMatchTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_associatedMatch_tv, "field 'AuctionAuctionMessageAssociatedMatchTv'", TextView.class);
    target.AuctionAuctionMessageNumberOfPigeonsTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_numberOfPigeons_tv, "field 'AuctionAuctionMessageNumberOfPigeonsTv'", TextView.class);
    target.AuctionAuctionMessageFulfillnumberOfPigeonsTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_fulfillnumberOfPigeons_tv, "field 'AuctionAuctionMessageFulfillnumberOfPigeonsTv'", TextView.class);
    target.AuctionAuctionMessageNumberOfParticipantsTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_numberOfParticipants_tv, "field 'AuctionAuctionMessageNumberOfParticipantsTv'", TextView.class);
    target.AuctionAuctionMessageAuctionAmountTv = Utils.findRequiredViewAsType(source, R.id.Auction_auctionMessage_auctionAmount_tv, "field 'AuctionAuctionMessageAuctionAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Auction_auctionMessage_Fragment target = this.target;
    // Guards against a second unbind, which would otherwise set already-cleared fields to null
    // again and call setOnClickListener on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.AuctionAuctionMessageLogoIv = null;
    target.AuctionAuctionMessageAuctionTitleTv = null;
    target.AuctionAuctionMessageActiveStatusTv = null;
    target.AuctionAuctionMessageAuctionTimeTv = null;
    target.AuctionAuctionMessageAuctionLocationTv = null;
    target.AuctionAuctionMessageOrganizerTv = null;
    target.AuctionAuctionMessageActivityDescriptionTv = null;
    target.AuctionAuctionMessageAssociatedEventTv = null;
    target.AuctionAuctionMessageAssociatedMatchTv = null;
    target.AuctionAuctionMessageNumberOfPigeonsTv = null;
    target.AuctionAuctionMessageFulfillnumberOfPigeonsTv = null;
    target.AuctionAuctionMessageNumberOfParticipantsTv = null;
    target.AuctionAuctionMessageAuctionAmountTv = null;

    // The anonymous listener captures the fragment, so removing it keeps the view from holding the
    // fragment after unbind.
    auctionLocationView.setOnClickListener(null);
    auctionLocationView = null;
  }
}
