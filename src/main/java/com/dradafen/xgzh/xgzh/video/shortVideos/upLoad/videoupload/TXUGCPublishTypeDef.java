package com.dradafen.xgzh.xgzh.video.shortVideos.upLoad.videoupload;

/**
 * Types of a short-video upload: what TXUGCPublish is given, what it hands back, and the listener
 * it reports to (on the main thread).
 */
public class TXUGCPublishTypeDef {

    public interface ITXVideoPublishListener {
        /**
         * Bytes of the upload request sent so far, out of totalBytes (always above 0).
         */
        void onPublishProgress(long uploadBytes, long totalBytes);

        /**
         * retCode 0: uploaded, videoId, videoUrl and coverUrl are set. Otherwise descMsg says why.
         */
        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishParam {
        /** Upload signature handed out by the backend (getVideoSignByShed). */
        public String signature;
        /** Local video file to upload. */
        public String videoPath;
        /** Local cover picture; null or a missing file uploads no cover. */
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoUrl;
        public String coverUrl;
    }
}
