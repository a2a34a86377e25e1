package com.dradafen.xgzh.xgzh.MyUtils.subUtils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.app;

/**
 * 定位: keeps the last AMap fix where the app reads it: SugarConst.latitude/longitude, the address
 * (cachedArea) and the region the pigeon collection is filed under: province (cachedAvatar), city
 * (cachedWhatRole), district (cachedPhone) and its area code (cachedShedId). Locating stops once
 * the region is known.
 */
public final class LocationUtils {

    private static AMapLocationClient client;

    private LocationUtils() {
    }

    public static void startLocation() {
        if (client == null) {
            client = new AMapLocationClient(app.getAppContext());
            client.setLocationListener(LocationUtils::onLocationChanged);
        }
        client.startLocation();
    }

    /**
     * Asks again, for screens that need the region and found it missing.
     */
    public static void requestLocation() {
        startLocation();
    }

    private static void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        SugarConst.latitude = location.getLatitude();
        SugarConst.longitude = location.getLongitude();
        if (!TextUtils.isEmpty(location.getAddress())) {
            SugarConst.cachedArea = location.getAddress();
        }
        if (!TextUtils.isEmpty(location.getProvince())) {
            SugarConst.cachedAvatar = location.getProvince();
            SugarConst.cachedWhatRole = location.getCity();
            SugarConst.cachedPhone = location.getDistrict();
            SugarConst.cachedShedId = location.getAdCode();
            client.stopLocation();
        }
    }
}
