package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Current time and date text conversions. Patterns are SimpleDateFormat patterns; the default
 * one is "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static long lastTime;

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * The current time in milliseconds, but never the same value twice, so that names built from
     * it in a loop do not clash.
     */
    public static synchronized long getNowTime() {
        lastTime = Math.max(getNowMills(), lastTime + 1);
        return lastTime;
    }

    public static String getNowString() {
        return formatDate(new Date(), new SimpleDateFormat(DEFAULT_PATTERN));
    }

    /**
     * The current time as digits only, e.g. "20240305090702", for file names.
     */
    public static String currentTimeString() {
        return formatDate(new Date(), new SimpleDateFormat("yyyyMMddHHmmss"));
    }

    /**
     * "" for a null date.
     */
    public static String formatDate(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    public static String formatTime(Date date, SimpleDateFormat format) {
        return formatDate(date, format);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" text; null when it does not parse.
     */
    public static Date parseTime(String time) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Rewrites a time text from one pattern to another, e.g. "2024-03-05 09:07:00" from
     * "yyyy-MM-dd HH:mm:ss" to "MM月dd日 HH:mm" gives "03月05日 09:07". A text that does not parse
     * is returned unchanged.
     */
    public static String convertFormat(String time, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String formatTime(String time, String fromPattern, String toPattern) {
        return convertFormat(time, fromPattern, toPattern);
    }

    public static String reformat(String time, String fromPattern, String toPattern) {
        return convertFormat(time, fromPattern, toPattern);
    }
}
