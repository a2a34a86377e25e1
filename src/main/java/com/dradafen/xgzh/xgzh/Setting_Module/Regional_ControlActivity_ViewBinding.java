/*
 * Fills the one annotated toolbar field of Regional_ControlActivity from a view hierarchy and
 * clears it again on unbind; no click listeners are attached.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class Regional_ControlActivity_ViewBinding implements Unbinder {
  private Regional_ControlActivity target;

  @UiThread
  public Regional_ControlActivity_ViewBinding(Regional_ControlActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Regional_ControlActivity_ViewBinding(Regional_ControlActivity target, View source) {
    this.target = target;

    target.RegionalControlToolbar = Utils.findRequiredViewAsType(source, R.id.Regional_Control_Toolbar, "field 'RegionalControlToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Regional_ControlActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call before the
    // toolbar field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RegionalControlToolbar = null;
  }
}
