/*
 * Holds the body bytes and parameter map given to the constructor and hands them back through
 * overrides of the parent's request getters, together with a fixed HTTPS endpoint and a null
 * header map.
 */
package com.amap.api.col.sl3;

import java.util.Map;

public final class ll extends lr {
    private byte[] d;
    private Map<String, String> e;

    public ll(byte[] entityBytes, Map<String, String> params) {
        this.d = entityBytes;
        this.e = params;
    }

    @Override
    public final String getURL() {
        return "https://adiu.amap.com/ws/device/adius";
    }

    @Override
    public final Map<String, String> getRequestHead() {
        // Null rather than an empty map, so any caller of getRequestHead has to handle null.
        return null;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.e;
    }

    @Override
    public final byte[] getEntityBytes() {
        return this.d;
    }
}
