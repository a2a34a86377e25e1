/*
 * Connects My_Message_Fragment to its layout: the constructor looks up each required view in the
 * given root, stores it in the fragment's field, and routes taps on four rows to the fragment's
 * onViewClicked. The clickable views are also kept in this object so unbind can detach their
 * listeners and clear every fragment field it set. Construction must happen on the UI thread with
 * the inflated layout as source, and unbind may run only once.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.BorderRelativeLayout;
import com.dradafen.xgzh.xgzh.base.widget.CircleImageView;

public class My_Message_Fragment_ViewBinding implements Unbinder {
  private My_Message_Fragment target;

  /**
   * Kept only so unbind can remove their listeners; messageView and settingView have no matching
   * fragment field.
   */
  private View messageView;
  private View settingView;
  private View agentCostView;
  private View switchShedView;

  @UiThread
  public My_Message_Fragment_ViewBinding(final My_Message_Fragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, naming the field from the
    // description string.
    target.myMessageHeadIv = Utils.findRequiredViewAsType(source, R.id.my_message_head_iv, "field 'myMessageHeadIv'", CircleImageView.class);
    target.myMessageUsernameTv = Utils.findRequiredViewAsType(source, R.id.my_message_username_tv, "field 'myMessageUsernameTv'", TextView.class);
    target.myMessageShedTv = Utils.findRequiredViewAsType(source, R.id.my_message_shed_tv, "field 'myMessageShedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_message_switch_shed_rl, "field 'myMessageSwitchShedRl' and method 'onViewClicked'");
    target.myMessageSwitchShedRl = Utils.castView(view, R.id.my_message_switch_shed_rl, "field 'myMessageSwitchShedRl'", BorderRelativeLayout.class);
    switchShedView = view;
    // The debouncing listener drops taps that arrive before the next frame, so a quick double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_agent_cost_rl, "field 'myMessageAgentCostRl' and method 'onViewClicked'");
    target.myMessageAgentCostRl = Utils.castView(view, R.id.my_message_agent_cost_rl, "field 'myMessageAgentCostRl'", BorderRelativeLayout.class);
    agentCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row has no field, so only its listener is set and the view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.my_message_rl, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_setting_rl, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Message_Fragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMessageHeadIv = null;
    target.myMessageUsernameTv = null;
    target.myMessageShedTv = null;
    target.myMessageSwitchShedRl = null;
    target.myMessageAgentCostRl = null;

    // The anonymous listeners hold the fragment, so removing them stops these views from keeping
    // it reachable.
    switchShedView.setOnClickListener(null);
    switchShedView = null;
    agentCostView.setOnClickListener(null);
    agentCostView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
