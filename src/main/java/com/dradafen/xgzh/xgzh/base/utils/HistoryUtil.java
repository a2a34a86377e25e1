/*
 * Keeps a most-recent-first history list in SharedPreferences under one key, stored as JSON and
 * decoded with the given Gson Type. Entries are matched by getSign(). add moves a matching entry
 * to the front and caps the list at maxSize, remove deletes the first match, and add, remove and
 * clear each rewrite the stored JSON. The in-memory list is loaded once in the constructor, while
 * getHistory re-reads storage on each call.
 */
package com.dradafen.xgzh.xgzh.base.utils;

import com.google.gson.Gson;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.base.common.itf.HistorySignInf;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HistoryUtil<T extends HistorySignInf> {

    public String key;

    private List<T> items;

    private Type type;

    private int maxSize;


    public HistoryUtil(String key, Type type) {
        this(key, type, 100);
    }

    public HistoryUtil(String key, Type type, int maxSize) {
        items = new ArrayList<>();
        this.key = key;
        this.type = type;
        this.maxSize = maxSize;
        // load returns null when nothing is stored, which replaces the empty list assigned just
        // above.
        items = load();
    }

    private List<T> load() {
        String json = SPStaticUtils.getString(key);
        if (StringUtil.isNotEmpty(json)) {
            // The Type must describe a List of T, such as one taken from a TypeToken, for the
            // result to match the declared return type.
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    private void save() {
        SPStaticUtils.put(key, GsonUtils.toJson(items));
    }


    public List<T> getHistory() {
        return load();
    }

    public void add(T t) {
        if (CollectionUtil.isNotEmpty(items)) {
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSign().equals(t.getSign())) {
                    position = i;
                    break;
                }
            }

            if (-1 != position) {
                items.remove(position);
            }
        } else {
            // A new LinkedList replaces a null or empty list so that the entry can be inserted at
            // the front.
            items = new LinkedList<>();
        }
        items.add(0, t);
        // With the default maxSize of 100, adding a 101st distinct entry drops the oldest one at
        // the end.
        if (items.size() > maxSize) {
            items.remove(items.size() - 1);
        }
        save();
    }


    public void remove(T t) {
        if (CollectionUtil.isNotEmpty(items)) {
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSign().equals(t.getSign())) {
                    position = i;
                    break;
                }
            }

            if (-1 != position) {
                items.remove(position);
            }
        }
        // Storage is rewritten even when no entry matched.
        save();
    }


    public void clear() {
        // nothing has been stored yet when load() found no data
        if (items != null) {
            items.clear();
        }
        save();
    }
}
