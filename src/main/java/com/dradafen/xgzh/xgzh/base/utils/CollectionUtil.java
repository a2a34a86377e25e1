/*
 * Static emptiness checks for arrays, lists, maps and sets that accept null, plus in-place
 * duplicate removal and last-element lookup.
 */
package com.dradafen.xgzh.xgzh.base.utils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {
    /**
     * 判断数组是否为空
     */
    public static boolean isEmpty(final Object[] args) {
        return args == null || args.length == 0;
    }

    /**
     * 判断数组是否不为空
     */
    public static boolean isNotEmpty(final Object[] args) {
        return !isEmpty(args);
    }

    /**
     * 判断 list 是否不为空
     */
    public static boolean isNotEmpty(final List list) {
        return !isEmpty(list);
    }

    /**
     * 去除list中的重复元素
     */
    public static List removeDuplicates(final List list) {
        // Removes duplicates in place and keeps the first occurrence. For each i, j walks down
        // from the end, so a removal never shifts indices that are still to be visited. For
        // example, [a,b,a,c,b] becomes [a,b,c]. The cost is quadratic in the list size.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public static boolean isEmpty(final Map m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(final List l) {
        return l == null || l.isEmpty();
    }

    public static boolean isEmpty(final Set s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(final Map m) {
        return !isEmpty(m);
    }

    public static <T> T getLast(List<T> l) {
        // Returns null for a null or empty list, so a null result cannot tell an empty list from a
        // null last element.
        if (isEmpty(l)) return null;
        return l.get(l.size() - 1);
    }

    public static boolean isNotEmpty(final Set s) {
        return !isEmpty(s);
    }
}
