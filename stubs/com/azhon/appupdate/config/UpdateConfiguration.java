// Stand-in for the AppUpdate library (not served; a download host): settings of an update.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

/**
 * The flag and colour setters set the SDK's log, install-page, forced-update, notification
 * and dialog-colour options; the stand-in keeps only setForcedUpgrade: a forced update's dialog
 * can't be cancelled.
 */
public class UpdateConfiguration {

    private OnDownloadListener onDownloadListener;
    private boolean forcedUpgrade;

    public UpdateConfiguration setEnableLog(boolean enabled) {
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public UpdateConfiguration setJumpInstallPage(boolean enabled) {
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean enabled) {
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int color) {
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
