/*
 * Wraps one AMap location client as a lazily created singleton built on the application context.
 * The client starts with a high-accuracy, GPS-first option that asks for a fix every 10 seconds
 * without the cache. Callers attach a listener and start the client. destroy releases the client
 * and clears the singleton, so the next getInstance builds a new one.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位
 */
public class GdLocationUtil {
    /**
     * volatile together with the double check in getInstance lets only one instance be built
     * across threads.
     */
    private static volatile GdLocationUtil instance;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private Context context;

    private GdLocationUtil(Context context) {
        initLocationClient(context);
        this.context = context;
    }

    public static GdLocationUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (GdLocationUtil.class) {
                if (instance == null) {
                    instance = new GdLocationUtil(context);
                }
            }
        }
        return instance;
    }

    private void initLocationClient(Context context) {
        // The application context is used so the long-lived client does not hold an activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationOption = createDefaultOption();
        locationClient.setLocationOption(locationOption);
    }

    private AMapLocationClientOption createDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        option.setHttpTimeOut(30000);
        option.setInterval(10000);
        option.setLocationCacheEnable(false);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    public void destroy() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        if (locationClient != null) {
            locationClient = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    public void startLocation() {
        // Guarded by isStarted, so repeated calls don't restart a running client.
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        locationClient.setLocationListener(listener);
    }

    public AMapLocationClient getLocationClient() {
        return locationClient;
    }
}
