/*
 * Connects the fragment's @BindView fields to views in an inflated layout and disconnects them
 * again. The constructor, run by ButterKnife.bind with the fragment and its root view, looks up
 * each id under source, checks the view's type and stores it in the matching field. unbind nulls
 * all eighteen fields and forgets the fragment. The target reference is the only state, and it
 * makes unbind a one-time call that must follow the constructor; a second call throws.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_AuctionInformation_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class A_PL_Detail_AuctionInformation_Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null on the first unbind so that later calls can tell
   * the bindings are gone.
   */
  private A_PL_Detail_AuctionInformation_Fragment target;

  /**
   * Must run on the main thread; each lookup searches the source hierarchy, so every id must exist
   * in the inflated layout or construction fails.
   */
  @UiThread
  public A_PL_Detail_AuctionInformation_Fragment_ViewBinding(A_PL_Detail_AuctionInformation_Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or its view is not
    // of the given class; the quoted field name appears in that error message.
    target.APLDetailAuctionInformationAPigeonNumberTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_APigeonNumber_tv, "field 'APLDetailAuctionInformationAPigeonNumberTv'", TextView.class);
    target.APLDetailAuctionInformationAuctionResultTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_auctionResult_tv, "field 'APLDetailAuctionInformationAuctionResultTv'", TextView.class);
    target.APLDetailAuctionInformationStartingPriceTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_startingPrice_tv, "field 'APLDetailAuctionInformationStartingPriceTv'", TextView.class);
    target.APLDetailAuctionInformationFinalPriceTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_tv, "field 'APLDetailAuctionInformationFinalPriceTv'", TextView.class);
    target.APLDetailAuctionInformationShootingNameTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_shootingName_tv, "field 'APLDetailAuctionInformationShootingNameTv'", TextView.class);
    target.APLDetailAuctionInformationPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_phoneNumber_tv, "field 'APLDetailAuctionInformationPhoneNumberTv'", TextView.class);
    target.APLDetailAuctionInformationCompleteADateTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_completeADate_tv, "field 'APLDetailAuctionInformationCompleteADateTv'", TextView.class);
    target.APLDetailAuctionInformationCancelADateTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_cancelADate_tv, "field 'APLDetailAuctionInformationCancelADateTv'", TextView.class);
    // The five row LinearLayouts whose visibility fillAuctionInfo switches according to the
    // auction result code.
    target.APLDetailAuctionInformationFinalPriceTempLL = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_temp_LL, "field 'APLDetailAuctionInformationFinalPriceTempLL'", LinearLayout.class);
    target.APLDetailAuctionInformationShootingNameTempLL = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_shootingName_temp_LL, "field 'APLDetailAuctionInformationShootingNameTempLL'", LinearLayout.class);
    target.APLDetailAuctionInformationPhoneNumberTempLL = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_phoneNumber_temp_LL, "field 'APLDetailAuctionInformationPhoneNumberTempLL'", LinearLayout.class);
    target.APLDetailAuctionInformationCompleteADateTempLL = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_completeADate_temp_LL, "field 'APLDetailAuctionInformationCompleteADateTempLL'", LinearLayout.class);
    target.APLDetailAuctionInformationCancelADateTempLL = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_cancelADate_temp_LL, "field 'APLDetailAuctionInformationCancelADateTempLL'", LinearLayout.class);
    target.APLDetailAuctionInformationFinalPriceTemp0Line = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_temp0_line, "field 'APLDetailAuctionInformationFinalPriceTemp0Line'", TextView.class);
    target.APLDetailAuctionInformationFinalPriceTemp1Line = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_temp1_line, "field 'APLDetailAuctionInformationFinalPriceTemp1Line'", TextView.class);
    target.APLDetailAuctionInformationFinalPriceTemp2Line = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_temp2_line, "field 'APLDetailAuctionInformationFinalPriceTemp2Line'", TextView.class);
    target.APLDetailAuctionInformationFinalPriceTemp3Line = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_temp3_line, "field 'APLDetailAuctionInformationFinalPriceTemp3Line'", TextView.class);
    target.APLDetailAuctionInformationFinalPriceTemp4Line = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_finalPrice_temp4_line, "field 'APLDetailAuctionInformationFinalPriceTemp4Line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the fields are nulled, so a repeated call
    // finds null and throws instead of clearing twice.
    A_PL_Detail_AuctionInformation_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be released while the
    // fragment itself lives on; any later use of these fields in the fragment gets a
    // NullPointerException.
    target.APLDetailAuctionInformationAPigeonNumberTv = null;
    target.APLDetailAuctionInformationAuctionResultTv = null;
    target.APLDetailAuctionInformationStartingPriceTv = null;
    target.APLDetailAuctionInformationFinalPriceTv = null;
    target.APLDetailAuctionInformationShootingNameTv = null;
    target.APLDetailAuctionInformationPhoneNumberTv = null;
    target.APLDetailAuctionInformationCompleteADateTv = null;
    target.APLDetailAuctionInformationCancelADateTv = null;
    target.APLDetailAuctionInformationFinalPriceTempLL = null;
    target.APLDetailAuctionInformationShootingNameTempLL = null;
    target.APLDetailAuctionInformationPhoneNumberTempLL = null;
    target.APLDetailAuctionInformationCompleteADateTempLL = null;
    target.APLDetailAuctionInformationCancelADateTempLL = null;
    target.APLDetailAuctionInformationFinalPriceTemp0Line = null;
    target.APLDetailAuctionInformationFinalPriceTemp1Line = null;
    target.APLDetailAuctionInformationFinalPriceTemp2Line = null;
    target.APLDetailAuctionInformationFinalPriceTemp3Line = null;
    target.APLDetailAuctionInformationFinalPriceTemp4Line = null;
  }
}
