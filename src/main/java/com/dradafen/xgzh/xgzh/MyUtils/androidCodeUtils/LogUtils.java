/*
 * Each method ends in a Log.d, Log.i or Log.e call. String.valueOf turns a null message into the
 * text "null" instead of handing null to Log.
 */
package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.util.Log;

/**
 * Logcat output under one tag. Several values are joined by spaces.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * Error level under the given tag.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Puts one space before each value once the text is non-empty, e.g. log("id", 5, null) writes
     * "id 5 null". A leading empty string adds no space, so log("", "a") writes "a", and no values
     * write an empty line.
     */
    public static void log(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        debug(sb.toString());
    }

    public static void print(Object... contents) {
        log(contents);
    }
}
