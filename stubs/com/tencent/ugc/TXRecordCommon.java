// Stand-in for Tencent LiteAV (not runnable here: native streaming host): the UGC recorder's data types, listener and constant.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {
    public static final int VIDEO_ASPECT_RATIO_9_16 = 0;

    public interface ITXVideoRecordListener {
        /** Event 1: a recorded part was closed. */
        void onRecordEvent(int event, Bundle param);

        /** Total recorded time in ms, all parts included. */
        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    /** Durations in ms; 0 means no limit. */
    public static class TXUGCCustomConfig {
        public int minDuration;
        public int maxDuration;
        public int videoResolution;
        public int videoBitrate;
        public boolean isFront;
        public boolean touchFocus;
        public boolean needEdit;
    }
}
