/*
 * Converts between dp, sp and pixels and reads screen size and density from a Context's
 * DisplayMetrics. The dp overload that takes no Context uses the system metrics instead.
 */
package com.dradafen.xgzh.xgzh.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtil {
    public static float getDensity(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.density;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm;
    }

    public static float getScaledDensity(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.scaledDensity;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.heightPixels;
    }


    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) ((dp * getDensity(context)) + 0.5f);
    }


    public static int pxToDp(Context context, int px) {
        return (int) ((px / getDensity(context)) + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        return (int) ((px / getScaledDensity(context)) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) ((sp * getScaledDensity(context)) + 0.5f);
    }



    /**
     * dp转px
     */
    public static int dpToPx(float dipValue) {
        // The cast truncates the float from applyDimension without rounding, so 10 dp at density
        // 2.75 gives 27 px here, while the Context overload gives 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

}
