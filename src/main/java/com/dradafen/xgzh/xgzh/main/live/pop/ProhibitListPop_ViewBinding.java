/*
 * Finds the RecyclerView and the back control in ProhibitListPop's layout and routes back clicks
 * to onViewClicked. On unbind it removes that listener and nulls the references.
 */
package com.dradafen.xgzh.xgzh.main.live.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class ProhibitListPop_ViewBinding implements Unbinder {
  private ProhibitListPop target;

  /**
   * Kept so unbind can detach the click listener, which would otherwise still hold the popup.
   */
  private View backView;

  @UiThread
  public ProhibitListPop_ViewBinding(final ProhibitListPop target, View source) {
    this.target = target;

    target.mCommonProListBackRv = Utils.findRequiredViewAsType(source, R.id.common_pro_list_back_rv, "field 'mCommonProListBackRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_pro_list_back_tv, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProhibitListPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonProListBackRv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
