/*
 * Reads the display size through the application's WindowManager on every call, asks an activity
 * for a fixed orientation, and reports the orientation from the current configuration.
 */
package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

import com.dradafen.xgzh.xgzh.app;

/**
 * Screen size in pixels and screen orientation.
 */
public class ScreenUtils {

    /**
     * getRealSize counts the system bars, so the result is the whole display in its current
     * rotation; width and height swap when the device turns.
     */
    private static Point screenSize() {
        WindowManager wm = (WindowManager) app.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static int getScreenWidth() {
        return screenSize().x;
    }

    public static int getScreenHeight() {
        return screenSize().y;
    }

    /**
     * The request applies only to this activity, and the activity may be recreated when the
     * orientation actually changes.
     */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Whether the screen is in portrait orientation now.
     */
    public static boolean isPortrait() {
        return app.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
