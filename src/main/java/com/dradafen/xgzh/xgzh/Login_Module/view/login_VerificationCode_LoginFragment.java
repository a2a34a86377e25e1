/*
 * Verification-code login screen hosted by LoginActivity, with a phone field, a six-character code
 * field and a get-code button. The activity's login button is enabled once both fields look
 * complete. Tapping get-code checks the network and the phone format, sends the number as JSON
 * through a presenter, and starts a 60-second countdown on the button at once, without waiting for
 * a reply. showVerificationCode, the contract's View callback, shows the server message in a
 * custom toast. The canRequestCode flag ties the countdown to the phone watcher, and the static
 * fields mirror the inputs as on the password screen.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import okhttp3.RequestBody;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.Login_Module.bean.VerificationCode;
import com.dradafen.xgzh.xgzh.Login_Module.contract.Lgoin_Login_getVerificationCode_Contract;
import com.dradafen.xgzh.xgzh.Login_Module.presenter.Lgoin_Login_getVerificationCode_Presenter;
import com.dradafen.xgzh.xgzh.MyUtils.EditTextUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.utils.VerifyUtil;

import java.util.LinkedHashMap;

/**
 * 验证码登录
 */

@SuppressLint("ValidFragment")
public class login_VerificationCode_LoginFragment extends Fragment implements Lgoin_Login_getVerificationCode_Contract.View {

    Unbinder unbinder;

    /**
     * Static and shared by all instances; read by updateLoginButton and onViewClicked.
     */
    public static EditText phoneEdit;

    @BindView(R.id.login_login_VerificationCodeLogin_phoneNumber_edit)
    EditText loginLoginVerificationCodeLoginPhoneNumberEdit;

    public static EditText codeEdit;

    @BindView(R.id.login_login_VerificationCodeLogin_VerificationCode_edit)
    EditText loginLoginVerificationCodeLoginVerificationCodeEdit;

    @BindView(R.id.login_login_VerificationCodeLogin_getVerificationCode_btn)
    TextView loginLoginVerificationCodeLoginGetVerificationCodeBtn;

    private SuperTextView loginButton;
    /**
     * Kept so onDestroy can cancel a running countdown; each request replaces it with a new timer.
     */
    private CountDownTimer countDownTimer;

    // 是否可以请求验证码标识位
    private boolean canRequestCode = true;

    public login_VerificationCode_LoginFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be LoginActivity; any other host throws ClassCastException.
        loginButton = ((LoginActivity) context).getLoginButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login__verification_code__login, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupInputListeners();
        setupPhoneClearListener();

        // 限制输入长度
        EditTextUtil.setMaxLength(getActivity(), loginLoginVerificationCodeLoginPhoneNumberEdit, 11);
        // The code field is limited to 6, the exact length updateLoginButton requires.
        EditTextUtil.setMaxLength(getActivity(), loginLoginVerificationCodeLoginVerificationCodeEdit, 6);

        // Set before the saved number is written below, because that setText fires the phone
        // watcher, whose updateLoginButton reads both statics.
        phoneEdit = loginLoginVerificationCodeLoginPhoneNumberEdit;
        codeEdit = loginLoginVerificationCodeLoginVerificationCodeEdit;

        // 获取以前存储的手机号
        String mobile = SPUtils.getInstance().getString("login_mobile");

        if (!TextUtils.isEmpty(mobile)) {
            // Unlike the password screen, the saved number is filled in at once, and no code is
            // restored.
            loginLoginVerificationCodeLoginPhoneNumberEdit.setText(mobile);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks once the fragment is gone; the timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same identity check as the password screen, so a newer instance's fields are not
        // cleared.
        if (phoneEdit == loginLoginVerificationCodeLoginPhoneNumberEdit) {
            phoneEdit = null;
        }
        if (codeEdit == loginLoginVerificationCodeLoginVerificationCodeEdit) {
            codeEdit = null;
        }
        unbinder.unbind();
    }

    /**
     * 请求验证码
     */
    private void requestVerificationCode() {
        // The format check below uses this raw text, while the request body sends the trimmed
        // text.
        final String mPhoneNumber = loginLoginVerificationCodeLoginPhoneNumberEdit.getText().toString();

        // 检测手机号合法性
        if (!(mPhoneNumber.startsWith("1") && mPhoneNumber.length() == 11)) {
            ToastUtils.showShort("手机号输入不合法");
            return;
        }

        // Repeats the network check from onViewClicked; on failure a short toast is shown and
        // nothing is sent.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showShort("网络异常");
            return;
        }

