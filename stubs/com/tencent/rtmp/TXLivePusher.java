// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the live pusher keeps its url and camera side and reports the push start.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    /** Background-music callbacks; nothing in the app implements a method of it. */
    public interface OnBGMNotify {
    }

    /** Event sent to the push listener once pushing has begun. */
    private static final int EVT_PUSH_BEGIN = 1002;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private String url;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    /** No encoder here: the settings have nothing to act on. */
    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /** No camera here: the view stays as it is. */
    public int startCameraPreview(TXCloudVideoView view) {
        return 0;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /** Keeps the url and reports the push start on the main thread; -1 for an empty url. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) return -1;
        this.url = url;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || TXLivePusher.this.url == null) return;
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "push started: " + TXLivePusher.this.url);
                listener.onPushEvent(EVT_PUSH_BEGIN, param);
            }
        });
        return 0;
    }

    public void stopPusher() {
        url = null;
    }

    // No stream or microphone here: pausing and muting have nothing to act on.
    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void setMute(boolean mute) {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    // No renderer or music player here: nothing to rotate or stop.
    public void setRenderRotation(int rotation) {
    }

    // No renderer here either: beauty, filter and mirror settings have nothing to act on.
    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        return true;
    }

    public void setEyeScaleLevel(int level) {
    }

    public void setFaceSlimLevel(int level) {
    }

    public void setFilter(Bitmap bitmap) {
    }

    public void setMirror(boolean enable) {
    }

    /** Only the back camera has a torch: false while the front camera is in use. */
    public boolean turnOnFlashLight(boolean enable) {
        return !frontCamera;
    }

    public boolean stopBGM() {
        return true;
    }
}
