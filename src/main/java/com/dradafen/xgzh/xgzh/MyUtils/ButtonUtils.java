/*
 * Throttles repeated clicks app-wide: a call returns true when it comes within the given
 * milliseconds of the last accepted click.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

public class ButtonUtils {
    private static long lastClickTime;

    public synchronized static boolean isFastClick(int millisecond) {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < millisecond) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
