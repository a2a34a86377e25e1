package com.dradafen.xgzh.xgzh.video.shortVideos.push.videoChoose;

/**
 * A local media file offered for picking: its path, its length in ms, its type (0 = video) and
 * whether it is picked.
 */
public class TCVideoFileInfo {
    public static final int FILE_TYPE_VIDEO = 0;

    private final String filePath;
    private final long duration;
    private final int fileType;
    private boolean selected;

    public TCVideoFileInfo(String filePath, long duration, int fileType) {
        this.filePath = filePath;
        this.duration = duration;
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }

    public int getFileType() {
        return fileType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
