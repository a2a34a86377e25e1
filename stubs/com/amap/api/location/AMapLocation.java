// Stand-in for the AMap location SDK (a location device: the served jar asks the phone and the vendor's servers): one position fix;
// its region comes from System properties "xgzh.province", "xgzh.city", "xgzh.district", "xgzh.adcode".
package com.amap.api.location;

public class AMapLocation {

    /** The error code of a good fix; the stand-in gives no other. */
    public static final int LOCATION_SUCCESS = 0;

    private final double latitude;
    private final double longitude;
    private final String address;
    private final String province = System.getProperty("xgzh.province", "北京市");
    private final String city = System.getProperty("xgzh.city", "北京市");
    private final String district = System.getProperty("xgzh.district", "东城区");
    private final String adCode = System.getProperty("xgzh.adcode", "110101");

    AMapLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
