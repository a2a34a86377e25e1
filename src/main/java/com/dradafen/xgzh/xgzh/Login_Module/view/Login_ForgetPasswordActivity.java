/*
 * Runs a password-reset screen. The user enters a phone number, asks for a verification code,
 * types a new password twice and submits. Each request is a JSON body built from an ordered map
 * and sent through a new presenter, which answers through showVerificationCode or
 * showChangePasswordResult. Watchers on all four fields call updateSubmitButtonState after every
 * edit, and the phone watcher also drives the code button unless the 60-second countdown, tracked
 * by countdownFinished, is running. Taps on the end icon clear the phone field or toggle password
 * visibility, and status messages share one lazily built Toast whose view is set again before
 * every show.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import okhttp3.RequestBody;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.Login_Module.bean.RequestReturnResult;
import com.dradafen.xgzh.xgzh.Login_Module.bean.VerificationCode;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Lgoin_Login_getVerificationCode_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Login_Login_ChangePasswordResult_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.Lgoin_Login_getVerificationCode_Presenter;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.Login_Login_ChangePasswordResult_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.EditTextUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description 忘记密码
 */
public class Login_ForgetPasswordActivity extends AppCompatActivity implements Login_Login_ChangePasswordResult_Contract.View,Lgoin_Login_getVerificationCode_Contract.View {


    //设置倒计时状态变量  true：表示非倒计时状态  false：表示倒计时状态
    private boolean countdownFinished = true;


    //上下布局提示语
    private Toast toast;
    /**
     * Built lazily on first use by onViewClicked, submitChangePassword or
     * showChangePasswordResult. toastUpDownTv and toastUpDownIv are null until then, so any new
     * code that shows this toast must run the same null check first.
     */
    private View toastUpDownView;
    private TextView toastUpDownTv;
    private ImageView toastUpDownIv;

    //左右布局提示语
    private View toastLeftRightView;
    private TextView toastLeftRightTv;
    /**
     * Kept as a field so onDestroy can cancel it; each code request replaces it with a fresh
     * timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Whether each password field currently shows plain text. Both start hidden and are flipped
     * only by the eye-icon touch handlers in bindTextWatchers.
     */
    private boolean pwd1Visible = false;
    private boolean pwd2Visible = false;

    /**
     * These views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before setContentView and bind.
     */
    @BindView(R.id.login_login_ForgetPassword_toolbar)
    Toolbar loginLoginForgetPasswordToolbar;
    @BindView(R.id.login_login_ForgetPassword_phoneNumber_edit)
    EditText loginLoginForgetPasswordPhoneNumberEdit;
    @BindView(R.id.login_login_ForgetPassword_VerificationCode_edit)
    EditText loginLoginForgetPasswordVerificationCodeEdit;
    @BindView(R.id.login_login_ForgetPassword_pwd1_edit)
    EditText loginLoginForgetPasswordPwd1Edit;
    @BindView(R.id.login_login_ForgetPassword_pwd2_edit)
    EditText loginLoginForgetPasswordPwd2Edit;
    @BindView(R.id.login_login_ForgetPasswor_getVerificationCode_btn)
    TextView loginLoginForgetPassworGetVerificationCodeBtn;
    @BindView(R.id.login_login_ForgetPassword_button)
    SuperTextView loginLoginForgetPasswordButton;
    @BindView(R.id.login_login_ForgetPassword_knowThePassword_tv)
    TextView loginLoginForgetPasswordKnowThePasswordTv;

