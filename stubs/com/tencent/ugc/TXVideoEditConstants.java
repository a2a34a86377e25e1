// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the UGC editor's data types and result code.
package com.tencent.ugc;

import android.widget.FrameLayout;

public class TXVideoEditConstants {
    /** retCode of a successful process/generate (the app also tests retCode == 0 directly). */
    public static final int GENERATE_RESULT_OK = 0;

    public static class TXVideoInfo {
        public long duration;
    }

    public static class TXThumbnail {
        public int count;
        public int width;
        public int height;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }
}
