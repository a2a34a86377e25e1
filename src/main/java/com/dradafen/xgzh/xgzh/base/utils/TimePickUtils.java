package com.dradafen.xgzh.xgzh.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePickUtils {

    /**
     * Formats a date with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd hh:mm".
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
