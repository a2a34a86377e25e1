/*
 * Assigns ProhibitPop's label and action-button fields from its inflated layout when
 * ButterKnife.bind runs, and nulls them on unbind.
 */
package com.dradafen.xgzh.xgzh.main.live.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class ProhibitPop_ViewBinding implements Unbinder {
  private ProhibitPop target;

  @UiThread
  public ProhibitPop_ViewBinding(ProhibitPop target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, naming the
    // field in the message.
    target.mCommonAuthorProhibitStv = Utils.findRequiredViewAsType(source, R.id.common_author_prohibit_stv, "field 'mCommonAuthorProhibitStv'", SuperTextView.class);
    target.mCommonAuthorDoProhibitTv = Utils.findRequiredViewAsType(source, R.id.common_author_do_prohibit_tv, "field 'mCommonAuthorDoProhibitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitPop target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonAuthorProhibitStv = null;
    target.mCommonAuthorDoProhibitTv = null;
  }
}
