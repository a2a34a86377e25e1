/*
 * Copies text to the system clipboard through the application context, so it can be called from
 * any class without an Activity at hand.
 */
package com.dradafen.xgzh.xgzh.MyUtils.subUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dradafen.xgzh.xgzh.app;

public class ClipboardUtils {

    /**
     * Puts plain text on the system clipboard.
     */
    public static void copyText(CharSequence text) {
        Context context = app.getAppContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable, getSystemService returns null and the copy is
        // silently skipped.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(context.getPackageName(), text));
        }
    }
}
