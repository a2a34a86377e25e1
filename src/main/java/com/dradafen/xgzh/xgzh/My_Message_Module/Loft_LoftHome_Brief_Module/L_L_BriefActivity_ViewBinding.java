/*
 * Links L_L_BriefActivity's toolbar, tab layout and list fields to their views by ID, and clears
 * them again in unbind, which can run only once.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dradafen.xgzh.xgzh.R;

public class L_L_BriefActivity_ViewBinding implements Unbinder {
  private L_L_BriefActivity target;

  @UiThread
  public L_L_BriefActivity_ViewBinding(L_L_BriefActivity target) {
    // Uses the window's decor view as the root, so the IDs are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_L_BriefActivity_ViewBinding(L_L_BriefActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view is not of the given class; the quoted field name
    // appears in that error.
    target.loftBriefToolbar = Utils.findRequiredViewAsType(source, R.id.Loft_Brief_toolbar, "field 'loftBriefToolbar'", Toolbar.class);
    target.loftBriefTab = Utils.findRequiredViewAsType(source, R.id.Loft_Brief_xTablayout, "field 'loftBriefTab'", XTabLayout.class);
    target.loftBriefRecycleView = Utils.findRequiredViewAsType(source, R.id.Loft_Brief_recycleView, "field 'loftBriefRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_L_BriefActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loftBriefToolbar = null;
    target.loftBriefTab = null;
    target.loftBriefRecycleView = null;
  }
}
