package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs a Task's work on a background thread after a delay, and hands its outcome to the main
 * thread. The delay is timed by the main looper.
 */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static <T> void executeWithDelay(final Task<T> task, long delay, TimeUnit unit) {
        MAIN.postDelayed(task.start, unit.toMillis(delay));
    }

    /**
     * doInBackground runs on a pool thread; then exactly one of onSuccess, onFail or onCancel
     * runs on the main thread. cancel() before the outcome is delivered gives onCancel instead.
     */
    public abstract static class Task<T> {

        private volatile boolean finished;

        private final Runnable start = new Runnable() {
            @Override
            public void run() {
                POOL.execute(new Runnable() {
                    @Override
                    public void run() {
                        runInBackground();
                    }
                });
            }
        };

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        private void runInBackground() {
            if (finished) {
                return;
            }
            try {
                final T result = doInBackground();
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        onFail(t);
                    }
                });
            }
        }

        private void deliver(final Runnable outcome) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (!finished) {
                        finished = true;
                        outcome.run();
                    }
                }
            });
        }

        public void cancel() {
            MAIN.removeCallbacks(start);
            deliver(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }
    }
}
