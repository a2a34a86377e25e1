/*
 * Binds SwitchShedActivity's single ListView field. It uses the same Unbinder contract as the
 * other bindings: the one-argument constructor searches the window decor view, and unbind clears
 * the field once and throws if it is called again.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

/**
 * desc  : 切换鸽棚页面
 */
public class SwitchShedActivity_ViewBinding implements Unbinder {
  private SwitchShedActivity activity;

  @UiThread
  public SwitchShedActivity_ViewBinding(SwitchShedActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchShedActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.switchShedLv = null;
  }

  @UiThread
  public SwitchShedActivity_ViewBinding(SwitchShedActivity activity, View view) {
    this.activity = activity;
    // Throws at bind time if the layout has no switch_shed_lv view or if that view is not a
    // ListView.
    activity.switchShedLv = Utils.findRequiredViewAsType(view, R.id.switch_shed_lv, "field 'switchShedLv'", ListView.class);
  }
}
