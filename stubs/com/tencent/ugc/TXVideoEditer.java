// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the UGC editor; hands back plain thumbnails and writes the cut video as a small stand-in file.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class TXVideoEditer {
    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String videoPath;
    private long cutStart, cutEnd;
    private int bitrate;
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXThumbnailListener thumbnailListener;
    private TXVideoProcessListener processListener;
    private TXVideoGenerateListener generateListener;
    private Runnable generating;

    public TXVideoEditer(Context context) {
    }

    /** 0 when the path holds a readable video, -1 otherwise (the path is kept either way). */
    public int setVideoPath(String path) {
        videoPath = path;
        return TXVideoInfoReader.readHeader(path) == null ? -1 : 0;
    }

    public void setCutFromTime(long startTime, long endTime) {
        cutStart = startTime;
        cutEnd = endTime;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    // No decoder or renderer here: the preview shows nothing and reports nothing.
    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void startPlayFromTime(long startTime, long endTime) {
    }

    public void stopPlay() {
    }

    /** Hands the thumbnails asked for by setThumbnail to the thumbnail listener, then reports completion (main thread). */
    public void processVideo() {
        main.post(new Runnable() {
            @Override
            public void run() {
                long[] h = TXVideoInfoReader.readHeader(videoPath);
                TXVideoEditConstants.TXGenerateResult result = result(h == null ? -1 : 0, h == null ? "video not readable: " + videoPath : "");
                if (h != null && thumbnail != null && thumbnailListener != null) {
                    sendThumbnails(thumbnail.count, thumbnail.width, thumbnail.height, thumbnailListener);
                }
                if (processListener != null) {
                    if (h != null) processListener.onProcessProgress(1f);
                    processListener.onProcessComplete(result);
                }
            }
        });
    }

    /** count plain thumbnails of width x height, spread over the video (one a second when no video is set), on the main thread. */
    public void getThumbnail(final int count, final int width, final int height, boolean fast, final TXThumbnailListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                sendThumbnails(count, width, height, listener);
            }
        });
    }

    /** Writes the cut part of the video to outputPath and reports progress and the result (main thread). */
    public void generateVideo(int videoCompressed, final String outputPath) {
        main.removeCallbacks(generating);
        generating = new Runnable() {
            @Override
            public void run() {
                generating = null;
                TXVideoEditConstants.TXGenerateResult result;
                long[] h = TXVideoInfoReader.readHeader(videoPath);
                if (h == null) {
                    result = result(-1, "video not readable: " + videoPath);
                } else {
                    long end = cutEnd > cutStart ? Math.min(cutEnd, h[0]) : h[0];
                    try {
                        TXVideoInfoReader.writeVideo(outputPath, Math.max(end - cutStart, 0), (int) h[1], (int) h[2],
                                (int) h[3], bitrate > 0 ? bitrate : (int) h[4]);
                        result = result(TXVideoEditConstants.GENERATE_RESULT_OK, "");
                    } catch (IOException e) {
                        result = result(-1, String.valueOf(e.getMessage()));
                    }
                }
                if (generateListener != null) {
                    if (result.retCode == 0) generateListener.onGenerateProgress(1f);
                    generateListener.onGenerateComplete(result);
                }
            }
        };
        main.post(generating);
    }

    /** Stops a generation that has not finished yet. */
    public void cancel() {
        main.removeCallbacks(generating);
        generating = null;
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        generating = null;
        thumbnailListener = null;
        processListener = null;
        generateListener = null;
    }

    private void sendThumbnails(int count, int width, int height, TXThumbnailListener listener) {
        long[] h = TXVideoInfoReader.readHeader(videoPath);
        long step = h != null && count > 0 ? h[0] / count : 1000;
        for (int i = 0; i < count; i++) {
            listener.onThumbnail(i, i * step, TXVideoInfoReader.frame(width, height));
        }
    }

    private static TXVideoEditConstants.TXGenerateResult result(int retCode, String descMsg) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = retCode;
        result.descMsg = descMsg;
        return result;
    }
}
