/*
 * Offers two ways to read the device location through the platform LocationManager. The
 * singleton's startLocation picks an enabled provider and reports the cached last fix at once. It
 * then streams updates to the registered listener through the shared locationListener until
 * stopLocation removes it. The static getLastKnownLocation returns only a cached fix, after a
 * permission check. The two paths use opposite provider order: startLocation tries GPS before
 * network, while getAvailableProvider tries network before GPS.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.List;

public class GPSUtils {
    private static GPSUtils instance;
    private Context context;

    private LocationManager locationManager;

    private GPSUtils(Context context) {
        this.context = context;
    }

    /**
     * The first context passed is kept; later calls return that same instance and ignore their
     * argument. No locking is done, so first use should come from a single thread.
     */
    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * Replaced by each startLocation call; both the immediate cached fix and later updates go to
     * whichever listener was set last.
     */
    private OnLocationResultListener resultListener;

    @SuppressLint("MissingPermission")
    public String startLocation(OnLocationResultListener resultListener) {
        this.resultListener = resultListener;
        // 获取位置管理服务
        String serviceName = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) context.getSystemService(serviceName);

        // 获取可用的位置提供器（gps > network）
        String provider = null;
        // true limits the list to providers that are currently enabled.
        List<String> enableProviders = locationManager.getProviders(true);
        if (enableProviders.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (enableProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {//如果位置服务被关闭了的处理
            // With location turned off, the system location settings screen is opened and no
            // updates are requested.
            Intent viewIntent = new Intent();
            viewIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(viewIntent);
            return null;
        }
        Location location;
        // No permission check is made on this path; the caller must already hold location
        // permission.
        location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            if (resultListener != null) {
                resultListener.onLastKnownLocation(location);
            }
        }

        //MinTime间隔多少毫秒触发 MinDistance 间隔多少米(1m)
        locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
        // Returns null on every path, so callers get results only through the listener.
        return null;
    }

    /**
     * Only valid after startLocation, the sole place locationManager is assigned.
     */
    public void stopLocation() {
        locationManager.removeUpdates(locationListener);
    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (resultListener != null) {
                resultListener.onLocationResult(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void onLastKnownLocation(Location location);
    }

    /**
     * 获取上次已知的位置信息，没有位置提供器或定位权限时返回null
     */
    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        String locationProvider = getAvailableProvider(locationManager, context);
        Location location;

        // Either fine or coarse permission is enough; null comes back here only when both are
        // missing.
        if (locationProvider != null) {
            // 检查权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 没有定位权限
                return null;
            }

            location = locationManager.getLastKnownLocation(locationProvider);
            return location;
        } else {
            Toast.makeText(context, "不存在位置提供器的情况", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * 获取可用的位置提供器
     * 返回值 : 可用的位置提供器
     */
    private static String getAvailableProvider(LocationManager locationManager , Context context) {
        // 获取可用的位置提供器（network > gps）
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else {
            // 没有可用的位置提供器
            Toast.makeText(context, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