    //点击事件
    @OnClick({R.id.login_login_ForgetPasswor_getVerificationCode_btn, R.id.login_login_ForgetPassword_button, R.id.login_login_ForgetPassword_knowThePassword_tv})
    public void onViewClicked(View view) {
        // The code button checks connectivity first and shows the failure toast when offline. The
        // submit button runs the field checks and the reset request, and the text link simply
        // closes the screen.
        switch (view.getId()) {
            case R.id.login_login_ForgetPasswor_getVerificationCode_btn:

                // The toast view is built once and reused. The same block appears in
                // submitChangePassword and showChangePasswordResult because whichever path runs
                // first must build it.
                if (null == toastUpDownView) {
                    toastUpDownView = LayoutInflater.from(this).inflate(R.layout.customize_toast_up_down, null);
                    toast = new Toast(this);
                    toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 150);
                    toastUpDownTv = toastUpDownView.findViewById(R.id.customize_toast_up_down_tv);
                    toastUpDownIv = toastUpDownView.findViewById(R.id.customize_toast_up_down_iv);
                }

                if (NetworkUtils.isConnected(this)){
                    requestVerificationCode();
                }else {
                    toastUpDownTv.setText("网络异常");
                    toastUpDownIv.setImageResource(R.drawable.icon_fail);
                    toast.setView(toastUpDownView);
                    toast.show();
                }
                break;
            case R.id.login_login_ForgetPassword_button:
                submitChangePassword();
                break;
            case R.id.login_login_ForgetPassword_knowThePassword_tv:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forget_password);
        ButterKnife.bind(this);
        // Watchers and touch listeners are attached after bind, since every one of them reads the
        // bound fields.
        bindTextWatchers();
        bindClearPhoneButton();

       //返回键
        loginLoginForgetPasswordToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The lengths passed here match what the checks test for: an 11-character phone and a
        // 6-character code. The password fields take up to 16 characters, and each needs at least
        // 6 to enable submit.
        EditTextUtil.setMaxLength(this, loginLoginForgetPasswordPhoneNumberEdit, 11);
        EditTextUtil.setMaxLength(this, loginLoginForgetPasswordVerificationCodeEdit, 6);
        EditTextUtil.setMaxLength(this, loginLoginForgetPasswordPwd1Edit, 16);
        EditTextUtil.setMaxLength(this, loginLoginForgetPasswordPwd2Edit, 16);

