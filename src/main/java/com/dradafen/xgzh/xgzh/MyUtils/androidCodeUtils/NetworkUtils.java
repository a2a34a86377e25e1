/*
 * Asks ConnectivityManager for the active network and checks its connected state. The no-argument
 * form supplies the application context.
 */
package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dradafen.xgzh.xgzh.app;

/**
 * Whether the device has a connected network (needs ACCESS_NETWORK_STATE).
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give false rather than an exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isConnected(context).
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * isConnected for the application context.
     */
    public static boolean isConnected() {
        return isConnected(app.getAppContext());
    }
}
