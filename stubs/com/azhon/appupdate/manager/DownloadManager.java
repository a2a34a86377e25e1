// Stand-in for the AppUpdate library (not served; a download host): shows the update dialog, then downloads the apk URL into the given folder on a background thread.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * download() shows the update dialog whose 升级 button downloads setApkUrl's apk as setApkName
 * into setDownloadPath. setApkVersionName, setApkSize and setApkDescription give the dialog's
 * version name, size and description; the icon and version code are not used.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    /** The screen the dialog shows on: the one that asked last. */
    private Context screen;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private String versionName;
    private String size;
    private String description;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        instance.screen = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int versionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public DownloadManager setApkSize(String size) {
        this.size = size;
        return this;
    }

    public DownloadManager setApkDescription(String description) {
        this.description = description;
        return this;
    }

    /** The update dialog: 升级 starts the download; a forced update can't be cancelled. */
    public void download() {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen)
                .setTitle("发现新版v" + versionName)
                .setMessage("新版本大小：" + size + "M\n\n" + description)
                .setCancelable(false)
                .setPositiveButton("升级", (dialog, which) -> downloadApk());
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /** Downloads apkUrl to downloadPath/apkName (or the app's cache folder when no path was given). */
    private void downloadApk() {
        final String url = apkUrl;
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File dir = downloadPath != null ? new File(downloadPath) : cache;
        final File apk = new File(dir, apkName);
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        new Thread(() -> {
            main.post(listener::start);
            try {
                dir.mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                final int max = connection.getContentLength();
                int progress = 0;
                int reported = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        int percent = max > 0 ? (int) (progress * 100L / max) : progress;
                        if (percent != reported) {
                            reported = percent;
                            final int done = progress;
                            main.post(() -> listener.downloading(max, done));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(() -> listener.done(apk));
            } catch (Exception e) {
                main.post(() -> listener.error(e));
            }
        }, "apk-download").start();
    }
}
