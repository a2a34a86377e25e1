/*
 * Runs the login screen: a tabbed pager for password and verification-code sign-in, a consent
 * checkbox, and WeChat sign-in through the Umeng SDK. Every path ends in handleLoginSuccess, which
 * stores the token and role sign in SugarConst and requests the user profile; showUserInfo then
 * saves the profile and picks the next screen from the role and any stored shed. WeChat sign-in
 * goes from Umeng's openid to wxLoginPresenter and showOpenId, which either opens the bind screen
 * or logs in with the returned account; an AccountBean on EventBus also logs in. Both login and
 * WeChat taps require the consent box to be ticked.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.mylhyl.circledialog.CircleDialog;
import com.dradafen.xgzh.xgzh.Login_Module.adapter.fragmentAdapter;
import com.dradafen.xgzh.xgzh.Login_Module.bean.LoginMessageDown;
import com.dradafen.xgzh.xgzh.Login_Module.bean.userInfoBean;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Loign_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.Login_Loign_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.AppUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SpanUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.app;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.login.LoginBindWxActivity;
import com.dradafen.xgzh.xgzh.login.bean.AccountBean;
import com.dradafen.xgzh.xgzh.login.bean.OpenIdBean;
import com.dradafen.xgzh.xgzh.login.contract.WxLoginContract;
import com.dradafen.xgzh.xgzh.login.presenter.WxLoginPresenter;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明:登录界面
 *
 */

public class LoginActivity extends BaseNetActivity implements Login_Loign_Contract.View, WxLoginContract.View {

  @BindView(R.id.login_login_Xtab)
  XTabLayout loginLoginXtab;
  @BindView(R.id.login_login_forgetPassword_tv)
  TextView loginLoginForgetPasswordTv;
  @BindView(R.id.login_login_button)
  SuperTextView loginLoginButton;
  @BindView(R.id.login_login_viewPager)
  ViewPager loginLoginViewPager;
  @BindView(R.id.login_login_privacyPolicy_tv)
  TextView loginLoginPrivacyPolicyTv;
  /**
   * Made in initView and registered with setPresenters; unlike the login presenters it is kept,
   * since the WeChat callback and showOpenId both use it.
   */
  private WxLoginPresenter wxLoginPresenter;
  /**
   * openid from the last WeChat authorization, written into the OpenIdBean before it goes to the
   * bind screen.
   */
  private String openId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  /**
   * Receives any AccountBean posted on EventBus while registered, on the main thread, and logs in
   * with its token, sign and expire; only the data part is filled because handleLoginSuccess reads
   * nothing else.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void binWxSuc(AccountBean accountBean) {
    LoginMessageDown loginMessageDown = new LoginMessageDown();
    LoginMessageDown.DataBean msg = new LoginMessageDown.DataBean();
    msg.setToken(accountBean.getToken());
    msg.setSign(accountBean.getSign());
    msg.setExpire(accountBean.getExpire());
    loginMessageDown.setData(msg);
    handleLoginSuccess(loginMessageDown);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding every result lets UMShareAPI finish the WeChat authorization started in
    // onViewClicked and call its listener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Leaving the login screen with back exits the whole app instead of returning to a previous
    // activity.
    AppUtils.exitApp();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The sign-in pages take the login button from this screen when attached, and it is bound only
    // in initView, so saved pages are not restored; initViewPager makes them anew.
    super.onCreate(null);
    // Paired with unregister in onDestroy, which bounds when binWxSuc can be called.
    EventBusUtil.register(activity);

    initViewPager();
    // Builds the consent line: grey text with two red links, each opening the same agreement
    // screen with a "flag" extra, "1" for the service agreement and "2" for the privacy policy.
    SpanUtils.with(loginLoginPrivacyPolicyTv)
        .append("我已详细阅读并同意")
        .setForegroundColor(getResources().getColor(R.color.gray_C5C5C5))
        .append("《用户服务协议》")
        .setForegroundColor(getResources().getColor(R.color.red_ff0c0a))
        .setClickSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            Intent intent = new Intent(LoginActivity.this, userPrivacyServiceAgreement_Activity.class);
            intent.putExtra("flag", "1");
            startActivity(intent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            // Replaces the default link style with the paint's link colour and no underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
          }
        })
        .append("和")
        .setForegroundColor(getResources().getColor(R.color.gray_C5C5C5))
        .append("《隐私政策》")
        .setForegroundColor(getResources().getColor(R.color.red_ff0c0a))
        .setClickSpan(new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            Intent intent = new Intent(LoginActivity.this, userPrivacyServiceAgreement_Activity.class);
            intent.putExtra("flag", "2");
            startActivity(intent);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
          }
        })
        .create();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(activity);
    // Frees Umeng's per-activity state, pairing with the UMShareAPI.get(this) calls made from this
    // screen.
    UMShareAPI.get(this).release();
  }

  @Override
  protected void onStart() {
    super.onStart();

  }

  /**
   * Reads mobile and code from static EditText fields on the code-login fragment, so that
   * fragment's views must exist; the trimmed values become a JSON body with keys mobile and code.
   * A fresh presenter per call, with this activity as view, delivers the reply to
   * showLoginMessage.
   */
  private void loginWithVerificationCode() {
    if (NetworkUtils.isConnected(this)) {
      LinkedHashMap<String, Object> params = new LinkedHashMap<>();
      params.put("mobile", login_VerificationCode_LoginFragment.phoneEdit.getText().toString().trim());
      params.put("code", login_VerificationCode_LoginFragment.codeEdit.getText().toString().trim());
      new Login_Loign_Presenter<>(LoginActivity.this).verificationCodeLogin(toJson.toRequestBody(params), LoginActivity.this);
    } else {
      ToastUtils.showShort(R.string.networkAnomaly);
    }
  }

