package com.dradafen.xgzh.xgzh.video.shortVideos.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the short-video editor: where a generated video goes, and duration texts.
 */
public class TCEditerUtil {

    /**
     * A new file path for an edited video, in the XGZH_UGC folder the recorder also writes to
     * (created if missing).
     */
    public static String createVideoFilePath() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
        File dir = new File(Environment.getExternalStorageDirectory(), "XGZH_UGC");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "XGZH_UGC_edit_" + time + ".mp4").getAbsolutePath();
    }

    /**
     * Milliseconds as mm:ss, e.g. 65000 gives "01:05".
     */
    public static String formatDuration(long millis) {
        long second = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
    }

    /**
     * Seconds as hh:mm:ss, e.g. 3725 gives "01:02:05".
     */
    public static String formatTimeHms(long second) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }
}
