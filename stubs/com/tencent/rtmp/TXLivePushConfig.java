// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the live pusher's settings, which the stand-in pusher has no encoder to apply.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public void setVideoEncodeGop(int gop) {
    }

    public void setPauseImg(Bitmap img) {
    }
}
