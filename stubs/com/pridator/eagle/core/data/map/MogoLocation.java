// Stand-in for the launcher's location fix: position and bearing.
package com.pridator.eagle.core.data.map;

public class MogoLocation {
    private final double latitude;
    private final double longitude;
    private final float bearing;

    public MogoLocation(double latitude, double longitude, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getBearing() {
        return bearing;
    }
}
