/*
 * A singleton whose methods forward to SPStaticUtils, so instance and static callers read and
 * write the same "spUtils" preferences.
 */
package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

/**
 * Instance access to the same store as SPStaticUtils.
 */
public class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return SPStaticUtils.getString(key);
    }

    public void put(String key, String value) {
        SPStaticUtils.put(key, value);
    }
}
