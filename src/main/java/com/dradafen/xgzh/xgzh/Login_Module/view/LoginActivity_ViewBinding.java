/*
 * Wires LoginActivity's login screen views to its fields and routes clicks on three views to its
 * single onViewClicked handler, in the Butter Knife binding pattern. The constructor looks up each
 * view by id under a root view, casting it to the field's type, and attaches debouncing click
 * listeners that forward to the activity. unbind reverses this: it clears the activity fields and
 * listeners, and may run only once per binding.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks a binding already cleared.
   */
  private LoginActivity activity;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View loginButtonView;
  private View forgetPasswordView;
  private View wxTypeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Searches the whole window hierarchy through the decor view, so the content view must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity, View view) {
    this.activity = activity;

    activity.loginLoginXtab = Utils.findRequiredViewAsType(view, R.id.login_login_Xtab, "field 'loginLoginXtab'", XTabLayout.class);
    activity.loginLoginViewPager = Utils.findRequiredViewAsType(view, R.id.login_login_viewPager, "field 'loginLoginViewPager'", ViewPager.class);
    // Found once and then cast, so a single lookup serves both the field and the click listener;
    // the message names both uses for the missing-view error.
    View view2 = Utils.findRequiredView(view, R.id.login_login_button, "field 'loginLoginButton' and method 'onViewClicked'");
    activity.loginLoginButton = Utils.castView(view2, R.id.login_login_button, "field 'loginLoginButton'", SuperTextView.class);
    loginButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View view1 = Utils.findRequiredView(view, R.id.login_login_forgetPassword_tv, "field 'loginLoginForgetPasswordTv' and method 'onViewClicked'");
    activity.loginLoginForgetPasswordTv = Utils.castView(view1, R.id.login_login_forgetPassword_tv, "field 'loginLoginForgetPasswordTv'", TextView.class);
    forgetPasswordView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.loginLoginPrivacyPolicyTv = Utils.findRequiredViewAsType(view, R.id.login_login_privacyPolicy_tv, "field 'loginLoginPrivacyPolicyTv'", TextView.class);
    activity.mLoginAgreeCb = Utils.findRequiredViewAsType(view, R.id.login_agree_cb, "field 'mLoginAgreeCb'", AppCompatCheckBox.class);

    // view1 is reused here; this view gets a listener but no activity field.
    view1 = Utils.findRequiredView(view, R.id.login_wx_type_iv, "method 'onViewClicked'");
    wxTypeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    // A second unbind call fails here instead of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.loginLoginXtab = null;
    target.loginLoginViewPager = null;
    target.loginLoginButton = null;
    target.loginLoginForgetPasswordTv = null;
    target.loginLoginPrivacyPolicyTv = null;
    target.mLoginAgreeCb = null;

    // Removing listeners drops the anonymous classes' references to the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    wxTypeView.setOnClickListener(null);
    wxTypeView = null;
  }
}
