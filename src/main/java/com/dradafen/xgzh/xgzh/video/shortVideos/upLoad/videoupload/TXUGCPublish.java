/*
 * Posts a video and an optional cover as one multipart request and turns the JSON reply into a
 * TXPublishResult. The shared field call marks the single upload in flight: publishVideo sets it,
 * cancelPublish and complete clear it, and each callback posted to the main thread first checks
 * that its call is still the current one. Progress comes from ProgressBody counting the bytes
 * OkHttp writes. Network threads never touch the listener directly.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.upLoad.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dradafen.xgzh.xgzh.SugarVariable;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a short video (and its cover) to the video store with the signature the backend handed
 * out: one multipart POST to "vod/upload" with the parts "signature", "video" and, when there is
 * a cover file, "cover". The answer is {"code":0,"videoId":..,"videoURL":..,"coverURL":..}, or a
 * nonzero code with "msg". Progress and the result reach the listener on the main thread.
 */
public class TXUGCPublish {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    /**
     * Set and cleared on the main thread but read on OkHttp's worker thread in
     * ProgressBody.writeTo, hence volatile.
     */
    private volatile Call call;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload. 0 started; -1 an upload is still running; -2 no signature; -3 the video
     * file is missing.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // call is cleared only by completion or cancelPublish, so a second publish before either
        // of them is refused.
        if (call != null) return -1;
        if (TextUtils.isEmpty(param.signature)) return -2;
        // Also refuses a path that names a directory.
        if (TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) return -3;

        File video = new File(param.videoPath);
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video));
        if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
            File cover = new File(param.coverPath);
            // The check ignores case, so ".PNG" counts as PNG; any other extension is sent as
            // JPEG.
            String type = cover.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.parse(type), cover));
        }
        Request request = new Request.Builder()
                .url(SugarVariable.PROD_API_BASE_URL + "vod/upload")
                .post(new ProgressBody(body.build()))
                .build();
        final Call current = client.newCall(request);
        // Set before enqueue so that writeTo and complete can compare against this exact call.
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Cancelling also ends up here, but complete then drops the result because call no
                // longer equals current.
                complete(current, fail(-1, e.toString()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String json;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is reported like a network failure, with -1.
                    complete(current, fail(-1, e.toString()));
                    return;
                }
                UploadAnswer answer = null;
                try {
                    answer = new Gson().fromJson(json, UploadAnswer.class);
                } catch (RuntimeException ignored) {
                    // not JSON: reported below with the HTTP status
                }
                if (!response.isSuccessful() || answer == null || answer.code != 0) {
                    // A server error code is kept as it is; otherwise the negated HTTP status is
                    // used. For example, HTTP 500 with a non-JSON body gives -500 and "HTTP 500",
                    // and HTTP 200 with an unparseable body gives -200 and "HTTP 200".
                    int code = answer != null && answer.code != 0 ? answer.code : -response.code();
                    String msg = answer != null && answer.msg != null ? answer.msg : "HTTP " + response.code();
                    complete(current, fail(code, msg));
                    return;
                }
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                result.retCode = 0;
                result.descMsg = "";
                result.videoId = answer.videoId;
                result.videoUrl = answer.videoURL;
                result.coverUrl = answer.coverURL;
                complete(current, result);
            }
        });
        return 0;
    }

    /**
     * Stops a running upload; its listener hears nothing more.
     */
    public void cancelPublish() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private static TXUGCPublishTypeDef.TXPublishResult fail(int code, String msg) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = msg;
        return result;
    }

    /**
     * Clears call before calling the listener, so onPublishComplete can start a new upload.
     */
    private void complete(final Call finished, final TXUGCPublishTypeDef.TXPublishResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call != finished) return; // cancelled meanwhile
                call = null;
                if (listener != null) listener.onPublishComplete(result);
            }
        });
    }

    private void progress(final Call running, final long sent, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Progress from a call that has since been cancelled or replaced is dropped.
                if (call == running && listener != null) listener.onPublishProgress(sent, total);
            }
        });
    }

    /**
     * Filled by Gson from the reply; a missing code reads as 0.
     */
    private static class UploadAnswer {
        int code;
        String msg;
        String videoId;
        String videoURL;
        String coverURL;
    }

    /**
     * Counts the bytes of the request body as OkHttp writes them and reports each whole percent.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            // Captured on the worker thread; if the upload was cancelled before writing began,
            // this is null and no progress is shown.
            final Call running = call;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;
                long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    // An unknown (-1) or zero length skips reporting and avoids a division by
                    // zero. With total 2,000,000, the first write reaching 20,000 bytes reports
                    // 1%, and later writes are reported again only when the percent changes.
                    if (total > 0 && sent * 100 / total != lastPercent) {
                        lastPercent = sent * 100 / total;
                        progress(running, sent, total);
                    }
                }
            });
            body.writeTo(counting);
            // Without this flush, bytes still held in the wrapping buffer would never reach
            // OkHttp's sink and the body would be cut short.
            counting.flush();
        }
    }
}
