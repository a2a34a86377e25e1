// Stand-in for the AMap location SDK (a location device: the served jar asks the phone and the vendor's servers): receives position fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
