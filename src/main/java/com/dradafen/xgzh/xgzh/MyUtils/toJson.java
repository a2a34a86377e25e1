package com.dradafen.xgzh.xgzh.MyUtils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns request parameters into a JSON request body. Map order is kept, so a LinkedHashMap gives
 * its keys in insertion order.
 */
public class toJson {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody toRequestBody(Map<String, ?> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    public static RequestBody mapToJson(Map<String, ?> params) {
        return toRequestBody(params);
    }

    public static RequestBody fromMap(Map<String, ?> params) {
        return toRequestBody(params);
    }

    public static RequestBody toJsonString(Map<String, ?> params) {
        return toRequestBody(params);
    }
}
