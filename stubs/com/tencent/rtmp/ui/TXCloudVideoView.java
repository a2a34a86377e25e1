// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the video view, a FrameLayout holding one plain render surface.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private final View surface;
    /** Tap-to-focus flag; LiveRoomActivity sets it by reflection under this name. */
    private boolean mFocus = true;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = new View(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The surface the pusher draws on (the same plain child as getVideoView). */
    public View getGLSurfaceView() {
        return surface;
    }

    /** The surface the players draw on. */
    public View getVideoView() {
        return surface;
    }

    // No native renderer or log overlay here: these have nothing to act on.
    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void showLog(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