  /**
   * Shared end of all login paths. The role sign must be stored before the profile request,
   * because showUserInfo reads it back to choose the next screen; the token is stored globally and
   * also sent with the profile request.
   */
  private void handleLoginSuccess(LoginMessageDown loginMessageDown) {
    SugarConst.setToken(loginMessageDown.getData().getToken());
    SugarConst.setWhatRole(loginMessageDown.getData().getSign());

    new Login_Loign_Presenter<>(LoginActivity.this).requestUserInfo(loginMessageDown.getData().getToken());
  }

  //初始化ViewPager
  private void initViewPager() {
    // Page order sets the indices the login button checks: 0 is password login, 1 is code login;
    // the titles list is given to the adapter in the same order.
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> list = new ArrayList<>();
    fragmentList.add(new login_PWD_LoginFragment());
    list.add("密码登录");

    fragmentList.add(new login_VerificationCode_LoginFragment());
    list.add("验证码登录");
    fragmentAdapter adapter = new fragmentAdapter(getSupportFragmentManager(), fragmentList, list);

    loginLoginViewPager.setAdapter(adapter);

    //TabLayout绑定ViewPager
    loginLoginXtab.setupWithViewPager(loginLoginViewPager);
    loginLoginViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        //第一个选项卡
        if (position == 0) {
          loginLoginForgetPasswordTv.setVisibility(View.VISIBLE);
        } else {
          loginLoginForgetPasswordTv.setVisibility(View.INVISIBLE);
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

  }

  /**
   * Same as loginWithVerificationCode but for the password page, sending mobile and password; the
   * reply goes to showLoginResult.
   */
  private void loginWithPassword() {
    if (NetworkUtils.isConnected(LoginActivity.this)) {
      LinkedHashMap<String, Object> params = new LinkedHashMap<>();
      params.put("mobile", login_PWD_LoginFragment.phoneEdit.getText().toString().trim());
      params.put("password", login_PWD_LoginFragment.passwordEdit.getText().toString().trim());
      new Login_Loign_Presenter<>(this).passwordLogin(toJson.toRequestBody(params), this);
    } else {
      ToastUtils.showShort(R.string.networkAnomaly);
    }
  }

  @Override
  protected void initView() {
    wxLoginPresenter = new WxLoginPresenter();
    setPresenters(wxLoginPresenter);
  }

  /**
   * 隐私条款披露
   */
  private void showPrivacyDialog() {
    // The confirm button's handler is empty: it does not tick the box, so a blocked login stays
    // blocked until the user ticks it.
    new CircleDialog.Builder()
        .configDialog(params -> {
          params.width = 0.7f;
          params.backgroundColor = getResources().getColor(R.color.white_ffffff);
          params.maxHeight = 300;
        })
        .setTitle("提示")
        .configTitle(params -> params.textSize = 16)
        .setText("请您仔细阅读页面下方《用户服务协议》和《隐私政策》并勾选同意")
        .configText(params -> {
          params.textSize = 14;
          params.height = 140;
          params.textColor = getResources().getColor(R.color.black_333333);
        })
        .setPositive("确定", v -> {

        })
        .configPositive(positive -> {
          positive.height = 40;
          positive.textSize = 14;
          positive.textColor = getResources().getColor(R.color.blue_47A4F9);
        })
        .show(getSupportFragmentManager());

  }

  @OnClick({
      R.id.login_login_forgetPassword_tv,
      R.id.login_login_button,
      R.id.login_wx_type_iv
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.login_login_button:
        //判断点击时间间隔
        if (ButtonUtils.isFastClick(1000)) {
          return;
        }
        if (!mLoginAgreeCb.isChecked()) {
          showPrivacyDialog();
          return;
        }
        //密码登录
        if (loginLoginViewPager.getCurrentItem() == 0) {

          loginWithPassword();

          return;
        }
        if (loginLoginViewPager.getCurrentItem() == 1) {
          loginWithVerificationCode();
        }
        break;
      case R.id.login_login_forgetPassword_tv:
        //忘记密码
        startActivity(new Intent(this, Login_ForgetPasswordActivity.class));
        break;
      case R.id.login_wx_type_iv:
        //用户没有勾选隐私条款
        if (!mLoginAgreeCb.isChecked()) {
          showPrivacyDialog();
          return;
        }
        // Without the WeChat client the Umeng authorization cannot run, so the user is told and
        // nothing is sent.
        if (!app.wxApi.isWXAppInstalled()) {
          ToastUtils.show("您还未安装微信客户端");
          return;
        }
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        final UMShareConfig config = new UMShareConfig();
        // Asks Umeng to authorize again on every getPlatformInfo call instead of reusing an
        // earlier one.
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        // 获取微信用户信息，取得openid后查询绑定状态
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
          @Override
          public void onStart(SHARE_MEDIA platform) {

          }

          @Override
          public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Kept in the field because showOpenId, reached later through wxLoginPresenter, needs
            // it; if the map has no openid key the request is sent with null.
            openId = data.get("openid");

            wxLoginPresenter.requestOpenId(openId);
          }

          @Override
          public void onError(SHARE_MEDIA platform, int action, Throwable errInfo) {
            ToastUtils.show("登录失败");
          }

          @Override
          public void onCancel(SHARE_MEDIA platform, int action) {

          }
        });
        break;
    }
  }

  @BindView(R.id.login_agree_cb)
  AppCompatCheckBox mLoginAgreeCb;

  /**
   * Exposes the bound login button to the tab pages.
   */
  public SuperTextView getLoginButton() {
    return loginLoginButton;
  }

  @Override
  public void showLoginMessage(LoginMessageDown loginMessageDown) {
    // Code "0" means success. Code login saves the mobile and blanks login_password, so a password
    // stored by an earlier password login does not stay saved; other codes only toast the server
    // message.
    if ("0".equals(loginMessageDown.getCode())) {
      //保存账号和密码到sp中
      SPUtils.getInstance().put("login_mobile", login_VerificationCode_LoginFragment.phoneEdit.getText().toString().trim());
      SPUtils.getInstance().put("login_password", "");
      handleLoginSuccess(loginMessageDown);
    } else {
      ToastUtils.show(loginMessageDown.getMsg());

    }
  }

  @Override
  public void showLoginResult(LoginMessageDown loginMessageDown) {
    // Mobile and password are read from the password page when the reply arrives, not when the
    // request was built, so edits made while waiting are what get saved.
    if ("0".equals(loginMessageDown.getCode())) {
      //保存账号和密码到sp中
      SPUtils.getInstance().put("login_mobile", login_PWD_LoginFragment.phoneEdit.getText().toString().trim());
      SPUtils.getInstance().put("login_password", login_PWD_LoginFragment.passwordEdit.getText().toString().trim());
      handleLoginSuccess(loginMessageDown);
    } else {
      ToastUtils.show(loginMessageDown.getMsg());

    }
  }

  @Override
  public void showUserInfo(userInfoBean userinfoBean) {

    // On code "0" profile fields go into SugarConst and the next screen is chosen by role. Role
    // "1" goes to the shed chooser unless a shed id and name are both stored, for example role "1"
    // with an empty stored shed name opens choose_Shed_Activity; any other role opens the main
    // screen and takes its shed id and name from the profile.
    if ("0".equals(userinfoBean.getCode())) {

      SugarConst.setUserName(userinfoBean.getData().getName());
      SugarConst.setArea(userinfoBean.getData().getArea());
      SugarConst.setPhone(userinfoBean.getData().getMobile());
      SugarConst.setMemberId(userinfoBean.getData().getMemberId());
      SugarConst.setAvatar(userinfoBean.getData().getAvatar());
      Intent intent;
      if ("1".equals(SugarConst.getWhatRole())) {
        if (TextUtils.isEmpty(SugarConst.getShedId()) || TextUtils.isEmpty(SugarConst.getShedName())) {
          intent = new Intent(this, choose_Shed_Activity.class);
        } else {
          intent = new Intent(this, MainFunctionActivity.class);
        }
      } else {
        intent = new Intent(this, MainFunctionActivity.class);
        SugarConst.setShedId(userinfoBean.getData().getShedId());
        SugarConst.setShedName(userinfoBean.getData().getShedName());
      }
      ToastUtils.showSuccess("登录成功");
      startActivity(intent);
      // Finishing removes the login screen, so back from the next screen does not return here.
      finish();

    } else {
      ToastUtils.show(userinfoBean.getMsg());
    }
  }

  @Override
  public void showOpenId(OpenIdBean openIdBean) {
    // Only two cases act: flag "0" opens the bind screen with this screen's openid inserted, and
    // flag "1" with a non-null account logs in with its token; any other reply does nothing and
    // shows no message.
    Intent intent = new Intent();
    // 0未绑定账号1已绑定账号
    if (TextUtils.equals(openIdBean.getFlag(), "0")) {
      intent.setClass(this, LoginBindWxActivity.class);
      openIdBean.setOpenid(openId);
      intent.putExtra("open", openIdBean);
      startActivity(intent);
    } else if (TextUtils.equals(openIdBean.getFlag(), "1") && openIdBean.getAccount() != null) {

      LoginMessageDown loginMessageDown = new LoginMessageDown();
      LoginMessageDown.DataBean msg = new LoginMessageDown.DataBean();
      msg.setToken(openIdBean.getAccount().getToken());
      msg.setSign(openIdBean.getAccount().getSign());
      msg.setExpire(openIdBean.getAccount().getExpire());
      loginMessageDown.setData(msg);
      handleLoginSuccess(loginMessageDown);
    }
  }
}
