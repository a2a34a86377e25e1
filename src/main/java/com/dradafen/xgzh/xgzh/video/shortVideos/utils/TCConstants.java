package com.dradafen.xgzh.xgzh.video.shortVideos.utils;

/**
 * Choices that outlive a screen: the beauty filter last picked on each live screen (index into
 * the filter list).
 */
public class TCConstants {
    /** Filter picked on the camera anchor screen. */
    public static int filterIndex;
    /** Filter picked on the live-prepare screen. */
    public static int selectedFilterIndex;
    /** Filter in use in the live room (handed over as the "mIndex" extra). */
    public static int Fil_index;
}
