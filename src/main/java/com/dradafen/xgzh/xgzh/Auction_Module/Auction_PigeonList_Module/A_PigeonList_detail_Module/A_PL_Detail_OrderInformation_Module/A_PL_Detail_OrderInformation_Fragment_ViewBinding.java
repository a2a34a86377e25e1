/*
 * Connects the order-information fragment's four TextView fields to views inside an inflated
 * layout, and later clears them. The constructor looks up each id in the source view and assigns
 * the result to the fragment. unbind nulls the same fields and forgets the fragment, so each
 * binding can be released once.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_OrderInformation_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class A_PL_Detail_OrderInformation_Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private A_PL_Detail_OrderInformation_Fragment target;

  @UiThread
  public A_PL_Detail_OrderInformation_Fragment_ViewBinding(
      A_PL_Detail_OrderInformation_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not a TextView, and the
    // quoted field name appears in that error. A layout lacking any of these four ids therefore
    // cannot be bound.
    target.APLDetailPigeonInformationTransactionNumberTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_transactionNumber_tv, "field 'APLDetailPigeonInformationTransactionNumberTv'", TextView.class);
    target.APLDetailPigeonInformationMerchantPaymentTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_merchantPayment_tv, "field 'APLDetailPigeonInformationMerchantPaymentTv'", TextView.class);
    target.APLDetailPigeonInformationMerchantSettlementTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_merchantSettlement_tv, "field 'APLDetailPigeonInformationMerchantSettlementTv'", TextView.class);
    target.APLDetailAuctionInformationDateOfTransactionTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_AuctionInformation_dateOfTransaction_tv, "field 'APLDetailAuctionInformationDateOfTransactionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PL_Detail_OrderInformation_Fragment target = this.target;
    // A repeated unbind finds target null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy while the
    // fragment itself stays alive.
    target.APLDetailPigeonInformationTransactionNumberTv = null;
    target.APLDetailPigeonInformationMerchantPaymentTv = null;
    target.APLDetailPigeonInformationMerchantSettlementTv = null;
    target.APLDetailAuctionInformationDateOfTransactionTv = null;
  }
}
