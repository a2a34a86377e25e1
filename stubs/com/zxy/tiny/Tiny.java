// Replacement for Tiny (not served): compresses a Bitmap with Bitmap.compress and calls back on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;

public final class Tiny {

    private static final int QUALITY = 80;
    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Job source(Bitmap bitmap) {
        return new Job(bitmap);
    }

    public static class BitmapCompressOptions {
        /** Pixel format of the result. */
        public Bitmap.Config config;
    }

    public static final class Job {
        private final Bitmap source;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        Job(Bitmap source) {
            this.source = source;
        }

        public Job asBitmap() {
            return this;
        }

        public Job withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final BitmapCallback callback) {
            Bitmap result = null;
            Throwable error = null;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inPreferredConfig = options.config != null ? options.config : Bitmap.Config.ARGB_8888;
                byte[] bytes = out.toByteArray();
                result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
            } catch (RuntimeException e) {
                error = e;
            }
            final Bitmap bitmap = result;
            final Throwable t = error;
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(bitmap != null, bitmap, t));
        }
    }
}
