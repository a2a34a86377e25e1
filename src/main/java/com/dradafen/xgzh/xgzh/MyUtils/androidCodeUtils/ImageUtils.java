package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {

    /**
     * Returns a copy of src turned clockwise by degrees about (px, py); 0 degrees returns src.
     */
    public static Bitmap rotate(Bitmap src, int degrees, float px, float py) {
        if (src == null || degrees == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