        // LinkedHashMap keeps insertion order for the JSON built by toJson.toJsonString; the body
        // holds the single key "mobile".
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("mobile", loginLoginVerificationCodeLoginPhoneNumberEdit.getText().toString().trim());
        RequestBody json = toJson.toJsonString(paramsMap);

        // A new presenter is made for every request, with this fragment as its View.
        Lgoin_Login_getVerificationCode_Presenter presenter = new Lgoin_Login_getVerificationCode_Presenter(this);
        presenter.requestVerificationCode(json);

        // Starts right after the request is sent, whatever the reply: 60 000 ms in total, with a
        // tick every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A null button means the view is gone; the flag stays false so the watcher
                // remains blocked for the rest of the countdown.
                if (loginLoginVerificationCodeLoginGetVerificationCodeBtn == null) {
                    canRequestCode = false;
                    return;
                }
                loginLoginVerificationCodeLoginGetVerificationCodeBtn.setEnabled(false);
                // Whole seconds left, by integer division: 45300 ms shows "45s后重试".
                loginLoginVerificationCodeLoginGetVerificationCodeBtn.setText(millisUntilFinished / 1000 + "s后重试");
                loginLoginVerificationCodeLoginGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.red_ff0c0a));
                canRequestCode = false;
            }

            @Override
            public void onFinish() {
                // With no view, only the flag is reset, so a later view can request again.
                if (loginLoginVerificationCodeLoginGetVerificationCodeBtn == null) {
                    canRequestCode = true;
                    return;
                }
                // Re-enables in red only if the phone field still holds 11 chars starting with
                // '1'; otherwise the button goes grey and disabled, and its label is restored
                // either way.
                if (loginLoginVerificationCodeLoginPhoneNumberEdit.getText().toString().trim().length() == 11 &&
                        loginLoginVerificationCodeLoginPhoneNumberEdit.getText().toString().charAt(0) == '1') {
                    loginLoginVerificationCodeLoginGetVerificationCodeBtn.setEnabled(true);
                    loginLoginVerificationCodeLoginGetVerificationCodeBtn.setText("获取验证码");
                    loginLoginVerificationCodeLoginGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.red_ff0c0a));
                } else {
                    loginLoginVerificationCodeLoginGetVerificationCodeBtn.setEnabled(false);
                    loginLoginVerificationCodeLoginGetVerificationCodeBtn.setText("获取验证码");
                    loginLoginVerificationCodeLoginGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.gray_C5C5C5));
                }
                // Set last, so the phone watcher takes back control of the button only after its
                // final state is drawn.
                canRequestCode = true;
            }
        }.start();

    }

    /**
     * 输入框监听
     */
    private void setupInputListeners() {
        loginLoginVerificationCodeLoginPhoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    phoneEdit = loginLoginVerificationCodeLoginPhoneNumberEdit;
                }

                // canRequestCode is false while a countdown runs, so edits made then cannot
                // re-enable the button or overwrite its "s后重试" label.
                if (canRequestCode) {
                    // Enables only for 11 chars starting with '1' while the label is "获取验证码";
                    // "1380000000", with 10 chars, takes the else branch, which greys the button
                    // and resets the label.
                    if (s.length() == 11
                            && '1' == s.charAt(0)
                            && loginLoginVerificationCodeLoginGetVerificationCodeBtn.getText().toString().equals("获取验证码")) {  //判断手机号的合法性
                        loginLoginVerificationCodeLoginGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.red_ff0c0a));
                        loginLoginVerificationCodeLoginGetVerificationCodeBtn.setEnabled(true);
                    } else {
                        loginLoginVerificationCodeLoginGetVerificationCodeBtn.setEnabled(false);
                        loginLoginVerificationCodeLoginGetVerificationCodeBtn.setText("获取验证码");
                        loginLoginVerificationCodeLoginGetVerificationCodeBtn.setTextColor(getResources().getColor(R.color.gray_C5C5C5));
                    }
                }
                updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        loginLoginVerificationCodeLoginVerificationCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    codeEdit = loginLoginVerificationCodeLoginVerificationCodeEdit;
                }
                updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Shows the delete icon only while focused; the clear listener below does nothing without
        // a right drawable, so clearing works only with focus.
        loginLoginVerificationCodeLoginPhoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFocusChange(View view, boolean b) {
                if (loginLoginVerificationCodeLoginPhoneNumberEdit != null) {
                    if (b) {
                        Drawable drawable = getResources().getDrawable(R.drawable.login_input_delete_pre);
                        loginLoginVerificationCodeLoginPhoneNumberEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        loginLoginVerificationCodeLoginPhoneNumberEdit.setCompoundDrawables(null, null, null, null);
                    }
                }

            }
        });
    }

    /**
     * 点击手机号输入框右侧的图片清除输入
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPhoneClearListener() {
        loginLoginVerificationCodeLoginPhoneNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;

                // Index 2 is the right drawable; without one there is nothing to hit, and
                // getIntrinsicWidth below would throw.
                if (loginLoginVerificationCodeLoginPhoneNumberEdit.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // A lift within the icon's width at the right edge empties the field, e.g. x above
                // 532 for width 600, padding 20 and a 48-wide icon; returning false keeps normal
                // EditText touch handling.
                if (event.getX() > loginLoginVerificationCodeLoginPhoneNumberEdit.getWidth()
                        - loginLoginVerificationCodeLoginPhoneNumberEdit.getPaddingRight()
                        - loginLoginVerificationCodeLoginPhoneNumberEdit.getCompoundDrawables()[DRAWABLE_RIGHT].getIntrinsicWidth()) {
                    loginLoginVerificationCodeLoginPhoneNumberEdit.setText("");
                }

                return false;
            }
        });
    }

    /**
     * 更新按钮颜色
     */
    private void updateLoginButton() {
        // Needs exactly 6 trimmed code chars, unlike the password screen's minimum of 6, plus an
        // 11-char phone starting with '1'; "13800000000" with "123456" enables the red button.
        if (phoneEdit.getText().toString().trim().length() == 11 //验证码和手机号都输入
                && codeEdit.getText().toString().trim().length() == 6
                && '1' == phoneEdit.getText().toString().charAt(0)) {
            loginButton.setEnabled(true);
            loginButton.setSolid(getResources().getColor(R.color.red_ff0c0a));
        } else {
            loginButton.setEnabled(false);
            loginButton.setSolid(getResources().getColor(R.color.gray_E8E8E8));
        }
    }

    @OnClick(R.id.login_login_VerificationCodeLogin_getVerificationCode_btn)
    public void onViewClicked() {
        // Builds the up-down toast view on the first tap only, and also replaces the shared toast
        // field.
        if (toastUpDownView == null) {
            toastUpDownView = LayoutInflater
                    .from(getActivity()).inflate(R.layout.customize_toast_up_down, null);
            toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 150);
            toastUpDownText = (TextView) toastUpDownView
                    .findViewById(R.id.customize_toast_up_down_tv);
            toastUpDownIcon = (ImageView) toastUpDownView
                    .findViewById(R.id.customize_toast_up_down_iv);
        }

        // With a network, VerifyUtil judges the format first, and requestVerificationCode then
        // applies its own startsWith("1") and length test.
        if (NetworkUtils.isConnected(getActivity())) { //现在有网络,那么就提交新的数据
            if (VerifyUtil.isMobileNumber(phoneEdit.getText().toString().trim())) {
                requestVerificationCode();
            } else {
                ToastUtils.showShort("手机格式不正确");
            }


        } else {
            // 如果网络异常 显示 网络异常提示
            toastUpDownText.setText("网络异常");
            // Offline path: the up-down toast shows the fail icon with the message.
            toastUpDownIcon.setImageResource(R.drawable.icon_fail);
            toast.setView(toastUpDownView);
            toast.show();
        }

    }

    /**
     * One Toast field serves both toast layouts; each lazy setup creates a new Toast and
     * overwrites it, and each show sets the matching view first.
     */
    private Toast toast;

    private View toastLeftRightView;
    private TextView toastLeftRightText;

    private View toastUpDownView;
    private TextView toastUpDownText;
    private ImageView toastUpDownIcon;

    @Override
    public void showVerificationCode(VerificationCode verificationCode) {
        // Builds the left-right toast view on the first reply only.
        if (toastLeftRightView == null) {
            toastLeftRightView = LayoutInflater
                    .from(getActivity()).inflate(R.layout.customize_toast_left_right, null);
            toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 150);
            toastLeftRightText = (TextView) toastLeftRightView
                    .findViewById(R.id.customize_toast_left_right_tv);
        }

        // The server message is shown the same way whether or not the code equals "0".
        if ("0".equals(verificationCode.getCode())) {
            toastLeftRightText.setText(verificationCode.getMsg());
            toast.setView(toastLeftRightView);
            toast.show();
        } else {
            toastLeftRightText.setText(verificationCode.getMsg());
            toast.setView(toastLeftRightView);
            toast.show();
        }

    }
}
