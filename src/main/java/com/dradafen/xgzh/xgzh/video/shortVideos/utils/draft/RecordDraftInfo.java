package com.dradafen.xgzh.xgzh.video.shortVideos.utils.draft;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The last unfinished recording: the aspect ratio it was made with and its recorded parts, in
 * order. Stored as JSON by RecordDraftMgr.
 */
@Keep
@Data//get+set
public class RecordDraftInfo {
    private int aspectRatio;
    private List<RecordPart> partList = new ArrayList<>();

    @Keep
    @Data//get+set
    public static class RecordPart {
        /** Path of the part's video file. */
        private String path;
    }
}
