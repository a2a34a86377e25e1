// Stand-in for the AMap map SDK (a map renderer: the served jar needs native code that cannot run here): keeps the markers and camera position and reports touches and taps.
package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** The markers added, oldest first. */
    public final List<MarkerOptions> markers = new ArrayList<>();
    /** The position the camera centres on; null until moved. */
    public LatLng cameraTarget;
    private final UiSettings uiSettings = new UiSettings();
    private OnMapTouchListener touchListener;
    private OnMapClickListener clickListener;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Every touch goes to the touch listener; the end of a touch is a tap at the camera position. */
    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
            clickListener.onMapClick(cameraTarget);
        }
    }
}
