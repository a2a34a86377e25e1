// Stand-in for the AMap map SDK (a map renderer: the served jar needs native code that cannot run here): a marker to put on the map.
package com.amap.api.maps.model;

public class MarkerOptions {

    /** The stand-in map draws nothing, so the marker keeps no position. */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    /** The stand-in map draws nothing, so the marker keeps no icon. */
    public MarkerOptions icon(BitmapDescriptor icon) {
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
}
