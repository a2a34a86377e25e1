/*
 * Binds a phone number to a WeChat login in two server calls. The bind button only asks
 * WxBindPresenter to check the mobile. The bind itself is sent from onMobileChecked, with the
 * mobile, the typed SMS code and the openid. The code button is independent and only toasts the
 * message of the verification-code answer. showAccount posts the account on the default EventBus
 * and closes the screen, and failures reported to showError are toasted.
 */
package com.dradafen.xgzh.xgzh.login;

import android.widget.EditText;

import com.dradafen.xgzh.xgzh.Login_Module.bean.VerificationCode;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Lgoin_Login_getVerificationCode_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.Lgoin_Login_getVerificationCode_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.login.bean.AccountBean;
import com.dradafen.xgzh.xgzh.login.bean.OpenIdBean;
import com.dradafen.xgzh.xgzh.login.contract.WxBindContract;
import com.dradafen.xgzh.xgzh.login.presenter.WxBindPresenter;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号: a WeChat user with no account yet checks a phone number and binds it with an SMS
 * code; the account that comes back goes to LoginActivity.binWxSuc, which logs it in.
 */
public class LoginBindWxActivity extends BaseNetActivity implements WxBindContract.View, Lgoin_Login_getVerificationCode_Contract.View {

    private EditText phoneEdit;
    private EditText codeEdit;
    private WxBindPresenter wxBindPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_wx;
    }

    @Override
    protected void initView() {
        phoneEdit = findViewById(R.id.bind_wx_phone_edit);
        codeEdit = findViewById(R.id.bind_wx_code_edit);
        // A new verification-code presenter is made on each tap, and phone() is read then, so the
        // number sent is whatever the field holds at that moment.
        findViewById(R.id.bind_wx_getCode_tv).setOnClickListener(v -> {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("mobile", phone());
            new Lgoin_Login_getVerificationCode_Presenter<>(this).requestVerificationCode(toJson.toRequestBody(params));
        });
        findViewById(R.id.bind_wx_button).setOnClickListener(v -> {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("mobile", phone());
            wxBindPresenter.checkMobile(toJson.toRequestBody(params));
        });
        // The click listeners above reach this field only on a tap, after initView has returned,
        // so it is assigned by then.
        wxBindPresenter = new WxBindPresenter();
        setPresenters(wxBindPresenter);
    }

    private String phone() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public void showVerificationCode(VerificationCode bean) {
        ToastUtils.show(bean.getMsg());
    }

    @Override
    public void onMobileChecked() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", phone());
        params.put("code", codeEdit.getText().toString().trim());
        // The launching Intent has to carry an OpenIdBean under "open"; its openid ties the WeChat
        // user to this phone number.
        params.put("openid", ((OpenIdBean) getIntent().getSerializableExtra("open")).getOpenid());
        wxBindPresenter.bindMobile(toJson.toRequestBody(params));
    }

    @Override
    public void showAccount(AccountBean accountBean) {
        EventBus.getDefault().post(accountBean);
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }
}
