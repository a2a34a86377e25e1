// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the live pusher's settings, kept as given.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    int videoEncodeGop;
    Bitmap pauseImg;

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setPauseImg(Bitmap img) {
        pauseImg = img;
    }
}
