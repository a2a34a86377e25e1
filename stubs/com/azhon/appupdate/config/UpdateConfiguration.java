// Stand-in for the AppUpdate library (not served; a download host): settings of an update, under the callers' renamed names.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

/**
 * The renamed flag and colour setters set the SDK's log, install-page, forced-update, notification
 * and dialog-colour options; the stand-in keeps only c(forced): a forced update's dialog can't be
 * cancelled.
 */
public class UpdateConfiguration {

    private OnDownloadListener onDownloadListener;
    private boolean forcedUpgrade;

    public UpdateConfiguration b(boolean enabled) {
        return this;
    }

    public UpdateConfiguration c(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public UpdateConfiguration e(boolean enabled) {
        return this;
    }

    public UpdateConfiguration f(boolean enabled) {
        return this;
    }

    public UpdateConfiguration a(int color) {
        return this;
    }

    public UpdateConfiguration b(int color) {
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
