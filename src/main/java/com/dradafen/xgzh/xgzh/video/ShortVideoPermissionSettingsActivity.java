/*
 * Asks for storage, microphone and camera permissions as soon as the screen opens. When the helper
 * reports them granted, it moves on and finishes itself: to live-stream preparation if the
 * launching intent's "from" extra is "LiveType", carrying the live content and orientation flag,
 * and otherwise to the short-video recorder. Its two buttons retry the request or close the
 * screen. It keeps the window in immersive full screen while focused.
 */
package com.dradafen.xgzh.xgzh.video;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveAnchorPrepareActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRecordActivity;

public class ShortVideoPermissionSettingsActivity extends RootActivity {

    /**
     * Replaced in onCreate by the "from" extra, which may be null; the constant-first equals
     * accepts null, and a null source takes the recorder branch.
     */
    private String source="";
    /**
     * Orientation flag from the "direction" extra, false when absent, forwarded unchanged to the
     * live screen.
     */
    private boolean landscape;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_permission_settings;
    }

    private void requestPermissions() {
        PermissionsUtil.requestPermissions(activity, new PermissionsUtil.PermissionListener() {
            @Override
            public void onGranted() {

                if ("LiveType".equals(source)) {
                    Intent intent = new Intent(ShortVideoPermissionSettingsActivity.this, LiveAnchorPrepareActivity.class);
                    intent.putExtra("liveContent", (LV_Management_liveList_Result.PageBean.ContentBean) getIntent().getParcelableExtra("liveContent"));
                    intent.putExtra("direction", landscape);
                    ShortVideoPermissionSettingsActivity.this.startActivity(intent);
                    // RESULT_OK is set only on the live branch; the recorder branch finishes with
                    // the default cancelled result.
                    ShortVideoPermissionSettingsActivity.this.setResult(RESULT_OK);
                    ShortVideoPermissionSettingsActivity.this.finish();
                } else {
                    Intent intent = new Intent(ShortVideoPermissionSettingsActivity.this, ShortVideoRecordActivity.class);
                    ShortVideoPermissionSettingsActivity.this.startActivity(intent);
                    ShortVideoPermissionSettingsActivity.this.finish();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra("from");
        landscape = getIntent().getBooleanExtra("direction", false);
        // Requested on every creation; if grant is not reported, the screen stays up so the user
        // can retry or cancel.
        requestPermissions();
    }

    @OnClick({R.id.shortVideoPermissionSettings_allPermissions_tv, R.id.shortVideoPermissionSettings_cancel_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shortVideoPermissionSettings_allPermissions_tv:
                // Reuses the same request, so both the automatic and manual paths share one set of
                // destination rules.
                requestPermissions();
                break;
            case R.id.shortVideoPermissionSettings_cancel_iv:
                this.finish();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 沉浸式全屏，隐藏状态栏和导航栏
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }
}
