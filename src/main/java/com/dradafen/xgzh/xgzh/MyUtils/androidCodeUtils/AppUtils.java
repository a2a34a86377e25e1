package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.dradafen.xgzh.xgzh.app;

/**
 * Facts about the app itself, and leaving it.
 */
public class AppUtils {

    /**
     * Finishes every activity, then ends the app's process.
     */
    public static void exitApp() {
        ActivityUtils.finishAll();
        Process.killProcess(Process.myPid());
    }

    /**
     * The versionCode of the installed app, -1 if the package cannot be read.
     */
    public static int getAppVersionCode() {
        Context context = app.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
