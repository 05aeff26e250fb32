// Stand-in for the launcher's lat/lon point (WGS84 or GCJ-02), with the speed and acceleration a trajectory point carries.
package com.pridator.eagle.core.data.map;

public class MogoLatLng {
    public double lat, lon, acc, speed;

    public MogoLatLng(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
