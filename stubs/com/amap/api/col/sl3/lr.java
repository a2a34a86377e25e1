// Stand-in for an internal request type of the AMap SDK (not served; the app's map and location are stand-ins): the request's URL, headers, parameters and body, as ll overrides them.
package com.amap.api.col.sl3;

import java.util.Map;

public abstract class lr {

    public abstract String getURL();

    public abstract Map<String, String> getRequestHead();

    public abstract Map<String, String> getParams();

    public abstract byte[] getEntityBytes();
}
