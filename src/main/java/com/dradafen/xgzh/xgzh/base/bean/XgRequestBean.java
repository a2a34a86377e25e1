package com.dradafen.xgzh.xgzh.base.bean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON request body built with add(...), handed to Retrofit as a RequestBody.
 */
public class XgRequestBean extends BaseJsonRequestBean {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The body for the app's POST calls. Its name sets it against the unencrypted variant, but no
     * request encryption (key or wire format) can be found in this app, so it sends the same plain
     * JSON.
     */
    public RequestBody getFinalRequestBody() {
        return getFinalRequetBodyNoEncrypt();
    }

    /**
     * The fields added so far as plain JSON.
     */
    public RequestBody getFinalRequetBodyNoEncrypt() {
        return RequestBody.create(JSON, toJSONString());
    }
}
