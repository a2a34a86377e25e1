/*
 * Shows the help-center screen with a toolbar that closes it and two tappable entries. One entry
 * opens the regional control screen. The other requests the phone-call permission and, once it is
 * granted, shows a confirmation dialog whose positive button places a direct call to the support
 * number.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.superdialog.SuperDialog;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;

/**
 * 帮助中心
 */
public class Help_CenterActivity extends RootActivity {
    @BindView(R.id.whatIsTheAreaCode_tv)
    TextView whatIsTheAreaCodeTv;
    @BindView(R.id.contactDeveloper_tv)
    TextView contactDeveloperTv;
    @BindView(R.id.help_center_activity_Toolbar)
    Toolbar helpCenterActivityToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help__center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installing the toolbar as the support action bar is what lets the next line reach it
        // through getSupportActionBar.
        setSupportActionBar(helpCenterActivityToolbar);
        //隐藏工具栏的标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置返回图片的点击事件
        helpCenterActivityToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.whatIsTheAreaCode_tv, R.id.contactDeveloper_tv})
    public void onViewClicked(View view) {
        // Both entries share one handler and are told apart by view ID; a click from any other ID
        // does nothing.
        switch (view.getId()) {
            case R.id.whatIsTheAreaCode_tv:
                Intent intent = new Intent(this,Regional_ControlActivity.class);
                startActivity(intent);
                break;
            case R.id.contactDeveloper_tv:
                requestCallPermission();
                break;
        }
    }

    /**
     * 申请拨打电话的权限
     */
    private void requestCallPermission() {
        // The confirmation dialog is built only inside onGranted, after CALL_PHONE has been
        // granted.
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {
                // 权限已经开启
                //开启一个弹框
                new SuperDialog.Builder(Help_CenterActivity.this)
                        //设置弹框半径大小
                        .setRadius(10)
                        //设置弹框透明度
                        .setAlpha(1f)
                        // 设置标题
                        .setTitle("联系客服")
                        // 设置信息
                        .setMessage("是否要呼叫客服电话10000000000", Color.BLACK)
                        //点击弹框外部不可取消
                        .setCanceledOnTouchOutside(false)
                        //设置左边按钮
                        .setNegativeButton("取消", Color.BLACK, new SuperDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        //设置右边按钮
                        .setPositiveButton("呼叫", getResources().getColor(R.color.blue_66A6FF), new SuperDialog.OnClickPositiveListener() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void onClick(View v) {
                                //直接拨打客服电话
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + "10000000000"));
                                startActivity(intent);
                            }
                        }).build();

            }
        }, Manifest.permission.CALL_PHONE);
    }

}
