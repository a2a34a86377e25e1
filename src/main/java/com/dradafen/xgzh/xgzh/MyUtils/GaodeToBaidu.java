/*
 * Shifts a longitude/latitude pair by one formula, with the new longitude and latitude returned by
 * two separate methods that repeat the same intermediate steps.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

public class GaodeToBaidu {
    /**
     * 将高德经纬度转为百度经纬度
     */
    public static double convertToBaiduLng(double bd_lon, double bd_lat) {
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon, y = bd_lat;
        // The point is handled in polar form: radius and angle get small sinusoidal nudges, then
        // it is converted back and offset by 0.0065 and 0.006.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double gg_lng = z * Math.cos(theta) + 0.0065;
        return gg_lng;

    }

    public static double convertToBaiduLat(double bd_lon, double bd_lat) {
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon, y = bd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        double gg_lat = z * Math.sin(theta) + 0.006;
        return gg_lat;
    }

}
