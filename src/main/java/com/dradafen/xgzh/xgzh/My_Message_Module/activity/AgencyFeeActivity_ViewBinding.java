/*
 * Binds the RecyclerView field of AgencyFeeActivity to its layout view and releases it again. The
 * one-argument constructor searches the activity window's decor view. The lookup fails if
 * agenctfee_rl is missing or is not a RecyclerView.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class AgencyFeeActivity_ViewBinding implements Unbinder {
  private AgencyFeeActivity target;

  @UiThread
  public AgencyFeeActivity_ViewBinding(AgencyFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyFeeActivity_ViewBinding(AgencyFeeActivity target, View source) {
    this.target = target;

    target.agenctfeeRl = Utils.findRequiredViewAsType(source, R.id.agenctfee_rl, "field 'agenctfeeRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyFeeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agenctfeeRl = null;
  }
}
