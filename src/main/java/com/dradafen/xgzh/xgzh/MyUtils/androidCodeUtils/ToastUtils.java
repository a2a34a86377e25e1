/*
 * Every public method ends in the private show(text, duration, center); the int overloads first
 * turn a resource id into text through the application context. The single static toast is read
 * and written only inside the runnable, which always runs on the main thread.
 */
package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.dradafen.xgzh.xgzh.app;

/**
 * Shows toasts from any thread; they are made on the main thread. A new toast replaces the one
 * still showing. The int forms take a string resource id.
 */
public class ToastUtils {

    /**
     * Bound to the main looper; carries the toast work there when the caller is on another thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The toast shown last, kept so the next call can cancel it before showing its own.
     */
    private static Toast toast;

    private static void show(final CharSequence text, final int duration, final boolean center) {
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                // Cancelling first makes a quick run of calls show only the newest text instead of
                // queuing the toasts one after another.
                if (toast != null) {
                    toast.cancel();
                }
                // Made with the application context, so no activity is needed or held.
                toast = Toast.makeText(app.getAppContext(), text, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast shows at once. From any other thread it is posted, and the
        // handler runs posts in the order they arrive.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            MAIN.post(showIt);
        }
    }

    /**
     * An unknown id throws Resources.NotFoundException here, before anything is shown.
     */
    private static CharSequence text(int resId) {
        return app.getAppContext().getText(resId);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, false);
    }

    public static void showShort(int resId) {
        showShort(text(resId));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    public static void showCenter(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, true);
    }

    /**
     * This and the remaining named forms all give a short toast that is not centered, the same as
     * showShort.
     */
    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void show(int resId) {
        showShort(resId);
    }

    public static void showText(CharSequence text) {
        showShort(text);
    }

    public static void showToast(CharSequence text) {
        showShort(text);
    }

    public static void showError(CharSequence text) {
        showShort(text);
    }

    public static void showSuccess(CharSequence text) {
        showShort(text);
    }

    public static void showToast(int resId) {
        showShort(resId);
    }

    public static void showRes(int resId) {
        showShort(resId);
    }

    public static void showResText(int resId) {
        showShort(resId);
    }

    public static void showResource(int resId) {
        showShort(resId);
    }

    public static void showShortRes(int resId) {
        showShort(resId);
    }

    public static void showStringRes(int resId) {
        showShort(resId);
    }

    public static void showTextRes(int resId) {
        showShort(resId);
    }

    public static void showMessage(int resId) {
        showShort(resId);
    }
}
