package com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradafen.xgzh.xgzh.app;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store: one SharedPreferences file, read and written through the
 * application context. A missing string reads as "", a missing flag as false. Putting a null
 * string removes the key.
 */
public class SPStaticUtils {

    private static final String NAME = "spUtils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(app.getAppContext());
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /**
     * The flag under key, false when never set.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * A string list stored as a JSON array; an empty list when nothing is stored.
     */
    public static List<String> getList(String key, Context context) {
        String json = sp(context).getString(key, null);
        List<String> list = json == null ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public static void putList(String key, List<String> list, Context context) {
        sp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
