/*
 * Binds the match fragment's list and no-data text to views found in the given root view, and
 * clears them on unbind. Each lookup is by id with a cast, and fails if the id is absent or the
 * view has another type.
 */
package com.dradafen.xgzh.xgzh.main.score.result.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;

public class FootSearchResultMatchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which makes a second unbind detectable.
   */
  private FootSearchResultMatchFragment target;

  @UiThread
  public FootSearchResultMatchFragment_ViewBinding(FootSearchResultMatchFragment target,
      View source) {
    this.target = target;

    target.HHSVFRNQSearchResultMatchLV = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_match_LV, "field 'HHSVFRNQSearchResultMatchLV'", Mylistview.class);
    target.HHSVFRNQSearchResultMatchNoDataTv = Utils.findRequiredViewAsType(source, R.id.H_H_SV_FRNQ_searchResult_match_noData_tv, "field 'HHSVFRNQSearchResultMatchNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootSearchResultMatchFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a hierarchy that is gone.
    target.HHSVFRNQSearchResultMatchLV = null;
    target.HHSVFRNQSearchResultMatchNoDataTv = null;
  }
}
