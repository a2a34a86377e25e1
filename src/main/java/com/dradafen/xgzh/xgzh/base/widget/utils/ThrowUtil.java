/*
 * Finds a ThrowLayout by the common_throw_layout id in an Activity or View and drives it with
 * ready-made no-data, no-network and error calls. Every show call ends in showStatus, which
 * configures the layout, sets the retry listener and then sets the status, so the button
 * visibility matches the listener. Until attachTo finds the layout, every call does nothing.
 */
package com.dradafen.xgzh.xgzh.base.widget.utils;

import android.app.Activity;
import android.view.View;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.base.widget.ThrowLayout;

public class ThrowUtil {
    /**
     * Top margin passed on the no-data and STATUS_NO_NETWORK paths; the error paths pass 0
     * instead.
     */
    private final int marginTop = 180;
    ThrowLayout throwLayout;

    public ThrowUtil() {
    }

    /**
     * Null, or any other type of argument, leaves throwLayout unchanged. A missing id yields null,
     * and an id on a view of another type throws a ClassCastException that is caught and logged.
     */
    public void attachTo(Object o) {
        if (o != null) {
            try {
                if (o instanceof Activity) {
                    throwLayout = ((Activity) o).findViewById(R.id.common_throw_layout);
                } else if (o instanceof View) {
                    throwLayout = ((View) o).findViewById(R.id.common_throw_layout);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("如需使用公共异常布局,请先在布局文件中添加异常布局");
            }
        }
    }

    /**
     * 无数据
     *
     */
    public void showNoData(String msg) {
        showNoData(msg, "", null);
    }

    /**
     * 断网
     *
     */
    public void showNoNetwork2(String msg) {
        showNoNetwork2(msg, "", null);
    }

    /**
     * 无数据
     *
     */
    public void showNoData(String msg, int resId) {
        showNoData(msg, resId, "", null);
    }

    /**
     * 断网
     *
     */
    public void showNoNetwork(String msg, int resId) {
        showNoNetwork(msg, resId, "", null);
    }

    /**
     * 无数据
     *
     */
    public void showNoData(String msg, String buttonText, ThrowLayout.OnRetryListener onRetryListener) {
        // Defaults the icon to nodata; with an empty label and a null listener, the button stays
        // hidden.
        showNoData(msg, R.drawable.nodata, buttonText, onRetryListener);
    }

    /**
     * 断网
     *
     */
    public void showNoNetwork2(String msg, String buttonText, ThrowLayout.OnRetryListener onRetryListener) {
        // Reaches STATUS_NO_NETWORK with the 180 margin, unlike showNoNetwork(String, String,
        // listener).
        showNoNetwork(msg, R.drawable.no_wifi2, buttonText, onRetryListener);
    }

    /**
     * 无数据
     *
     */
    public void showNoData(String msg, int resId, String buttonText
            , ThrowLayout.OnRetryListener onRetryListener) {
        showStatus(msg, resId, buttonText, ThrowLayout.STATUS_NO_DATA, marginTop, onRetryListener);
    }

    /**
     * 重置
     *
     */
    public void reset() {
        if (throwLayout != null) {
            throwLayout.reset();
        }
    }

    public void showStatus(String msg, int resId, String buttonText, int status
            , int marginTop, ThrowLayout.OnRetryListener onRetryListener) {
        if (throwLayout != null) {
            throwLayout.configureAll(msg, resId, buttonText, marginTop);
            throwLayout.setRetryListener(onRetryListener);
            // Comes last because setEmptyStatus is the call that shows the stored values and reads
            // the listener.
            throwLayout.setEmptyStatus(status);
        }
    }

    /**
     * 断网
     *
     */
    public void showNoNetwork(String msg, int resId, String buttonText
            , ThrowLayout.OnRetryListener onRetryListener) {
        showStatus(msg, resId, buttonText, ThrowLayout.STATUS_NO_NETWORK, marginTop, onRetryListener);
    }

    /**
     * 断网
     *
     */
    public void showNoNetwork(String msg) {
        // Goes through showError, so this shows STATUS_ERROR with margin 0 and the no_wifi2 icon
        // rather than STATUS_NO_NETWORK.
        showNoNetwork(msg, "", null);
    }

    /**
     * 异常
     *
     */
    public void showError(String msg, int resId) {
        showError(msg, resId, "", 0, null);
    }

    /**
     * 断网
     *
     */
    public void showNoNetwork(String msg, String buttonText, ThrowLayout.OnRetryListener onRetryListener) {
        // Uses the no-wifi icon, but the status is STATUS_ERROR and the margin is 0.
        showError(msg, R.drawable.no_wifi2, buttonText, 0, onRetryListener);
    }

    /**
     * 异常
     *
     */
    public void showError(String msg, int resId, String buttonText, int marginTop
            , ThrowLayout.OnRetryListener onRetryListener) {
        showStatus(msg, resId, buttonText, ThrowLayout.STATUS_ERROR, marginTop, onRetryListener);
    }
}
