package com.dradafen.xgzh.xgzh.video.shortVideos.utils;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Hands the video being edited from the screen that made or picked it to the editor screen: the
 * editor, the video's info, its thumbnails (by time) and the editor screen's preview listeners.
 */
public class TCVideoEditerWrapper {
    private static TCVideoEditerWrapper instance;

    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo videoInfo;
    private final TreeMap<Long, Bitmap> thumbnails = new TreeMap<>();
    private final List<TXVideoPreviewListenerWrapper> previewListeners = new ArrayList<>();

    public interface TXVideoPreviewListenerWrapper {
        void onPreviewProgress(int time);

        void onPreviewFinished();
    }

    public static synchronized TCVideoEditerWrapper getInstance() {
        if (instance == null) {
            instance = new TCVideoEditerWrapper();
        }
        return instance;
    }

    public void setEditer(TXVideoEditer editer) {
        this.editer = editer;
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    public void setTXVideoInfo(TXVideoEditConstants.TXVideoInfo info) {
        videoInfo = info;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return videoInfo;
    }

    /**
     * The same info as getTXVideoInfo (the editor screen's name for it).
     */
    public TXVideoEditConstants.TXVideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * No screen sets a cut range, so start and end are both 0 and the editor uses the whole video.
     */
    public long getStartTime() {
        return 0;
    }

    public long getEndTime() {
        return 0;
    }

    public synchronized void addThumbnailBitmap(long timeMs, Bitmap bitmap) {
        thumbnails.put(timeMs, bitmap);
    }

    public void addPreviewListener(TXVideoPreviewListenerWrapper listener) {
        if (!previewListeners.contains(listener)) {
            previewListeners.add(listener);
        }
    }

    public void removePreviewListener(TXVideoPreviewListenerWrapper listener) {
        previewListeners.remove(listener);
    }

    /**
     * Forgets the editor, the info, the thumbnails and the listeners once the editing is over.
     */
    public synchronized void clear() {
        editer = null;
        videoInfo = null;
        thumbnails.clear();
        previewListeners.clear();
    }
}
