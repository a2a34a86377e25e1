/*
 * Connects the pigeon-information fragment's seven TextView fields to views in an inflated layout,
 * and later releases them. The constructor finds each id in the source view and stores the result
 * in the matching fragment field. unbind nulls those same seven fields and drops its reference to
 * the fragment, so a second call is rejected.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_PigeonList_Module.A_PigeonList_detail_Module.A_PL_Detail_PigeonInformation_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class A_PL_Detail_PigeonInformation_Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private A_PL_Detail_PigeonInformation_Fragment target;

  @UiThread
  public A_PL_Detail_PigeonInformation_Fragment_ViewBinding(
      A_PL_Detail_PigeonInformation_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, and the quoted string names the
    // field in that error. All seven ids must therefore exist in the layout that
    // fragment_a__pl__detail__pigeon_information inflates.
    target.APLDetailPigeonInformationFootRingNumberTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_footRingNumber_tv, "field 'APLDetailPigeonInformationFootRingNumberTv'", TextView.class);
    target.APLDetailPigeonInformationRankingTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_ranking_tv, "field 'APLDetailPigeonInformationRankingTv'", TextView.class);
    target.APLDetailPigeonInformationPigeonNameTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_pigeonName_tv, "field 'APLDetailPigeonInformationPigeonNameTv'", TextView.class);
    target.APLDetailPigeonInformationPhoneTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_phone_tv, "field 'APLDetailPigeonInformationPhoneTv'", TextView.class);
    target.APLDetailPigeonInformationFeatureTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_feature_tv, "field 'APLDetailPigeonInformationFeatureTv'", TextView.class);
    target.APLDetailPigeonInformationAreaTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_area_tv, "field 'APLDetailPigeonInformationAreaTv'", TextView.class);
    target.APLDetailPigeonInformationExplanationTv = Utils.findRequiredViewAsType(source, R.id.A_PL_Detail_PigeonInformation_explanation_tv, "field 'APLDetailPigeonInformationExplanationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_PL_Detail_PigeonInformation_Fragment target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call hits the guard
    // above.
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be freed while the fragment
    // instance lives on.
    target.APLDetailPigeonInformationFootRingNumberTv = null;
    target.APLDetailPigeonInformationRankingTv = null;
    target.APLDetailPigeonInformationPigeonNameTv = null;
    target.APLDetailPigeonInformationPhoneTv = null;
    target.APLDetailPigeonInformationFeatureTv = null;
    target.APLDetailPigeonInformationAreaTv = null;
    target.APLDetailPigeonInformationExplanationTv = null;
  }
}
