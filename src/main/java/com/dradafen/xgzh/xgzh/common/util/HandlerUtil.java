package com.dradafen.xgzh.xgzh.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay.
 */
public class HandlerUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Calls listener.onHandle(0) on the main thread after delayMillis milliseconds.
     */
    public void postDelayed(int delayMillis, final MyHandlerListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onHandle(0);
            }
        }, delayMillis);
    }

    public interface MyHandlerListener {
        void onHandle(int what);
    }
}
