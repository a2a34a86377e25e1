/*
 * Runs a standalone push screen: onCreate asks for missing permissions, builds the pusher with its
 * config, then wires the return, start and camera-switch buttons. The start button switches
 * between startPushing and stopPushing, tracked by the pushing flag. Every exit path (return
 * button, onDestroy, the failure dialog and the failed-start path) goes through stopPushing, which
 * releases preview and pusher and resets the button icon.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dradafen.xgzh.xgzh.R;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class L_Live_AnchorActivity extends AppCompatActivity{
    private TXCloudVideoView videoView;
    /**
     * Kept as a field so stopPushing can clear its pause image.
     */
    private TXLivePushConfig pushConfig;
    private TXLivePusher pusher;
    /**
     * Set only after startPusher returns a non-negative result and cleared only in stopPushing;
     * the start and return buttons read it.
     */
    private boolean pushing;
    private Button startButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_live_anchor);

        // The permission request is asynchronous, so onCreate goes on building the pusher without
        // waiting for the answer.
        checkPermissions();
        initPusher();

        initListeners();
        initVideoView();

        initStartButton();
    }

    /**
     * Returns false when a request was issued and true otherwise; below API 23 it is always true,
     * since permissions are granted at install.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            // Only permissions still missing are requested, all under request code 100.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    private void initVideoView() {
        videoView = findViewById(R.id.pusher_tx_cloud_view);
    }

    private void initPusher() {
        pusher = new TXLivePusher(this);
        pushConfig = new TXLivePushConfig();
        pushConfig.setVideoEncodeGop(5);
        // The config is applied after its GOP value is set, so the pusher gets the edited
        // settings.
        pusher.setConfig(pushConfig);
    }

    private void initListeners() {
        findViewById(R.id.pusher_ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pushing) {
                    stopPushing();
                }
                finish();
            }
        });

        findViewById(R.id.pusher_ib_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initStartButton() {
        startButton = (Button) findViewById(R.id.pusher_btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pushing) {
                    startPushing();
                } else {
                    stopPushing();
                }
            }
        });

        findViewById(R.id.pusher_btn_switch_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag records the icon shown: a null or true tag takes the else branch and
                // shows the back icon with tag false, and the next tap shows the front icon with
                // tag true. The camera switches on every tap either way.
                if (null != v.getTag() && !(Boolean) v.getTag()) {
                    v.setTag(true);
                    v.setBackgroundResource(R.mipmap.camera_front);
                } else {
                    v.setTag(false);
                    v.setBackgroundResource(R.mipmap.camera_back);
                }
                pusher.switchCamera();
            }
        });

    }

    private boolean startPushing() {
        String url = "rtmp://livepush.example/live/stream?txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME";

        if (TextUtils.isEmpty("rtmp://livepush.example/live/stream?txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME") || !"rtmp://livepush.example/live/stream?txSecret=YOUR_TX_SECRET&txTime=YOUR_TX_TIME".trim().toLowerCase().startsWith("rtmp://")) {
            Toast.makeText(getApplicationContext(), "推流地址不合法，目前支持rtmp推流!", Toast.LENGTH_SHORT).show();

            // 推流地址不合法
            Bundle params = new Bundle();
            params.putString("EVT_MSG", "检查地址合法性");
            return false;
        }

        videoView.setVisibility(View.VISIBLE);
        Bundle params = new Bundle();
        params.putString("EVT_MSG", "检查地址合法性");
        // The preview starts before startPusher, so every failure branch below calls stopPushing
        // to release it.
        pusher.setRenderRotation(0);
        pusher.startCameraPreview(videoView);
        int result = pusher.startPusher(url.trim());
        // Result -5 gets a dialog whose message carries a tappable span; other negative results
        // get only a toast.
        if (result == -5) {// 推流失败

            String errorMsg = "License 校验失败";
            String licenceURL = "https://cloud.tencent.com/document/product/454/34750";
            // Worked offsets: "License 校验失败" is 12 characters and " 详情请点击[" adds 7, so start1 is
            // 19; the 12-character link label gives end1 31, covering the text inside the brackets
            // but not the brackets.
            int start1 = ("License 校验失败" + " 详情请点击[").length();
            int end1 = ("License 校验失败" + " 详情请点击[License 使用指南").length();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(errorMsg + " 详情请点击[License 使用指南]");
            ClickableSpan clickableSpan = new  ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    Uri content_url = Uri.parse(licenceURL);
                    intent.setData(content_url);
                    startActivity(intent);

                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
            spannableString.setSpan(colorSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, start1,end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView textView = new TextView( this );
            // LinkMovementMethod is what makes the ClickableSpan react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance() );
            textView.setText(spannableString);
            textView.setPadding(20, 0, 20, 0);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("推流失败")
                    .setView(textView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the dialog releases the preview and pusher started above.
                            stopPushing();
                        }
                    });
            builder.show();

            return false;
        }
        if (result < 0) {
            Toast.makeText(getApplicationContext(), "推流失败", Toast.LENGTH_SHORT).show();
            stopPushing();
            return false;
        }
        // Reached only when startPusher succeeded; the button switches to its stop icon.
        pushing = true;

        startButton.setBackgroundResource(R.mipmap.pusher_stop);

        return true;
    }

    private void stopPushing() {
        pusher.stopBGM();
        pusher.stopCameraPreview(true);
        // The push listener is cleared before the pusher stops, so no callbacks come in during
        // teardown.
        pusher.setPushListener(null);
        pusher.stopPusher();
        videoView.setVisibility(View.GONE);
        pushConfig.setPauseImg(null);
        // Resets the flag and the start icon so the next tap on the start button starts pushing
        // again.
        pushing = false;
        startButton.setBackgroundResource(R.mipmap.pusher_start);
    }

    @Override
    protected void onDestroy() {
        // Stops pushing before the base onDestroy, while the views and pusher are still in place.
        stopPushing();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial returns early and a grant falls through; neither branch reruns initialization.
        if (requestCode == 100) {
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }
}
