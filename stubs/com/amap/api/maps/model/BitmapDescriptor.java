// Stand-in for the AMap map SDK (a map renderer: the served jar needs native code that cannot run here): a marker icon, which the stand-in map never draws.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
