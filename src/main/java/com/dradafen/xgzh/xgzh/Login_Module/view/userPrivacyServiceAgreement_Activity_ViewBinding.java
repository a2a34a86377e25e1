/*
 * Assigns the agreement screen's toolbar, WebView and heading from the view hierarchy and clears
 * them again on unbind. Each lookup throws if the id is missing or the view has another type, so
 * the content view must be set first.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class userPrivacyServiceAgreement_Activity_ViewBinding implements Unbinder {
  private userPrivacyServiceAgreement_Activity target;

  @UiThread
  public userPrivacyServiceAgreement_Activity_ViewBinding(
      userPrivacyServiceAgreement_Activity target) {
    // With no root given, the activity's decor view is searched, and it contains everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public userPrivacyServiceAgreement_Activity_ViewBinding(
      userPrivacyServiceAgreement_Activity target, View source) {
    this.target = target;

    target.userPrivacyServiceAgreementToolbar = Utils.findRequiredViewAsType(source, R.id.userPrivacyServiceAgreement_Toolbar, "field 'userPrivacyServiceAgreementToolbar'", Toolbar.class);
    target.userPrivacyServiceAgreementWebView = Utils.findRequiredViewAsType(source, R.id.userPrivacyServiceAgreement_WebView, "field 'userPrivacyServiceAgreementWebView'", WebView.class);
    target.userPrivacyServiceAgreementTv = Utils.findRequiredViewAsType(source, R.id.userPrivacyServiceAgreement_tv, "field 'userPrivacyServiceAgreementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    userPrivacyServiceAgreement_Activity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.userPrivacyServiceAgreementToolbar = null;
    target.userPrivacyServiceAgreementWebView = null;
    target.userPrivacyServiceAgreementTv = null;
  }
}
