// Replacement for Tiny (not served): receives the compressed bitmap, under both names callers override.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    default void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
    }

    /** What Tiny calls; hands on to callback unless overridden. */
    default void a(boolean isSuccess, Bitmap bitmap, Throwable t) {
        callback(isSuccess, bitmap, t);
    }
}
