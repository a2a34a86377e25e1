/*
 * Settings screen that sends taps on its rows to other screens, confirmation dialogs and a phone
 * call, and keeps the personalized-push switch in step with a preference read and written through
 * SugarConst. onCreate wires the toolbar, version label and switch. The switch posts StartMqtt or
 * CloseMqtt on the event bus so that another component starts or stops the MQTT connection.
 * onViewClicked is reached through SettingActivity_ViewBinding, which attaches one debounced
 * listener to each bound row. Sign-out unsubscribes the MQTT topic, removes the stored session
 * keys and reopens the login screen.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.userPrivacyServiceAgreement_Activity;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ActivityUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.common.util.EventBusUtil;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttClientManager;
import com.dradafen.xgzh.xgzh.main.home.bean.CloseMqtt;
import com.dradafen.xgzh.xgzh.main.home.bean.StartMqtt;

/**
 * 设置页
 */
public class SettingActivity extends RootActivity {

    /**
     * Filled in by SettingActivity_ViewBinding and set back to null by its unbind; onCreate reads
     * them after super.onCreate, so the binding must have run by then.
     */
    @BindView(R.id.setting_activity_Toolbar)
    Toolbar settingActivityToolbar;
    @BindView(R.id.Help_Center_LL)
    LinearLayout Help_Center_LL;
    @BindView(R.id.Help_changePassword_LL)
    LinearLayout HelpChangePasswordLL;
    @BindView(R.id.Help_contactUs_LL)
    LinearLayout HelpContactUsLL;
    @BindView(R.id.signOut_btn)
    SuperTextView signOutBtn;
    @BindView(R.id.setting_version_tv)
    TextView mVersion;

    @BindView(R.id.personalized_push_sw)
    SwitchButton personalizedPushSw;

    @Override
    protected int getLayoutId() {
        // Layout handed to RootActivity; it must contain every id the binding looks up, because
        // each lookup there is required and throws when the view is absent.
        return R.layout.activity_setting;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation icon closes the screen with finish directly instead of going through
        // onBackPressed.
        setSupportActionBar(settingActivityToolbar);
        settingActivityToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The label is set inside try so that a failure here is only printed and the rest of
        // onCreate still runs.
        try {
            mVersion.setText("管理端v1.1.11");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //个性化推送
        personalizedPushSw.setChecked(SugarConst.isPersonalizedPush());
        // The saved state is applied before this listener is attached, so restoring it posts no
        // event and shows no toast. Turning the switch on takes effect at once: it posts StartMqtt
        // and saves true. Turning it off only opens a confirmation, and the saved value and the
        // event wait for the user's answer.
        personalizedPushSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtils.show("开启服务");
                    EventBusUtil.post(new StartMqtt());
                    SugarConst.setPersonalizedPush(isChecked);
                } else {
                    showCloseServiceDialog();
                }
            }
        });
    }

    /**
     * Touches outside do not dismiss this dialog, so one of its two buttons always decides. Cancel
     * puts the switch back on; confirm saves false and posts CloseMqtt.
     */
    private void showCloseServiceDialog() {
        new SuperDialog.Builder(this)
                .setRadius(10)
                .setAlpha(1.0f)
                .setMessage("关闭后，无法与电脑端进行手机传图功能，确认关闭吗？", Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the switch is reset here; the saved preference was never changed to
                        // false, so it still reads true.
                        personalizedPushSw.setChecked(true);
                    }
                })
                .setPositiveButton("确定", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("关闭服务");
                        // The preference is written before the event is posted, so a subscriber
                        // that reads SugarConst on delivery sees false.
                        SugarConst.setPersonalizedPush(false);
                        EventBusUtil.post(new CloseMqtt());
                    }
                }).build();
    }

    /**
     * One handler for all six rows; an id added to this list or switch only responds to taps if
     * SettingActivity_ViewBinding also attaches a listener to that view.
     */
    @OnClick({R.id.Help_Center_LL, R.id.Help_changePassword_LL, R.id.Help_contactUs_LL,
            R.id.signOut_btn,  R.id.set_user_privacy_ll,  R.id.set_user_agree_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //服务器分区
            case R.id.Help_Center_LL:
                Intent regionalIntent = new Intent(this, Regional_ControlActivity.class);
                ActivityUtils.startActivity(regionalIntent);
                break;
            //修改密码
            case R.id.Help_changePassword_LL:
                Intent changePWDIntent = new Intent(this, changePassword_Activity.class);
                ActivityUtils.startActivity(changePWDIntent);
                break;
            //联系客服
            case R.id.Help_contactUs_LL:
                callCustomerService();
                break;
            //用户协议
            case R.id.set_user_agree_ll:
                // Both legal rows open the same activity and differ only in the flag extra: "1"
                // from the agreement row, "2" from the privacy row.
                Intent agreement = new Intent(this, userPrivacyServiceAgreement_Activity.class);
                agreement.putExtra("flag", "1");
                startActivity(agreement);
                break;
            case R.id.set_user_privacy_ll:
                Intent privacy = new Intent(this, userPrivacyServiceAgreement_Activity.class);
                privacy.putExtra("flag", "2");
                startActivity(privacy);
                break;
            //退出
            case R.id.signOut_btn:
                // Sign-out asks first; cancel does nothing, and touches outside the dialog are
                // ignored.
                new SuperDialog.Builder(this)
                        .setRadius(10)
                        .setAlpha(1.0f)
                        .setMessage("确定要退出?", Color.BLACK)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                // The topic is built from the member id and the last six
                                // characters of the token, for example member 42 with a token
                                // ending in "abc123" gives uploadUtil/42/abc123. It runs before
                                // setToken(null) below, while the token can still be read.
                                MqttClientManager.unsubscribeTopic("uploadUtil/" + SugarConst.getMemberId() + "/" + SugarConst.getToken().substring(SugarConst.getToken().length() - 6));
                                // Clears the member id cached in memory; the copies stored in
                                // preferences are removed next.
                                SugarConst.cachedMemberId = "";
                                ToastUtils.show("退出成功");
                                // Only the keys listed here are removed; any other preference
                                // entry stays after sign-out.
                                SPStaticUtils.remove("xgzhToken");
                                SPStaticUtils.remove("xgzhPhone");
                                SPStaticUtils.remove("xgzhShedId");
                                SPStaticUtils.remove("xgzhMemberId");
                                SPStaticUtils.remove("xgzhShedName");
                                SPStaticUtils.remove("xgzhUserName");
                                SPStaticUtils.remove("xgzhArea");
                                SPStaticUtils.remove("xgzhAvatar");
                                SugarConst.setToken(null);
                                // The login screen is launched first, then ActivityUtils.finishAll
                                // is called so the signed-in screens are closed behind it.
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);
                                ActivityUtils.finishAll();
                            }
                        })
                        .build();
                break;
        }

    }

    //呼叫客服
    private void callCustomerService() {
        // The call dialog appears only in onGranted; no handler for a denied permission is
        // supplied here, so a denial leads to no dialog from this method.
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                new SuperDialog.Builder(SettingActivity.this)
                        .setRadius(10)
                        .setAlpha(1)
                        .setTitle("联系客服")
                        .setMessage("是否要呼叫客服电话400 555 0100", Color.BLACK)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("呼叫", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                            // ACTION_CALL places the call without going through the dialer, which
                            // is why CALL_PHONE is requested first; the lint check is suppressed
                            // because the grant is checked in the callback rather than here.
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri uri = Uri.parse("tel:4005550100");
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        })
                        .build();
            }
        }, Manifest.permission.CALL_PHONE);
    }

}
