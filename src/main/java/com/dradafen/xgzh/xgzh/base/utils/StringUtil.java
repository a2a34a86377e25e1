/*
 * Static string helpers that treat null, empty and the literal text "null" as empty. They also
 * trim TextView contents, strip full-width spaces, mask phone numbers and test a string against a
 * list of candidates.
 */
package com.dradafen.xgzh.xgzh.base.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class StringUtil {

    public static String nullToEmpty(String s) {
        return isEmpty(s) ? "" : s;
    }

    public static boolean isTextEmpty(TextView textView) {
        String s = textView.getText().toString().trim();
        return isEmpty(s);
    }

    /**
     * Determine if a String is null, empty or the literal "null".
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s) || "".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String trimIdeographicSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String s;

        // Each pass trims ordinary whitespace again after removing one full-width space, so mixed
        // runs at either end are stripped completely.
        s = str.trim();

        while (s.startsWith("　")) {      //这里判断是不是全角空格
            s = s.substring(1, s.length()).trim();
        }
        while (s.endsWith("　")) {      //这里判断是不是全角空格
            s = s.substring(0, s.length() - 1).trim();
        }


        return s;
    }

    public static String getTrimmedText(TextView textView) {
        return nullToEmpty(textView.getText().toString().trim());
    }

    public static String maskPhone(String tel) {
        // Keeps the first three characters and everything from index 7 on, hiding indices 3 to 6:
        // 13812345678 gives "138 **** 5678". Input shorter than 7 characters throws
        // StringIndexOutOfBoundsException.
        return tel.substring(0, 3) + " **** " + tel.substring(7, tel.length());
    }


    public static boolean isTextNotEmpty(TextView textView) {
        return isNotEmpty(textView.getText().toString().trim());
    }


    /**
     * 判断字符串是否等于数组中的某一项
     */
    public static boolean isOneOf(String s1, String... strs) {

        // An empty or "null" s1 is never a match, even when the same value appears in strs.
        if (isEmpty(s1)) {
            return false;
        }
        for (int i = 0; i < strs.length; i++) {
            if (s1.equals(strs[i])) {
                return true;
            }
        }
        return false;
    }
}
