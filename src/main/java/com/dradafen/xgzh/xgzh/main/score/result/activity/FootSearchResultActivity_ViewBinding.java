/*
 * Connects the activity's fourteen view fields to views from its layout and releases them again.
 * The one-argument constructor searches the window's decor view, and the other constructor
 * searches any given root. Each field is looked up by its id and cast to its declared type, and
 * unbind clears the target reference and every field.
 */
package com.dradafen.xgzh.xgzh.main.score.result.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.MarqueeTextView;
import com.dradafen.xgzh.xgzh.common.custom.ScrollChangeScrollView;

public class FootSearchResultActivity_ViewBinding implements Unbinder {
  private FootSearchResultActivity target;

  @UiThread
  public FootSearchResultActivity_ViewBinding(FootSearchResultActivity target) {
    // The decor view is the window's root, so every view of the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootSearchResultActivity_ViewBinding(FootSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view has another type, and the
    // quoted text names the field in that error. Every view field the activity reads later depends
    // on these assignments.
    target.HHSVFRNQSearchResultXTab = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_XTab, "field 'HHSVFRNQSearchResultXTab'", XTabLayout.class);
    target.HHSVFRNQSearchResultSubscriptSTV = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_subscript_STV, "field 'HHSVFRNQSearchResultSubscriptSTV'", SuperTextView.class);
    target.HHSVFRNQSearchResultToolbar = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_Toolbar, "field 'HHSVFRNQSearchResultToolbar'", Toolbar.class);
    target.HHSVFRNQSearchResultScrollView = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_ScrollView, "field 'HHSVFRNQSearchResultScrollView'", ScrollChangeScrollView.class);
    target.HHSVFRNQSearchResultXTab2 = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_XTab2, "field 'HHSVFRNQSearchResultXTab2'", XTabLayout.class);
    target.HHSVFRNQSearchResultSubscriptSTV2 = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_subscript_STV2, "field 'HHSVFRNQSearchResultSubscriptSTV2'", SuperTextView.class);
    target.HHSVFRNQSearchResultTempLineTv = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_tempLine_tv, "field 'HHSVFRNQSearchResultTempLineTv'", TextView.class);
    target.FRNQSearchResultBestPlaceTv = Utils.findRequiredViewAsType(source, R.id.FRNQ_searchResult_bestPlace_tv, "field 'FRNQSearchResultBestPlaceTv'", TextView.class);
    target.FRNQSearchResultFootRingNumberTv = Utils.findRequiredViewAsType(source, R.id.FRNQ_searchResult_footRingNumber_tv, "field 'FRNQSearchResultFootRingNumberTv'", TextView.class);
    target.FRNQSearchResultFeatherColorTv = Utils.findRequiredViewAsType(source, R.id.FRNQ_searchResult_featherColor_tv, "field 'FRNQSearchResultFeatherColorTv'", MarqueeTextView.class);
    target.FRNQSearchResultNameTv = Utils.findRequiredViewAsType(source, R.id.FRNQ_searchResult_name_tv, "field 'FRNQSearchResultNameTv'", MarqueeTextView.class);
    target.FRNQSearchResultSessionsTv = Utils.findRequiredViewAsType(source, R.id.FRNQ_searchResult_sessions_tv, "field 'FRNQSearchResultSessionsTv'", TextView.class);
    target.matchTrainingFrameLayout = Utils.findRequiredViewAsType(source, R.id.match_training_FrameLayout, "field 'matchTrainingFrameLayout'", FrameLayout.class);
    target.HHSVFRNQSearchResultTempRL = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_temp_RL, "field 'HHSVFRNQSearchResultTempRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootSearchResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, through the local copy, so the
    // binding no longer holds the activity.
    this.target = null;

    // After this, reading any of these fields in the activity, for example from a tab or scroll
    // listener, throws NullPointerException.
    target.HHSVFRNQSearchResultXTab = null;
    target.HHSVFRNQSearchResultSubscriptSTV = null;
    target.HHSVFRNQSearchResultToolbar = null;
    target.HHSVFRNQSearchResultScrollView = null;
    target.HHSVFRNQSearchResultXTab2 = null;
    target.HHSVFRNQSearchResultSubscriptSTV2 = null;
    target.HHSVFRNQSearchResultTempLineTv = null;
    target.FRNQSearchResultBestPlaceTv = null;
    target.FRNQSearchResultFootRingNumberTv = null;
    target.FRNQSearchResultFeatherColorTv = null;
    target.FRNQSearchResultNameTv = null;
    target.FRNQSearchResultSessionsTv = null;
    target.matchTrainingFrameLayout = null;
    target.HHSVFRNQSearchResultTempRL = null;
  }
}
