/*
 * Keeps a most-recent-first list of strings in preferences under a key the caller chooses. A
 * repeated entry moves to the front, and the list is trimmed to a maximum size.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;

import java.util.List;

public class HistoryRecordUtils {

    /**
     * 添加历史记录
     * 重复的历史记录不缓存,超出最大数目会移除最早的记录
     *
     * @param str          历史记录字符串
     * @param maxCacheSize 最大缓存数
     * @param PreferenceKey   保存缓存的 SharedPreferences 的key
     */
    public static void addHistoryRecord(Context context, String str, int maxCacheSize, String PreferenceKey) {
        // Nothing is saved when no list comes back for the key.
        List<String> strings = SPStaticUtils.getList(PreferenceKey, context);
        if (strings != null) {
            //缓存去重
            for (int i = 0; i < strings.size(); i++) {
                // Matching entries are dropped so the new copy alone takes the front.
                if (str.equals(strings.get(i))) {
                    strings.remove(i);
                }
            }
            strings.add(0, str);
            //超出最大数目的移除
            for (int i = 0; i < strings.size(); i++) {
                if (i >= maxCacheSize) {
                    // Decrementing i keeps the index on the slot the next element shifted into:
                    // with maxCacheSize 3 and 5 entries, index 3 is removed twice, leaving 3. A
                    // maxCacheSize of 0 empties the list, new entry included.
                    strings.remove(i--);
                }
            }
            SPStaticUtils.putList(PreferenceKey, strings, context);
        }
    }
}
