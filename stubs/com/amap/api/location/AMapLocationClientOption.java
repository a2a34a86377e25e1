// Stand-in for the AMap location SDK (a location device: the served jar asks the phone and the vendor's servers): how the SDK locates; the stand-in gives its set position whatever these are.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum GeoLanguage {
        DEFAULT
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setHttpTimeOut(long timeout) {
    }

    public void setInterval(long interval) {
    }

    public void setLocationCacheEnable(boolean enabled) {
    }

    public void setGeoLanguage(GeoLanguage language) {
    }
}
