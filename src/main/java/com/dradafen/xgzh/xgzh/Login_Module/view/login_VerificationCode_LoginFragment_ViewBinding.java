/*
 * Wires the verification-code login fragment's two text fields and its get-code button to the
 * views under a given root, then undoes that wiring on unbind. The constructor looks up each view
 * by id and casts it, so it must run on the UI thread after the fragment's layout exists. It
 * throws if an id is missing or the view has the wrong type. Clicks on the button reach the
 * fragment's onViewClicked through a debouncing listener, and unbind clears the fields and that
 * listener and may be called only once.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class login_VerificationCode_LoginFragment_ViewBinding implements Unbinder {
  private login_VerificationCode_LoginFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after that
   * field is set to null.
   */
  private View viewGetVerificationCodeBtn;

  @UiThread
  public login_VerificationCode_LoginFragment_ViewBinding(
      final login_VerificationCode_LoginFragment target, View source) {
    this.target = target;

    View view;
    target.loginLoginVerificationCodeLoginPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.login_login_VerificationCodeLogin_phoneNumber_edit, "field 'loginLoginVerificationCodeLoginPhoneNumberEdit'", EditText.class);
    target.loginLoginVerificationCodeLoginVerificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_login_VerificationCodeLogin_VerificationCode_edit, "field 'loginLoginVerificationCodeLoginVerificationCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_login_VerificationCodeLogin_getVerificationCode_btn, "field 'loginLoginVerificationCodeLoginGetVerificationCodeBtn' and method 'onViewClicked'");
    target.loginLoginVerificationCodeLoginGetVerificationCodeBtn = Utils.castView(view, R.id.login_login_VerificationCodeLogin_getVerificationCode_btn, "field 'loginLoginVerificationCodeLoginGetVerificationCodeBtn'", TextView.class);
    viewGetVerificationCodeBtn = view;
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
    login_VerificationCode_LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLoginVerificationCodeLoginPhoneNumberEdit = null;
    target.loginLoginVerificationCodeLoginVerificationCodeEdit = null;
    target.loginLoginVerificationCodeLoginGetVerificationCodeBtn = null;

    viewGetVerificationCodeBtn.setOnClickListener(null);
    viewGetVerificationCodeBtn = null;
  }
}