        // Runs once on the empty fields so the submit button starts disabled and grey; after that
        // only the text watchers call it.
        updateSubmitButtonState();
        initEmpty();
    }


    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the code button after the activity is
        // gone. The timer is still null if no code was ever requested, hence the check.
        super.onDestroy();

        //取消倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     *
     * 获取验证码
     */
    private void requestVerificationCode() {

        // Validation reads the raw text, so a number with surrounding spaces fails here even
        // though the trimmed value is what gets sent. A valid number starts with 1 and is exactly
        // 11 characters long.
        String phoneNumber = loginLoginForgetPasswordPhoneNumberEdit.getText().toString();
        if (phoneNumber.startsWith("1") && phoneNumber.length() == 11) {

            // Repeats the connectivity check from onViewClicked. toastUpDownTv and toast were
            // already set up there before this method was reached.
            if (!NetworkUtils.isConnected(this)) {

                toastUpDownTv.setText("网络异常");
                toastUpDownIv.setImageResource(R.drawable.icon_fail);
                toast.setView(toastUpDownView);
                toast.show();
                return;
            }

            //获取验证码：
            Map<String,Object> params = new LinkedHashMap<>();
            // The map becomes the JSON request body, with one mobile field holding the trimmed
            // phone number.
            params.put("mobile", loginLoginForgetPasswordPhoneNumberEdit.getText().toString().trim());
            RequestBody toJ = toJson.fromMap(params);
            // A new presenter is made for every request, with this activity as its view, and the
            // response comes back through showVerificationCode.
            Lgoin_Login_getVerificationCode_Presenter<Login_ForgetPasswordActivity> login_login_forgetPassword_presenter = new Lgoin_Login_getVerificationCode_Presenter<>(Login_ForgetPasswordActivity.this);
            login_login_forgetPassword_presenter.requestVerificationCode(toJ);

            //设置倒计时
            countDownTimer = new CountDownTimer(60 * 1000 , 1000) {
                // Counts down 60 seconds in 1-second steps and starts right after the request is
                // sent, whatever the response. With millisUntilFinished at 42000 the button reads
                // 42s后重新获取 and stays disabled.
                @Override
                public void onTick(long millisUntilFinished) {
                    loginLoginForgetPassworGetVerificationCodeBtn.setEnabled(false);
                    loginLoginForgetPassworGetVerificationCodeBtn.setText((millisUntilFinished / 1000) + "s后重新获取");
                    loginLoginForgetPassworGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.red_ff0c0a));
                    // The flag is cleared here rather than before start(), so the phone watcher
                    // stops driving the button only once the first tick has run.
                    countdownFinished = false;

                }

                @Override
                public void onFinish() {
                    // When time runs out, the button is re-enabled in red only if the phone field
                    // still holds a valid number. Otherwise it resets to grey and disabled,
                    // following the same rule as the phone watcher.
                    if (loginLoginForgetPasswordPhoneNumberEdit.getText().toString().trim().length() == 11 && loginLoginForgetPasswordPhoneNumberEdit.getText().toString().charAt(0) == '1') {
                        loginLoginForgetPassworGetVerificationCodeBtn.setEnabled(true);
                        loginLoginForgetPassworGetVerificationCodeBtn.setText("获取验证码");
                        loginLoginForgetPassworGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.red_ff0c0a));
                    } else {
                        loginLoginForgetPassworGetVerificationCodeBtn.setEnabled(false);
                        loginLoginForgetPassworGetVerificationCodeBtn.setText("获取验证码");
                        loginLoginForgetPassworGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.gray_C5C5C5));
                    }
                    // From here on the phone watcher drives the code button again.
                    countdownFinished = true;
                }
            }.start();
        } else {
            ToastUtils.show("手机号输入不合法");
        }
    }


    private void initEmpty() {
    }

    /**
     * The four text watchers keep the submit button in sync, and the phone watcher also sets the
     * code button. The focus listener shows or hides the phone clear icon, and the two touch
     * listeners toggle password visibility.
     */
    private void bindTextWatchers() {
        loginLoginForgetPasswordPhoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable editable) {

                //当倒计时是结束状态时才去改变button的状态
                if (countdownFinished) {
                    // Enables the button only for an 11-character number starting with 1, and only
                    // when the label already reads 获取验证码. Any other input disables it, greys it
                    // and resets the label. For 13812345678 after a finished countdown, the button
                    // turns red and clickable.
                    if (editable.length() == 11 && editable.charAt(0) == '1' && loginLoginForgetPassworGetVerificationCodeBtn.getText().toString().equals("获取验证码")) {
                        loginLoginForgetPassworGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.red_ff0c0a));
                        loginLoginForgetPassworGetVerificationCodeBtn.setEnabled(true);
                    } else {
                        loginLoginForgetPassworGetVerificationCodeBtn.setEnabled(false);
                        loginLoginForgetPassworGetVerificationCodeBtn.setText("获取验证码");
                        loginLoginForgetPassworGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.gray_C5C5C5));
                    }
                }

                // Called outside the countdown check so the submit button updates on every phone
                // edit, even during a countdown.
                updateSubmitButtonState();
            }
        });


        loginLoginForgetPasswordVerificationCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButtonState();
            }
        });

        loginLoginForgetPasswordPwd1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButtonState();
            }
        });

        loginLoginForgetPasswordPwd2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButtonState();
            }
        });

        loginLoginForgetPasswordPhoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the delete icon is placed at the end of the field, where
                // bindClearPhoneButton's touch listener looks for it. Losing focus removes the
                // icon, so taps there no longer clear the text.
                if (loginLoginForgetPasswordPhoneNumberEdit != null) {
                    if (hasFocus) {
                        Drawable searchTableRight = getResources().getDrawable(R.drawable.login_input_delete_pre);
                        loginLoginForgetPasswordPhoneNumberEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, searchTableRight, null);

                    } else {
                        loginLoginForgetPasswordPhoneNumberEdit.setCompoundDrawables(null, null, null, null);
                    }
                }
            }
        });


        loginLoginForgetPasswordPwd1Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-side icon. Without one there is
                // nothing to tap, so the touch passes through untouched.
                Drawable drawable = loginLoginForgetPasswordPwd1Edit.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;

                // Only the finger-up event toggles, so one tap flips the state once rather than on
                // both down and up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }


                // A tap counts as on the icon when its x lies within the icon's width, left of the
                // right padding. For a 600-pixel-wide field with 24 padding and a 48-pixel icon,
                // that is any x above 528.
                if (event.getX() > loginLoginForgetPasswordPwd1Edit.getWidth() - loginLoginForgetPasswordPwd1Edit.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Each tap swaps the transformation method and the eye icon together, so the
                    // icon always matches the current mode.
                    if (pwd1Visible) {

                        pwd1Visible = false;
                        //转换成隐藏密码
                        TransformationMethod method = PasswordTransformationMethod.getInstance();
                        loginLoginForgetPasswordPwd1Edit.setTransformationMethod(method);
                        Drawable eyePre = getResources().getDrawable(R.drawable.inputbox_icon_eyeoff_default);
                        loginLoginForgetPasswordPwd1Edit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eyePre, null);
                    } else {

                        pwd1Visible = true;
                        //转换成可见密码
                        TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                        loginLoginForgetPasswordPwd1Edit.setTransformationMethod(method);
                        Drawable eyeDefault = getResources().getDrawable(R.drawable.inputbox_icon_eyeon_default);
                        loginLoginForgetPasswordPwd1Edit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eyeDefault, null);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });


        // Same toggle as the first password field, using pwd2Visible and the confirmation field.
        loginLoginForgetPasswordPwd2Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = loginLoginForgetPasswordPwd2Edit.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > loginLoginForgetPasswordPwd2Edit.getWidth() - loginLoginForgetPasswordPwd2Edit.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    if (pwd2Visible) {
                        pwd2Visible = false;
                        //转换成隐藏密码
                        TransformationMethod method = PasswordTransformationMethod.getInstance();
                        loginLoginForgetPasswordPwd2Edit.setTransformationMethod(method);

                        Drawable eyePre = getResources().getDrawable(R.drawable.inputbox_icon_eyeoff_default);
                        loginLoginForgetPasswordPwd2Edit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eyePre, null);
                    } else {
                        pwd2Visible = true;
                        //转换成可见密码
                        TransformationMethod method = HideReturnsTransformationMethod.getInstance();
                        loginLoginForgetPasswordPwd2Edit.setTransformationMethod(method);
                        Drawable eyeDefault = getResources().getDrawable(R.drawable.inputbox_icon_eyeon_default);
                        loginLoginForgetPasswordPwd2Edit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eyeDefault, null);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Tapping the end icon of the phone field empties it. The icon exists only while the field has
     * focus, as set in bindTextWatchers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindClearPhoneButton() {
        loginLoginForgetPasswordPhoneNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = loginLoginForgetPasswordPhoneNumberEdit.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                if (event.getX() > loginLoginForgetPasswordPhoneNumberEdit.getWidth() - loginLoginForgetPasswordPhoneNumberEdit.getPaddingRight() - drawable.getIntrinsicWidth()) {

                    // Clearing fires the phone watcher, which disables the submit button and,
                    // outside a countdown, the code button too.
                    loginLoginForgetPasswordPhoneNumberEdit.setText("");
                }
                return false;
            }
        });
    }


    //提交按钮的点击事件
    private void submitChangePassword() {


        if (null == toastUpDownView) {
            toastUpDownView = LayoutInflater.from(this).inflate(R.layout.customize_toast_up_down, null);
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 150);
            toastUpDownTv = toastUpDownView.findViewById(R.id.customize_toast_up_down_tv);
            toastUpDownIv = toastUpDownView.findViewById(R.id.customize_toast_up_down_iv);
        }

        // Fields are checked in the order phone, code, new password, confirmation, and only the
        // first empty one after trimming is reported. No length or match check is done here; the
        // rules in updateSubmitButtonState decide whether the button is enabled at all.
        if (!"".equals(loginLoginForgetPasswordPhoneNumberEdit.getText().toString().trim())) {

            if (!"".equals(loginLoginForgetPasswordVerificationCodeEdit.getText().toString().trim())) {

                if (!"".equals(loginLoginForgetPasswordPwd1Edit.getText().toString().trim())) {

                    if (!"".equals(loginLoginForgetPasswordPwd2Edit.getText().toString().trim())) {


                        // The request is sent only while connected; offline, the shared failure
                        // toast is shown instead.
                        if ( NetworkUtils.isConnected(this)){

                            //请求忘记密码接口
                            Map<String,Object> params = new LinkedHashMap<>();
                            // Both passwords are sent trimmed, as separate password and repassword
                            // fields, although updateSubmitButtonState counted their untrimmed
                            // length.
                            params.put("mobile", loginLoginForgetPasswordPhoneNumberEdit.getText().toString().trim());
                            params.put("code", loginLoginForgetPasswordVerificationCodeEdit.getText().toString().trim());
                            params.put("password",loginLoginForgetPasswordPwd1Edit.getText().toString().trim());
                            params.put("repassword",loginLoginForgetPasswordPwd2Edit.getText().toString().trim());
                            RequestBody toJ = toJson.fromMap(params);
                            // The presenter answers through showChangePasswordResult.
                            Login_Login_ChangePasswordResult_Presenter<Login_ForgetPasswordActivity> login_login_changePasswordResultPresenter = new Login_Login_ChangePasswordResult_Presenter<>(Login_ForgetPasswordActivity.this);
                            login_login_changePasswordResultPresenter.changePassword(toJ);

                        }else {
                            toastUpDownTv.setText("网络异常");
                            toastUpDownIv.setImageResource(R.drawable.icon_fail);
                            toast.setView(toastUpDownView);
                            toast.show();
                        }

                    } else {
                        ToastUtils.show("确认密码不能为空");
                    }
                } else {
                    ToastUtils.show("新密码不能为空");
                }
            } else {
                ToastUtils.show("验证码不能为空");

            }

        } else {
            ToastUtils.show("手机号不能为空");
        }

    }



    /**
     * Enables the submit button and paints it red only when every rule holds; otherwise it
     * disables the button and paints it grey. The charAt(0) test comes last, so it runs only once
     * the trimmed phone length is 11, which means the raw text is non-empty and charAt cannot
     * throw. Example: phone 13800000000, code 123456 and passwords abcdef and abcdefg enable it,
     * since the two passwords need not match here.
     */
    private void updateSubmitButtonState() {
        //手机号11位且以1开头、验证码6位、两次密码都在六位以上时，按钮才可以点击
        if (loginLoginForgetPasswordPhoneNumberEdit.getText().toString().trim().length() == 11
                && loginLoginForgetPasswordVerificationCodeEdit.getText().toString().trim().length()==6
                && loginLoginForgetPasswordPwd1Edit.getText().toString().length() >= 6
                && loginLoginForgetPasswordPwd2Edit.getText().toString().length() >= 6
                && '1' == loginLoginForgetPasswordPhoneNumberEdit.getText().toString().charAt(0)) {
            loginLoginForgetPasswordButton.setEnabled(true);
            loginLoginForgetPasswordButton.setSolid(getResources().getColor(R.color.red_ff0c0a));

        } else {
            loginLoginForgetPasswordButton.setEnabled(false);
            loginLoginForgetPasswordButton.setSolid(getResources().getColor(R.color.gray_E8E8E8));

        }
    }


    @Override
    public void showChangePasswordResult(RequestReturnResult result) {

        if (null == toastUpDownView) {
            toastUpDownView = LayoutInflater.from(this).inflate(R.layout.customize_toast_up_down, null);
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 150);
            toastUpDownTv = toastUpDownView.findViewById(R.id.customize_toast_up_down_tv);
            toastUpDownIv = toastUpDownView.findViewById(R.id.customize_toast_up_down_iv);
        }

        // A code of "0" counts as success: the success toast shows and the screen closes. Any
        // other code shows the server's msg text with the failure icon and keeps the screen open
        // for another try.
        if ("0".equals(result.getCode())){
            toastUpDownTv.setText("修改成功");
            toastUpDownIv.setImageResource(R.drawable.icon_success);
            toast.setView(toastUpDownView);
            toast.show();
            finish();
        }else {
            toastUpDownTv.setText(result.getMsg());
            toastUpDownIv.setImageResource(R.drawable.icon_fail);
            toast.setView(toastUpDownView);
            toast.show();
        }
    }


    /**
     * Shows the returned msg in the left-right toast layout whether or not the code is "0". The
     * countdown started in requestVerificationCode keeps running either way.
     */
    @Override
    public void showVerificationCode(VerificationCode code) {

        // Building this view also replaces the shared toast with a new Toast, which the up-down
        // messages then reuse. That is why every show calls setView first.
        if (null == toastLeftRightView) {
            toastLeftRightView = LayoutInflater.from(this).inflate(R.layout.customize_toast_left_right, null);
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 150);
            toastLeftRightTv = toastLeftRightView.findViewById(R.id.customize_toast_left_right_tv);
        }


        if ("0".equals(code.getCode())){

            toastLeftRightTv.setText(code.getMsg());
            toast.setView(toastLeftRightView);
            toast.show();

        }else {

            toastLeftRightTv.setText(code.getMsg());
            toast.setView(toastLeftRightView);
            toast.show();
        }
    }
}
