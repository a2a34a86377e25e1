// Stand-in for the AMap location SDK (a location device: the served jar asks the phone and the vendor's servers): gives the position set in System properties "xgzh.lat", "xgzh.lng", "xgzh.address".
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    /** Delivers one fix to the listener on the main thread, unless stopped first. */
    public void startLocation() {
        started = true;
        main.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(new AMapLocation(
                        Double.parseDouble(System.getProperty("xgzh.lat", "39.9042")),
                        Double.parseDouble(System.getProperty("xgzh.lng", "116.4074")),
                        System.getProperty("xgzh.address", "北京市东城区")));
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
    }
}
