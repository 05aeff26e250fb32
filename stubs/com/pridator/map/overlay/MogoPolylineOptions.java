// Stand-in for the launcher map's polyline options: a chained builder that keeps what it is given.
package com.pridator.map.overlay;

import com.pridator.eagle.core.data.map.MogoLatLng;

import java.util.List;

public class MogoPolylineOptions {
    private float zIndex, width, brightSpeed;
    private boolean gps, gradient, bright;
    private int brightColor;
    private List<MogoLatLng> points;
    private List<Integer> colors;

    public MogoPolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MogoPolylineOptions setGps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public MogoPolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public MogoPolylineOptions useGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public MogoPolylineOptions points(List<MogoLatLng> points) {
        this.points = points;
        return this;
    }

    public MogoPolylineOptions colorValues(List<Integer> colors) {
        this.colors = colors;
        return this;
    }

    public MogoPolylineOptions openBright(boolean bright) {
        this.bright = bright;
        return this;
    }

    public MogoPolylineOptions brightColor(int color) {
        brightColor = color;
        return this;
    }

    public MogoPolylineOptions brightSpeed(float speed) {
        brightSpeed = speed;
        return this;
    }

    public List<MogoLatLng> getPoints() {
        return points;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public boolean isOpenBright() {
        return bright;
    }
}
