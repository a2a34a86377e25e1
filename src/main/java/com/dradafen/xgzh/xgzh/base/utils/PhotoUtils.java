package com.dradafen.xgzh.xgzh.base.utils;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads how far a camera JPEG must be turned clockwise to stand upright, from its EXIF
 * orientation (Glide's header parser reads it).
 */
public class PhotoUtils {

    /**
     * 0, 90, 180 or 270; 0 when the picture has no orientation tag.
     */
    public static int getRotationDegree(byte[] jpeg) {
        int orientation;
        try {
            orientation = new DefaultImageHeaderParser().getOrientation(new ByteArrayInputStream(jpeg), new LruArrayPool());
        } catch (IOException e) {
            return 0;
        }
        switch (orientation) {
            case 3:
            case 4:
                return 180;
            case 5:
            case 6:
                return 90;
            case 7:
            case 8:
                return 270;
            default:
                return 0;
        }
    }

    public static int getOrientation(byte[] jpeg) {
        return getRotationDegree(jpeg);
    }
}
