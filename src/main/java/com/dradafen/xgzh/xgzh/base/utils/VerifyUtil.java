package com.dradafen.xgzh.xgzh.base.utils;

public class VerifyUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && number.matches("1\\d{10}");
    }
}
