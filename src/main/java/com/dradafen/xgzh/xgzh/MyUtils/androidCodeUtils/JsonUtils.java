package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import org.json.JSONObject;

/**
 * Reads one value from a JSON object text.
 */
public class JsonUtils {

    /**
     * The int under key, or -1 when the text or the key cannot be read.
     */
    public static int getInt(String json, String key) {
        try {
            return new JSONObject(json).getInt(key);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The string under key, or "" when the text or the key cannot be read.
     */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).getString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
