/*
 * Connects Login_ForgetPasswordActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and gives the three tappable views a debounced click
 * listener that forwards to the activity's onViewClicked. The one-argument constructor searches
 * the activity window's decor view. unbind reverses all of this once: it nulls every field,
 * detaches the listeners and drops the held views, and a second call throws IllegalStateException.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

/**
 * Binds the forgotten-password form and routes its three clickable views to onViewClicked.
 */
public class Login_ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding was already
   * released.
   */
  private Login_ForgetPasswordActivity target;

  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View getVerificationCodeView;
  private View buttonView;
  private View knowThePasswordView;

  @UiThread
  public Login_ForgetPasswordActivity_ViewBinding(Login_ForgetPasswordActivity target) {
    // The views are found only if the activity's layout is already in its window; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ForgetPasswordActivity_ViewBinding(final Login_ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception naming the field, rather than
    // leaving the field null.
    target.loginLoginForgetPasswordToolbar = Utils.findRequiredViewAsType(source, R.id.login_login_ForgetPassword_toolbar, "field 'loginLoginForgetPasswordToolbar'", Toolbar.class);
    target.loginLoginForgetPasswordPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.login_login_ForgetPassword_phoneNumber_edit, "field 'loginLoginForgetPasswordPhoneNumberEdit'", EditText.class);
    target.loginLoginForgetPasswordVerificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_login_ForgetPassword_VerificationCode_edit, "field 'loginLoginForgetPasswordVerificationCodeEdit'", EditText.class);
    target.loginLoginForgetPasswordPwd1Edit = Utils.findRequiredViewAsType(source, R.id.login_login_ForgetPassword_pwd1_edit, "field 'loginLoginForgetPasswordPwd1Edit'", EditText.class);
    target.loginLoginForgetPasswordPwd2Edit = Utils.findRequiredViewAsType(source, R.id.login_login_ForgetPassword_pwd2_edit, "field 'loginLoginForgetPasswordPwd2Edit'", EditText.class);
    // The untyped view is kept for its listener, while castView checks and stores the typed one in
    // the field.
    view = Utils.findRequiredView(source, R.id.login_login_ForgetPasswor_getVerificationCode_btn, "field 'loginLoginForgetPassworGetVerificationCodeBtn' and method 'onViewClicked'");
    target.loginLoginForgetPassworGetVerificationCodeBtn = Utils.castView(view, R.id.login_login_ForgetPasswor_getVerificationCode_btn, "field 'loginLoginForgetPassworGetVerificationCodeBtn'", TextView.class);
    getVerificationCodeView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run its queued
    // work, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same handler, which has to tell them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_ForgetPassword_button, "field 'loginLoginForgetPasswordButton' and method 'onViewClicked'");
    target.loginLoginForgetPasswordButton = Utils.castView(view, R.id.login_login_ForgetPassword_button, "field 'loginLoginForgetPasswordButton'", SuperTextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login_ForgetPassword_knowThePassword_tv, "field 'loginLoginForgetPasswordKnowThePasswordTv' and method 'onViewClicked'");
    target.loginLoginForgetPasswordKnowThePasswordTv = Utils.castView(view, R.id.login_login_ForgetPassword_knowThePassword_tv, "field 'loginLoginForgetPasswordKnowThePasswordTv'", TextView.class);
    knowThePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLoginForgetPasswordToolbar = null;
    target.loginLoginForgetPasswordPhoneNumberEdit = null;
    target.loginLoginForgetPasswordVerificationCodeEdit = null;
    target.loginLoginForgetPasswordPwd1Edit = null;
    target.loginLoginForgetPasswordPwd2Edit = null;
    target.loginLoginForgetPassworGetVerificationCodeBtn = null;
    target.loginLoginForgetPasswordButton = null;
    target.loginLoginForgetPasswordKnowThePasswordTv = null;

    // Each listener captures the activity, so removing it ends the views' hold on the activity.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    knowThePasswordView.setOnClickListener(null);
    knowThePasswordView = null;
  }
}
