/*
 * Change-password screen. Each of the three password fields shows a clear icon at its end while it
 * has text and hides it when it loses focus, and every edit re-checks whether the submit button is
 * enabled. The submit tap, wired through Butter Knife, puts the three trimmed values into an
 * ordered map, turns it into JSON and passes it with the stored token to changePasswordPresenter,
 * which answers through showResult. The presenter is created in initView and registered with
 * BaseNetActivity through setPresenters, and it must exist before any submit.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.Setting_Module.contract.changePasswordContract;
import com.dradafen.xgzh.xgzh.Setting_Module.presenter.changePasswordPresenter;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseResponseBean;

import java.util.LinkedHashMap;

/**
 * 修改密码页
 */
public class changePassword_Activity extends BaseNetActivity implements changePasswordContract.View {

    @BindView(R.id.changePassword_Toolbar)
    Toolbar changePasswordToolbar;
    @BindView(R.id.changePassword_oldPWD_et)
    EditText changePasswordOldPWDEt;
    @BindView(R.id.changePassword_newPWD_et)
    EditText changePasswordNewPWDEt;
    @BindView(R.id.changePassword_againNewPWD_et)
    EditText changePasswordAgainNewPWDEt;
    @BindView(R.id.changePassword_determine_et)
    SuperTextView changePasswordDetermineEt;

    //清除图标
    private Drawable clearIcon;
    /**
     * Created in initView rather than onCreate; onViewClicked calls it directly, so it must be set
     * before the first submit.
     */
    private changePasswordPresenter presenter;

    /**
     * Called from onCreate after super.onCreate, when the bound fields are expected to be present;
     * the drawable is loaded once and shared by all three fields.
     */
    private void initViews() {
        //初始化清除图标
        clearIcon = getResources().getDrawable(R.drawable.login_input_delete_pre);

        changePasswordToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        changePasswordOldPWDEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the submit state on every edit and sets the end drawable from the length,
            // so a field that becomes empty loses its icon even while focused.
            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
                if (editable.length() > 0) {
                    changePasswordOldPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, clearIcon, null);
                } else {
                    changePasswordOldPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }
            }
        });
        // Works together with the watcher: gaining focus shows the icon only when text is present,
        // and losing focus always removes it.
        changePasswordOldPWDEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (changePasswordOldPWDEt.getText().toString().length() > 0) {
                        changePasswordOldPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null, clearIcon, null);
                    } else {
                        changePasswordOldPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null, null, null);
                    }
                } else {
                    changePasswordOldPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }
            }
        });


        // Same watcher and focus pattern as the old-password field, applied to the new password.
        changePasswordNewPWDEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
                if (editable.length() > 0) {
                    changePasswordNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, clearIcon, null);
                } else {
                    changePasswordNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }
            }
        });
        changePasswordNewPWDEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (changePasswordNewPWDEt.getText().toString().length() > 0) {
                        changePasswordNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null, clearIcon, null);
                    } else {
                        changePasswordNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null, null, null);
                    }
                } else {
                    changePasswordNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }
            }
        });

        // Same pattern again, for the field that repeats the new password.
        changePasswordAgainNewPWDEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
                if (editable.length() > 0) {
                    changePasswordAgainNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, clearIcon, null);
                } else {
                    changePasswordAgainNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }
            }
        });
        changePasswordAgainNewPWDEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (changePasswordAgainNewPWDEt.getText().toString().length() > 0) {
                        changePasswordAgainNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null, clearIcon, null);
                    } else {
                        changePasswordAgainNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                null, null, null);
                    }
                } else {
                    changePasswordAgainNewPWDEt.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                            null, null, null);
                }
            }
        });

    }

    /**
     * Enables submit only when all three fields hold at least six characters; lengths 6, 8 and 5
     * keep it disabled, while 6, 6 and 6 enable it.
     */
    private void updateSubmitButton() {
        if (changePasswordOldPWDEt.getText().toString().length() >= 6 &&
                changePasswordNewPWDEt.getText().toString().length() >= 6 &&
                changePasswordAgainNewPWDEt.getText().toString().length() >= 6) {
            changePasswordDetermineEt.setEnabled(true);
            // The fill colour changes together with the enabled flag, so the disabled state also
            // looks faded.
            changePasswordDetermineEt.setSolid(getResources().getColor(R.color.red_FF0C0A));
        } else {
            changePasswordDetermineEt.setEnabled(false);
            changePasswordDetermineEt.setSolid(getResources().getColor(R.color.red_33FF0C0A_20transparent));
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs after super.onCreate, which must already have set the layout and bound
        // the fields.
        initViews();
    }

    /**
     * Reached only while the button is enabled, since a disabled view does not deliver clicks, so
     * all three fields hold six or more characters here.
     */
    @OnClick(R.id.changePassword_determine_et)
    public void onViewClicked() {
        // The network check comes first, so a tap while offline only shows a toast and never
        // reaches the presenter.
        if (NetworkUtils.isNetworkAvailable(this)){
            // LinkedHashMap keeps insertion order, so iterating the map gives originalPassword,
            // password and repassword in that order.
            LinkedHashMap<String, Object> stringObjectLinkedHashMap = new LinkedHashMap<>();
            stringObjectLinkedHashMap.put("originalPassword",changePasswordOldPWDEt.getText().toString().trim());
            stringObjectLinkedHashMap.put("password",changePasswordNewPWDEt.getText().toString().trim());
            stringObjectLinkedHashMap.put("repassword",changePasswordAgainNewPWDEt.getText().toString().trim());
            // The token is passed as its own argument, separate from the JSON body.
            presenter.submitPassword(SugarConst.getToken(), toJson.toJsonString(stringObjectLinkedHashMap));
        }else {
            ToastUtils.show("网络异常");
        }

    }

    @Override
    protected void initView() {
        // Registers the presenter with the base class; onViewClicked relies on this field being
        // non-null.
        presenter = new changePasswordPresenter();
        setPresenters(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hange_password;
    }

    /**
     * The three view callbacks are empty, so a pending request shows no indicator and the submit
     * button stays tappable.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showResult(BaseResponseBean responseBean) {
        // The code is compared as a string: "0" means success and closes the screen, and any other
        // code shows the response message. Calling equals on the literal avoids a
        // NullPointerException when the code is null.
        if ("0".equals(responseBean.getCode())){
            ToastUtils.show("修改成功");
            finish();
        }else {
            ToastUtils.show(responseBean.getMsg());
        }
    }

}
