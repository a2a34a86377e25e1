/*
 * Formats numbers for display with the default-locale NumberFormat and converts a millisecond
 * string to rounded seconds; each call builds a fresh formatter.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import java.text.NumberFormat;

/**
 * 位数工具类
 */
public class NumberOfDigitsUtils {
    /**
     * 至少保留两位小数
     */
    public static String formatDoubleTwoDecimals(double number) {
        NumberFormat mNumberFormat = NumberFormat.getInstance();
        // The default instance also groups digits and keeps at most three fraction digits, so in
        // an English locale 1.5 becomes "1.50" and 1234.5678 becomes "1,234.568".
        mNumberFormat.setMinimumFractionDigits(2); //最少保留两位小数
        return mNumberFormat.format(number);
    }

    /**
     * 去掉小数后多余的0
     */
    public static String formatDoubleNoDecimals(double number) {
        NumberFormat mNumberFormat = NumberFormat.getInstance();
        // Trailing zeros are dropped: 2.50 gives "2.5" and 3.0 gives "3".
        mNumberFormat.setMinimumFractionDigits(0); //最少保留小数
        return mNumberFormat.format(number);
    }

    /**
     * 大于1000就用1,000来显示
     */
    public static String formatLong(long number) {
        // A long has no fraction, so only grouping shows: 1234567 gives "1,234,567" in an English
        // locale.
        NumberFormat mNumberFormat = NumberFormat.getInstance();
        mNumberFormat.setMinimumFractionDigits(0); //最少保留小数
        return mNumberFormat.format(number);
    }

    /**
     * 将毫秒数转换为秒数，四舍五入取整
     *
     * @param str 毫秒为单位
     * @return 秒为单位（四舍五入）
     */
    public static long parseMillisToSeconds(String str) {
        // Unparsable text throws NumberFormatException; "1500" gives 1.5, which rounds to 2, and
        // "1499" gives 1.
        float n = Long.valueOf(Long.parseLong(str)) / (float) 1000;
        return Math.round((n));
    }
}
