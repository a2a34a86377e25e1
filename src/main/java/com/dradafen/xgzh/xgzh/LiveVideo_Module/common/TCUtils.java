package com.dradafen.xgzh.xgzh.LiveVideo_Module.common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the live screens: filter pictures, the push permissions, durations, picked-file paths
 * and the network check.
 */
public class TCUtils {

    /**
     * The filter pickers' list, in their order: position 0 is "no filter", the others are the
     * pictures handed to the pusher.
     */
    private static final int[] FILTERS = {
            R.drawable.video_icon_nothing, R.drawable.video_icon_biaozhun, R.drawable.video_icon_yinghong,
            R.drawable.video_icon_yunshang, R.drawable.video_icon_chunzhen, R.drawable.video_icon_bailan,
            R.drawable.video_icon_yuanqi, R.drawable.video_icon_chaotuo, R.drawable.video_icon_xiangfen,
            R.drawable.video_icon_langman, R.drawable.video_icon_qingxin, R.drawable.video_icon_weimei,
            R.drawable.video_icon_fennen, R.drawable.video_icon_huaijiu, R.drawable.video_icon_landiao,
            R.drawable.video_icon_qingliang, R.drawable.video_icon_rixi
    };

    /** Null for position 0 or a position outside the list, which means no filter. */
    public static Bitmap getFilterBitmap(Resources resources, int index) {
        if (index <= 0 || index >= FILTERS.length) {
            return null;
        }
        return BitmapFactory.decodeResource(resources, FILTERS[index]);
    }

    /**
     * True when the camera and the microphone, which the push needs, are granted. Otherwise the missing ones are asked
     * for with request code 100 and false is returned; the answer comes to the activity's
     * onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        return false;
    }

    /** Seconds as HH:mm:ss, e.g. 3725 → 01:02:05. */
    public static String formatDuration(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * The file behind a picked image: a file uri's own path, or the media store's data column for
     * a content uri. Null when neither gives one.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
