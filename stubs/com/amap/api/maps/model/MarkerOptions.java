// Stand-in for the AMap map SDK (a map renderer: the served jar needs native code that cannot run here): a marker to put on the map.
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in map has no marker drag. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    /** The stand-in map is flat already. */
    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
