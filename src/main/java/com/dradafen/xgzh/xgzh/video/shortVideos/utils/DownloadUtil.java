/*
 * Saves a URL to a file in the background and reports progress, success or failure to a listener
 * on the main thread. One shared instance, from getInstance, holds one OkHttp client and one
 * main-looper Handler. downloadFile builds the request, enqueues it, streams the body to disk on
 * OkHttp's worker thread, and hands each result to downloading, failed or a success post through
 * mainHandler. Progress is posted only when the whole percent changes.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.utils;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file with OkHttp; the listener hears progress and the result on the main
 * thread.
 */
public class DownloadUtil {
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from each
     * making one.
     */
    private static DownloadUtil downloadUtil;
    /**
     * One client serves every download, so its connection pool and dispatcher threads are shared.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, so posted callbacks run on the main thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * The app's own picture/video folder on external storage (DCIM under the app's files, created
     * if missing), used from Android 10 on instead of the public DCIM folder. Falls back to
     * internal storage when no external storage is mounted.
     */
    public static String getStoragePath(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_DCIM);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Saves url to destDir/fileName (the folder is created). A failed download leaves no file.
     */
    public void downloadFile(String url, String destDir, String fileName, final OnDownloadListener listener) {
        final File file = new File(destDir, fileName);
        Request request;
        try {
            // When building the request throws, no call is made, and the error still reaches the
            // listener on the main thread through failed, as network errors do.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) { // null or malformed url
            failed(listener, e);
            return;
        }
        // enqueue returns at once; onFailure and onResponse run on an OkHttp worker thread, so all
        // file work below happens off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including a non-2xx status,
                // which releases the connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so it takes the same
                    // delete-and-fail path as a broken stream.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength is -1 when the server sends no length; progress then stays 0
                    // throughout.
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int lastProgress = -1;
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // The product is taken in long, so large files cannot overflow. For
                            // example, with total 1,000,000 and sum 106,496 (13 reads of 8192),
                            // the result is 10649600 / 1000000 = 10.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // This check limits the posts to at most 101 for a known size, and to
                            // one post of 0 for an unknown size.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                downloading(listener, progress);
                            }
                        }
                    }
                    // Posted only after the inner try has closed the output stream, so the file is
                    // complete on disk when the listener sees it.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file before reporting the error.
                    file.delete();
                    failed(listener, e);
                }
            }
        });
    }

    private void downloading(final OnDownloadListener listener, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(progress);
            }
        });
    }

    /**
     * Shared by bad URLs, network failures, HTTP errors and write errors.
     */
    private void failed(final OnDownloadListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    /**
     * Every method here is called through mainHandler, so implementations may touch views
     * directly.
     */
    public interface OnDownloadListener {
        /**
         * The file is complete.
         */
        void onDownloadSuccess(File file);

        /**
         * Percent downloaded (0 while the size is unknown).
         */
        void onDownloading(int progress);

        /**
         * Receives either the RuntimeException from building the request or an IOException from
         * the call or the file write.
         */
        void onDownloadFailed(Exception e);
    }
}
