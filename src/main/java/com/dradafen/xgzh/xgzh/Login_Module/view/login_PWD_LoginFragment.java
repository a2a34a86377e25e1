/*
 * Password login screen hosted by LoginActivity: it binds a phone field and a password field,
 * refills them from saved preferences, and enables or greys the activity's login button as the
 * user types. The text watchers call updateLoginButton, which paints the button taken from the
 * host in onAttach. The two public static EditText fields mirror this fragment's inputs so other
 * code can reach them. They are set in onCreateView, refreshed whenever a field gets text, and
 * cleared in onDestroyView only if they still point at this instance's views. Touch listeners make
 * the right-hand icon of each field a clear button or a show-password toggle.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.EditTextUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.util.HandlerUtil;

/**
 * 密码登录
 */
public class login_PWD_LoginFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, where unbind nulls
     * the bound EditText fields.
     */
    Unbinder unbinder;

    @BindView(R.id.login_login_PWD_phoneNumber_edit)
    EditText loginLoginPWDPhoneNumberEdit;

    @BindView(R.id.login_login_PWDLogin_pwd_edit)
    EditText loginLoginPWDLoginPwdEdit;
    /**
     * Static, so shared by every instance of this fragment and readable from other classes without
     * a fragment reference.
     */
    public static EditText phoneEdit;
    public static EditText passwordEdit;

    /**
     * Belongs to LoginActivity, not to this layout, and stays null until onAttach runs.
     */
    private SuperTextView loginButton;

    /**
     * Whether the password is shown as plain text; flipped by each tap on the eye icon.
     */
    private boolean passwordVisible = false;

    public login_PWD_LoginFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to LoginActivity, so attaching this fragment to any other activity throws
        // ClassCastException.
        loginButton = ((LoginActivity) context).getLoginButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login__pwd__login, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Listeners go on before the saved values are written below, so the refill also runs
        // updateLoginButton.
        setupInputListeners();
        setupPhoneClearListener();

        // 限制输入长度
        EditTextUtil.setMaxLength(getActivity(), loginLoginPWDPhoneNumberEdit, 11);
        EditTextUtil.setMaxLength(getActivity(), loginLoginPWDLoginPwdEdit, 16);

        // updateLoginButton reads these statics, not the bound fields, so they must point at this
        // view before any text change.
        phoneEdit = loginLoginPWDPhoneNumberEdit;
        passwordEdit = loginLoginPWDLoginPwdEdit;

        // 获取以前存储的手机号
        String mobile = SPUtils.getInstance().getString("login_mobile");
        // 获取以前存储的密码
        String password = SPUtils.getInstance().getString("login_password");

        // Refill only when a phone number was saved; the saved password is written along with it,
        // even if it is empty.
        if (!TextUtils.isEmpty(mobile)) {
            // Posted with an 800 delay through HandlerUtil instead of running now, so the view may
            // already be destroyed when it runs.
            new HandlerUtil().postDelayed(800, new HandlerUtil.MyHandlerListener() {
                @Override
                public void onHandle(int what) {
                    // After unbind the bound fields are null, so this check skips the refill for a
                    // destroyed view.
                    if (loginLoginPWDPhoneNumberEdit == null || loginLoginPWDLoginPwdEdit == null) {
                        return;
                    }
                    loginLoginPWDPhoneNumberEdit.setText(mobile);
                    loginLoginPWDLoginPwdEdit.setText(password);
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Identity checks leave alone a static that a newer instance has already reassigned.
        if (phoneEdit == loginLoginPWDPhoneNumberEdit) {
            phoneEdit = null;
        }
        if (passwordEdit == loginLoginPWDLoginPwdEdit) {
            passwordEdit = null;
        }
        // Must come after the checks above, because unbind nulls the bound fields they compare
        // against.
        unbinder.unbind();
    }

    private void setupInputListeners() {
        loginLoginPWDPhoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field does not reassign the static, so clearing the text keeps the
                // existing reference.
                if (s.length() > 0) {
                    phoneEdit = loginLoginPWDPhoneNumberEdit;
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

        // Shows the delete icon only while the phone field has focus; the clear listener acts only
        // when a right drawable exists, so clearing works only while focused.
        loginLoginPWDPhoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFocusChange(View view, boolean b) {
                if (loginLoginPWDPhoneNumberEdit != null) {
                    if (b) {
                        Drawable drawable = getResources().getDrawable(R.drawable.login_input_delete_pre);
                        loginLoginPWDPhoneNumberEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        loginLoginPWDPhoneNumberEdit.setCompoundDrawables(null, null, null, null);
                    }
                }

            }
        });

        loginLoginPWDLoginPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    passwordEdit = loginLoginPWDLoginPwdEdit;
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

        /**
         * 点击密码输入框的右侧眼睛控制密码是否可见
         */
        loginLoginPWDLoginPwdEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;

                // Index 2 of getCompoundDrawables is the right drawable; without one there is no
                // hit area, and getIntrinsicWidth below would throw.
                if (loginLoginPWDLoginPwdEdit.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                    return false;
                }

                // Reacts to the finger lift only, so one tap toggles once.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // Hit test for the icon: with width 600, right padding 20 and a 48-wide icon, a
                // lift at x above 532 toggles visibility.
                if (event.getX() > loginLoginPWDLoginPwdEdit.getWidth()
                        - loginLoginPWDLoginPwdEdit.getPaddingRight()
                        - loginLoginPWDLoginPwdEdit.getCompoundDrawables()[DRAWABLE_RIGHT].getIntrinsicWidth()) {
                    // Visible to hidden: PasswordTransformationMethod masks the text and the
                    // eye-off icon is set; the else branch does the reverse with
                    // HideReturnsTransformationMethod and the eye-on icon.
                    if (passwordVisible) {
                        passwordVisible = false;
                        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                        loginLoginPWDLoginPwdEdit.setTransformationMethod(method);
                        Drawable drawable = getResources().getDrawable(R.drawable.inputbox_icon_eyeoff_default);
                        loginLoginPWDLoginPwdEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        passwordVisible = true;
                        HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                        loginLoginPWDLoginPwdEdit.setTransformationMethod(method);
                        Drawable drawable = getResources().getDrawable(R.drawable.inputbox_icon_eyeon_default);
                        loginLoginPWDLoginPwdEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    }

                }

                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement keep working.
                return false;
            }
        });
    }

    /**
     * 点击手机号输入框右侧的图片清除输入
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPhoneClearListener() {
        loginLoginPWDPhoneNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;

                if (loginLoginPWDPhoneNumberEdit.getCompoundDrawables()[DRAWABLE_RIGHT] == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // Same right-icon hit test as the password toggle; a tap inside it empties the
                // field, which fires the watcher and greys the login button.
                if (event.getX() > loginLoginPWDPhoneNumberEdit.getWidth()
                        - loginLoginPWDPhoneNumberEdit.getPaddingRight()
                        - loginLoginPWDPhoneNumberEdit.getCompoundDrawables()[DRAWABLE_RIGHT].getIntrinsicWidth()) {
                    loginLoginPWDPhoneNumberEdit.setText("");
                }

                return false;
            }
        });
    }

    /**
     * 更新按钮颜色
     */
    public void updateLoginButton() {
        // Enables only when the trimmed phone has 11 chars starting with '1' and the trimmed
        // password has at least 6; "13800000000" with "abc123" enables it, while "23800000000" or
        // a 5-char password greys it. The '1' test reads the untrimmed text.
        if (phoneEdit.getText().toString().trim().length() == 11 //密码和手机号都输入
                && passwordEdit.getText().toString().trim().length() >= 6
                && '1' == phoneEdit.getText().toString().charAt(0)) {
            loginButton.setEnabled(true);
            loginButton.setSolid(getResources().getColor(R.color.red_ff0c0a));
        } else {
            loginButton.setEnabled(false);
            loginButton.setSolid(getResources().getColor(R.color.gray_E8E8E8));
        }
    }

}
