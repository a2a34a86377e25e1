// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the UGC recorder; a plain stand-in camera records parts timed by the clock into small files and joins them on stopRecord.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;

public class TXUGCRecord {
    // The stand-in camera's frames: portrait 720x1280 at 30 fps.
    private static final int WIDTH = 720, HEIGHT = 1280, FPS = 30;
    private static final int EVT_PART_DONE = 1;
    private static final long TICK_MS = 100;
    private static TXUGCRecord instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXUGCPartsManager parts = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXRecordCommon.TXUGCCustomConfig config;
    private boolean previewing;
    private String videoPath, coverPath;
    private long segmentStart = -1; // uptime when the open part began, -1 when none is open

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (segmentStart < 0) return;
            long total = parts.getDuration() + SystemClock.uptimeMillis() - segmentStart;
            if (listener != null) listener.onRecordProgress(total);
            if (config != null && config.maxDuration > 0 && total >= config.maxDuration) stopRecord();
            else main.postDelayed(this, TICK_MS);
        }
    };

    private TXUGCRecord(Context context) {
        this.context = context;
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) instance = new TXUGCRecord(context.getApplicationContext());
        return instance;
    }

    public TXUGCPartsManager getPartsManager() {
        return parts;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        this.config = config;
        previewing = true;
        return 0;
    }

    /** The camera goes away, so an open part is closed. */
    public void stopCameraPreview() {
        closePart();
        previewing = false;
    }

    /** 0 started; -1 already recording; -2 empty video path; -4 no camera preview. */
    public int startRecord(String videoPath, String coverPath) {
        if (!previewing) return -4;
        if (segmentStart >= 0) return -1;
        if (TextUtils.isEmpty(videoPath)) return -2;
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        openPart();
        return 0;
    }

    public int pauseRecord() {
        if (segmentStart < 0) return -1;
        closePart();
        return 0;
    }

    public int resumeRecord() {
        if (!previewing) return -4;
        if (videoPath == null || segmentStart >= 0) return -1;
        openPart();
        return 0;
    }

    /** Closes the open part, joins all parts into the video path, writes the cover and reports the result on the main thread. */
    public int stopRecord() {
        if (videoPath == null) return -1;
        closePart();
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = videoPath;
        result.coverPath = coverPath;
        videoPath = null;
        coverPath = null;
        int total = parts.getDuration();
        if (parts.getPartsPathList().isEmpty()) {
            result.retCode = -1;
            result.descMsg = "nothing recorded";
        } else if (config != null && total < config.minDuration) {
            result.retCode = -1;
            result.descMsg = "recording shorter than the minimum duration";
        } else {
            try {
                TXVideoInfoReader.writeVideo(result.videoPath, total, WIDTH, HEIGHT, FPS, bitrate());
                if (!TextUtils.isEmpty(result.coverPath)) {
                    TXVideoInfoReader.writePicture(TXVideoInfoReader.frame(WIDTH / 4, HEIGHT / 4), result.coverPath);
                }
                result.descMsg = "";
            } catch (IOException e) {
                result.retCode = -1;
                result.descMsg = String.valueOf(e.getMessage());
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRecordComplete(result);
            }
        });
        return 0;
    }

    public void release() {
        closePart();
        previewing = false;
        listener = null;
        synchronized (TXUGCRecord.class) {
            if (instance == this) instance = null;
        }
    }

    // The stand-in camera's parts are timed by the clock alone: speed, ratio, sound, torch and side change nothing.
    public void setRecordSpeed(int speed) {
    }

    public void setAspectRatio(int ratio) {
    }

    public void setMute(boolean mute) {
    }

    public boolean toggleTorch(boolean enable) {
        return true;
    }

    public boolean switchCamera(boolean isFront) {
        return true;
    }

    /** The stand-in camera has no zoom. */
    public int getMaxZoom() {
        return 0;
    }

    public boolean setZoom(int value) {
        return false;
    }

    // Plain frames: no rotation, focus, beauty or filter to apply.
    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setFocusPosition(float x, float y) {
    }

    public void setBeautyStyle(int style) {
    }

    public void setBeautyDepth(int style, int beauty, int white, int ruddy) {
    }

    public void setSpecialRatio(float ratio) {
    }

    public void setFilter(Bitmap filter) {
    }

    private int bitrate() {
        return config != null && config.videoBitrate > 0 ? config.videoBitrate : 2400;
    }

    private void openPart() {
        segmentStart = SystemClock.uptimeMillis();
        main.postDelayed(tick, TICK_MS);
    }

    /** Writes the open part to a small file in the cache and reports event 1. */
    private void closePart() {
        if (segmentStart < 0) return;
        long duration = SystemClock.uptimeMillis() - segmentStart;
        segmentStart = -1;
        main.removeCallbacks(tick);
        String path = new File(context.getCacheDir(), "txugc_parts/part_" + System.currentTimeMillis() + "_"
                + parts.getPartsPathList().size() + ".mp4").getPath();
        try {
            TXVideoInfoReader.writeVideo(path, duration, WIDTH, HEIGHT, FPS, bitrate());
            parts.add(path, duration);
        } catch (IOException e) {
            Log.e("TXUGCRecord", "part not written: " + path, e);
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRecordEvent(EVT_PART_DONE, new Bundle());
            }
        });
    }
}
