/*
 * Butter Knife binding for SettingActivity. The constructor finds each required view under the
 * root view, assigns the activity's fields, and attaches a debounced click listener to the six
 * rows, each of which calls onViewClicked. It keeps its own references to those six clickable
 * views, so unbind can remove their listeners after clearing the activity's fields. Construct it
 * after the content view is set, and call unbind once.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.dradafen.xgzh.xgzh.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there turns a second call into an exception.
   */
  private SettingActivity target;

  private View helpCenterView;

  private View helpChangePasswordView;

  private View helpContactUsView;

  private View signOutView;

  private View userPrivacyView;

  private View userAgreeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout without the view stops binding here instead of leaving a null field.
    target.settingActivityToolbar = Utils.findRequiredViewAsType(source, R.id.setting_activity_Toolbar, "field 'settingActivityToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.Help_Center_LL, "field 'Help_Center_LL' and method 'onViewClicked'");
    target.Help_Center_LL = Utils.castView(view, R.id.Help_Center_LL, "field 'Help_Center_LL'", LinearLayout.class);
    helpCenterView = view;
    // DebouncingOnClickListener ignores a second click delivered before its posted re-enable runs,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Help_changePassword_LL, "field 'HelpChangePasswordLL' and method 'onViewClicked'");
    target.HelpChangePasswordLL = Utils.castView(view, R.id.Help_changePassword_LL, "field 'HelpChangePasswordLL'", LinearLayout.class);
    helpChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Help_contactUs_LL, "field 'HelpContactUsLL' and method 'onViewClicked'");
    target.HelpContactUsLL = Utils.castView(view, R.id.Help_contactUs_LL, "field 'HelpContactUsLL'", LinearLayout.class);
    helpContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut_btn, "field 'signOutBtn' and method 'onViewClicked'");
    target.signOutBtn = Utils.castView(view, R.id.signOut_btn, "field 'signOutBtn'", SuperTextView.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'mVersion'", TextView.class);
    target.personalizedPushSw = Utils.findRequiredViewAsType(source, R.id.personalized_push_sw, "field 'personalizedPushSw'", SwitchButton.class);
    // The privacy and agreement rows have no field in the activity, so only the View reference
    // kept here lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.set_user_privacy_ll, "method 'onViewClicked'");
    userPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_agree_ll, "method 'onViewClicked'");
    userAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingActivityToolbar = null;
    target.Help_Center_LL = null;
    target.HelpChangePasswordLL = null;
    target.HelpContactUsLL = null;
    target.signOutBtn = null;
    target.mVersion = null;
    target.personalizedPushSw = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    helpChangePasswordView.setOnClickListener(null);
    helpChangePasswordView = null;
    helpContactUsView.setOnClickListener(null);
    helpContactUsView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    userPrivacyView.setOnClickListener(null);
    userPrivacyView = null;
    userAgreeView.setOnClickListener(null);
    userAgreeView = null;
  }
}
