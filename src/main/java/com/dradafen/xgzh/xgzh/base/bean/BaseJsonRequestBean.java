/*
 * Fastjson JSONObject subclass for building request bodies with chained add calls, each returning
 * this. Every method follows the same rules: an empty-string key leaves the object unchanged, a
 * null value removes the key instead of storing null, and a JSONException is printed rather than
 * thrown. The list variants copy the elements into a new JSONArray before storing it.
 */
package com.dradafen.xgzh.xgzh.base.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public abstract class BaseJsonRequestBean extends JSONObject {

    /*******************************************
     *
     * 添加一个对象（非自定义对象）
     */
    public BaseJsonRequestBean add(String key, Object value) {
        try {
            // Only the exact empty string is ignored; a null key passes this check and goes on to
            // remove or put.
            if ("".equals(key))
                return this;
            if (value == null) {
                // Removing on null lets a caller clear a field set earlier; for example,
                // add("page", 2) followed by add("page", null) leaves no page key.
                remove(key);
                return this;
            }
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /*******************************************
     *
     * 添加一个字符串
     */
    public BaseJsonRequestBean add(String key, String value) {
        // Chosen at compile time for values whose static type is String, and stores them exactly
        // as the Object overload does.
        try {
            if ("".equals(key))
                return this;
            if (value == null) {
                remove(key);
                return this;
            }
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }


    /*******************************************
     *
     * 添加一组字符串
     */
    public BaseJsonRequestBean addStrList(String key, List<String> value) {
        try {
            if ("".equals(key))
                return this;
            if (value == null) {
                remove(key);
                return this;
            }
            // The new array holds the elements present at this moment, so adding to or removing
            // from value later does not change the stored JSON.
            JSONArray array = new JSONArray();
            array.addAll(value);
            put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /*******************************************
     *
     * 添加一组Int
     */
    public BaseJsonRequestBean addIntgerList(String key, List<Integer> value) {
        try {
            if ("".equals(key))
                return this;
            if (value == null) {
                remove(key);
                return this;
            }
            JSONArray array = new JSONArray();
            array.addAll(value);
            put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }


    /*******************************************
     *
     * 添加一组long
     */
    public BaseJsonRequestBean addLongList(String key, List<Long> value) {
        try {
            if ("".equals(key))
                return this;
            if (value == null) {
                remove(key);
                return this;
            }
            JSONArray array = new JSONArray();
            array.addAll(value);
            put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /*******************************************
     *
     * 添加一组自定义对象
     */
    public BaseJsonRequestBean addObjList(String key, List<?> value) {
        try {
            if ("".equals(key))
                return this;
            if (value == null) {
                remove(key);
                return this;
            }
            JSONArray array = new JSONArray();
            // Custom objects are stored as the given instances, and fastjson turns them into JSON
            // only when the whole object is serialized.
            array.addAll(value);
            put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
