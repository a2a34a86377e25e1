/*
 * Compares two date strings of fixed format and says whether the first argument is strictly later
 * than the second. Both methods parse with a fresh SimpleDateFormat, one at day precision and one
 * down to seconds. They return false if either string fails to parse.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {


    /**
     * 判断日期大小，含年月日
     * dateBefore 比较前的日期
     * dateAfter 比较后的日期
     */
    public static boolean isDateAfter(String dateBefore , String dateAfter){
        boolean flag = false;
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = dateformat.parse( dateBefore );//定义起时间
            date2 = dateformat.parse( dateAfter );//定义终时间
        } catch (ParseException e) {
            // A parse failure in either argument ends the comparison with false, the same answer
            // as for an earlier or equal date.
            e.printStackTrace();
            return flag;
        }
        long a1 = date1.getTime();
        long a2 = date2.getTime();
        // The three-way result is only checked for 1, so equal dates and an earlier first date
        // both give false.
        int result = (a1<a2? -1 : (a1==a2 ? 0 : 1));
        if(result == 1 ){

            flag = true;
        }
        return flag;
    }

    /**
     * 判断日期大小，含年月日时分秒
     * dateBefore 比较前的日期
     * dateAfter 比较后的日期
     */
    public static boolean isDateTimeAfter(String dateBefore , String dateAfter){
        boolean flag = false;
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date1 = dateformat.parse( dateBefore );//定义起时间
            date2 = dateformat.parse( dateAfter );//定义终时间
        } catch (ParseException e) {
            e.printStackTrace();
            return flag;
        }
        long a1 = date1.getTime();
        long a2 = date2.getTime();
        int result = (a1<a2? -1 : (a1==a2 ? 0 : 1));
        if(result == 1 ){

            flag = true;
        }
        return flag;
    }
}
