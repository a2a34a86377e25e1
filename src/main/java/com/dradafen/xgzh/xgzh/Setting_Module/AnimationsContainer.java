/*
 * Plays a frame-by-frame animation on an ImageView, taking its frames from an array resource of
 * drawable IDs at a given frame rate. getInstance returns one shared container and overwrites its
 * array and fps on every call, so createAnimation uses the most recent configuration. Each
 * FramesSequenceAnimation posts a repeating Runnable on a Handler that cycles through the frames
 * until stop is called or the view is released, then notifies an optional listener. Where
 * supported, each frame is decoded into one reused bitmap instead of a new one per frame.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.dradafen.xgzh.xgzh.app;

import java.lang.ref.SoftReference;

public class AnimationsContainer {

    /**
     * Frames per second; converted into a per-frame delay when an animation is created.
     */
    public int fps = 40;  // 每秒帧数
    private static AnimationsContainer instance; // 单例实例
    private Context context = app.getAppContext(); // 应用程序上下文
    private int arrayResId = 0; // 动画帧数组资源ID

    // 单例获取方法
    public static AnimationsContainer getInstance(int arrayResId, int fps) {
        if (instance == null) {
            instance = new AnimationsContainer();
        }
        instance.configure(arrayResId, fps);
        return instance;
    }

    // 配置方法
    public void configure(int arrayResId, int fps) {
        this.arrayResId = arrayResId;
        this.fps = fps;
    }

    // 创建动画方法
    public FramesSequenceAnimation createAnimation(ImageView iv) {
        return new FramesSequenceAnimation(iv, loadFrameIds(arrayResId), fps);
    }

    // 加载帧ID方法
    private int[] loadFrameIds(int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int len = array.length();
        int[] rid;
        rid = new int[array.length()];
        for (int i = 0; i < len; i++) {
            rid[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return rid;
    }

    // 动画序列帧播放类
    public class FramesSequenceAnimation {
        private int[] frameIds;
        private OnAnimationStoppedListener stopListener;
        private Bitmap reusableBitmap = null;
        private BitmapFactory.Options decodeOptions;
        private Handler handler;
        /**
         * Starts at -1 so the first call to nextFrameId returns frame 0.
         */
        private int currentFrameIndex;
        /**
         * running is the state requested through start and stop, while animating marks that the
         * frame loop is actually scheduled; this lets a second start avoid posting a second loop.
         */
        private boolean running;
        private boolean animating;
        /**
         * Held softly so the animation does not by itself keep the view alive; once the reference
         * is cleared, the loop stops on its next tick.
         */
        private SoftReference<ImageView> imageViewRef;
        private int frameDelayMs;

        // 构造方法
        public FramesSequenceAnimation(ImageView iv, int[] frameIds, int fps) {
            // Created on the constructing thread's Looper, so every frame change runs on that
            // thread.
            handler = new Handler();
            this.frameIds = frameIds;
            this.currentFrameIndex = -1;
            imageViewRef = new SoftReference<ImageView>(iv);
            running = false;
            animating = false;
            // Integer division: fps 40 gives 25 ms per frame and fps 30 gives 33 ms, while fps 0
            // throws ArithmeticException. frameIds needs at least one entry because frame 0 is
            // shown immediately below.
            frameDelayMs = 1000 / fps;
            iv.setImageResource(this.frameIds[0]);

            // From API 11 on, a mutable bitmap with the first frame's size and config is set as
            // inBitmap, so later decodes write into it. This requires the first frame's drawable
            // to be a BitmapDrawable.
            if (Build.VERSION.SDK_INT >= 11) {
                // 复用同尺寸的位图解码各帧
                Bitmap bmp = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                reusableBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
                decodeOptions = new BitmapFactory.Options();
                decodeOptions.inBitmap = reusableBitmap;
                decodeOptions.inMutable = true;
                decodeOptions.inSampleSize = 1;
            }
        }

        // 设置动画停止监听器
        public void setOnAnimStopListener(OnAnimationStoppedListener listener) {
            this.stopListener = listener;
        }

        // 获取下一帧ID
        private int nextFrameId() {
            // With three frames the index goes 0, 1, 2, then reaches 3 and wraps back to 0.
            currentFrameIndex++;
            if (currentFrameIndex >= frameIds.length) {
                currentFrameIndex = 0;
            }
            return frameIds[currentFrameIndex];
        }

        // 停止动画
        synchronized public void stop() {
            // Only clears the flag. The loop notices on its next tick, up to one frame delay
            // later, and that tick calls the stop listener.
            running = false;
        }

        // 开始动画
        synchronized public void start() {
            running = true;
            // If a loop is already scheduled, setting running back to true keeps it going, even
            // when stop was called and the loop has not ticked since.
            if (animating) return;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = imageViewRef.get();
                    if (!running || imageView == null) {
                        animating = false;
                        if (stopListener != null) {
                            stopListener.onAnimationStopped();
                        }
                        return;
                    }

                    animating = true;
                    // The next tick is scheduled before this frame is drawn, so the early returns
                    // below do not end the loop.
                    handler.postDelayed(this, frameDelayMs);

                    // While the view is not shown the frame index does not advance, so the
                    // animation resumes from the frame where it paused.
                    if (!imageView.isShown()) return;
                    int nextFrameId = nextFrameId();

                    if (reusableBitmap != null) {
                        Bitmap bmp = null;
                        try {
                            bmp = BitmapFactory.decodeResource(imageView.getResources(), nextFrameId, decodeOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bmp != null) {
                            imageView.setImageBitmap(bmp);
                            return;
                        } else {
                            imageView.setImageResource(nextFrameId);
                            reusableBitmap.recycle();
                            reusableBitmap = null;
                            return;
                        }
                    }
                    imageView.setImageResource(nextFrameId);
                }
            };
            // The first tick runs on a later pass of the handler, not synchronously inside start.
            handler.post(runnable);
        }
    }

    // 动画停止监听器接口
    public interface OnAnimationStoppedListener {
        void onAnimationStopped();
    }
}
