/*
 * Binds the password fragment's two EditText fields by view id through findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type, and nulls them again on unbind.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class login_PWD_LoginFragment_ViewBinding implements Unbinder {
  private login_PWD_LoginFragment target;

  @UiThread
  public login_PWD_LoginFragment_ViewBinding(login_PWD_LoginFragment target, View source) {
    this.target = target;

    target.loginLoginPWDPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.login_login_PWD_phoneNumber_edit, "field 'loginLoginPWDPhoneNumberEdit'", EditText.class);
    target.loginLoginPWDLoginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_login_PWDLogin_pwd_edit, "field 'loginLoginPWDLoginPwdEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    login_PWD_LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes the check above throw
    // IllegalStateException on any second unbind.
    this.target = null;

    target.loginLoginPWDPhoneNumberEdit = null;
    target.loginLoginPWDLoginPwdEdit = null;
  }
}
