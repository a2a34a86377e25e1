// Stand-in for CameraView 1.x (not served; a camera device): opens with its lifecycle owner and takes a plain JPEG picture, or the bytes set in CameraView.nextPicture.
package com.otaliastudios.cameraview;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    /** JPEG bytes the next picture hands back instead of a plain grey one; used once. */
    public static byte[] nextPicture;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<CameraListener> listeners = new ArrayList<>();
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the camera when the owner resumes and closes it when the owner pauses. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                start();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stop();
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onCameraOpened(new CameraOptions());
            }
        });
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        main.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onCameraClosed();
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    /** Takes a picture if the camera is open; the listeners get its JPEG bytes on the main thread. */
    public void capturePicture() {
        if (!started) {
            return;
        }
        byte[] jpeg = nextPicture;
        nextPicture = null;
        if (jpeg == null) {
            Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            bitmap.recycle();
            jpeg = out.toByteArray();
        }
        final byte[] picture = jpeg;
        main.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(picture);
            }
        });
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }
}
