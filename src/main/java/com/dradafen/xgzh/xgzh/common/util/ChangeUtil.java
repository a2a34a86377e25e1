/*
 * Switches the app between two sets of server addresses when a view is tapped five times within
 * one second. onRepeatedClick records each tap time in a sliding window. When the oldest of the
 * last five taps falls within the interval, it flips SugarVariable's flag, rewrites the base and
 * derived URLs, and restarts at WelComeActivity.
 */
package com.dradafen.xgzh.xgzh.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.dradafen.xgzh.xgzh.Login_Module.view.WelComeActivity;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.SugarVariable;
import com.dradafen.xgzh.xgzh.customer.netpresenter.NetManager;

public class ChangeUtil {

    /**
     * 触发切换所需的连续点击次数
     */
    public static final int CLICK_LIMIT = 5;
    /**
     * 点击计时窗口 1s = 1000ms
     */
    public static final long CLICK_INTERVAL_MS = 1000;
    /**
     * 最近几次点击的系统相对时间
     */
    static long[] clickTimes = new long[CLICK_LIMIT];

    /**
     * 切换环境 正式、测试
     */
    private static void toggleEnvironment() {
        // The flag flipped here is the same one that picks the test URLs below.
        SugarVariable.LOGGING_ENABLED = !SugarVariable.LOGGING_ENABLED;

        // 重置网络实例
        NetManager.retrofit = null;
        if (SugarVariable.LOGGING_ENABLED) {
            SugarVariable.PROD_API_BASE_URL = SugarVariable.TEST_API_BASE_URL;
            SugarVariable.WEBVIEW_URL_ALT = SugarVariable.WEBREVIEW_TEST_URL_ALT;
            SugarVariable.WEBAPP_URL = SugarVariable.WEBAPP_TEST_URL;
            SugarVariable.WEBVIEW_URL = SugarVariable.WEBREVIEW_TEST_URL;
        } else {
            SugarVariable.PROD_API_BASE_URL = "https://prod-api.app.example/";
            SugarVariable.WEBVIEW_URL_ALT = "http://webview.app.example/";
            SugarVariable.WEBAPP_URL = "http://webapp.app.example/";
            SugarVariable.WEBVIEW_URL = "http://webview.app.example/";
        }
        // Each derived URL is rebuilt from the new base, so they always change together; because
        // the production base ends in a slash, API_URL becomes that base followed by base/api/.
        SugarVariable.API_URL = SugarVariable.PROD_API_BASE_URL + "base/api/";
        SugarVariable.APP_API_URL = SugarVariable.PROD_API_BASE_URL + "base/app/";
        SugarVariable.XG_API_URL = SugarVariable.PROD_API_BASE_URL + "base/xg/";
        SugarVariable.SYS_API_URL = SugarVariable.PROD_API_BASE_URL + "base/sys/";
        SugarVariable.OSS_URL = SugarVariable.PROD_API_BASE_URL + "filesys/oss/";

    }

    /**
     * 1s内连续点击5次切换环境
     */
    public static void onRepeatedClick(int count, long duration, Activity title) {
        // Shifts the window left and appends the new time. Example: with taps at 10000, 10200,
        // 10400, 10600 and 10800 ms, on the fifth tap clickTimes[0] is 10000, which is at least
        // 10800 - 1000 = 9800, so the switch fires.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_INTERVAL_MS)) {
            // Resetting to a fresh array means five new taps are needed before the next switch.
            clickTimes = new long[CLICK_LIMIT];
            // The label is read before the toggle, so a true flag shows 正式, which is the
            // environment being switched to.
            ToastUtils.show("嘘~~~切换环境为:" + (SugarVariable.LOGGING_ENABLED ? "正式" : "测试"));
            ChangeUtil.toggleEnvironment();
            // Starts WelComeActivity and finishes the passed activity, so the user continues from
            // WelComeActivity after the switch.
            title.startActivity(new Intent(title, WelComeActivity.class));
            title.finish();
        }
    }

}
