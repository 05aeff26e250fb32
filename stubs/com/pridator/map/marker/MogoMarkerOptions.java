// Stand-in for the launcher map's marker options: a chained builder that keeps what it is given.
package com.pridator.map.marker;

import android.graphics.Bitmap;

import com.pridator.eagle.core.data.map.MogoLatLng;

public class MogoMarkerOptions {
    private Bitmap icon;
    private MogoLatLng position;
    private String owner;
    private Object object;
    private boolean autoManager = true, mode3D, gps, controlAngle;
    private float anchorU = 0.5f, anchorV = 1f, rotate;
    private int icon3DRes, zIndex;

    public MogoMarkerOptions icon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public MogoMarkerOptions position(MogoLatLng position) {
        this.position = position;
        return this;
    }

    public MogoMarkerOptions owner(String owner) {
        this.owner = owner;
        return this;
    }

    public MogoMarkerOptions object(Object object) {
        this.object = object;
        return this;
    }

    public MogoMarkerOptions autoManager(boolean autoManager) {
        this.autoManager = autoManager;
        return this;
    }

    public MogoMarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MogoMarkerOptions set3DMode(boolean mode3D) {
        this.mode3D = mode3D;
        return this;
    }

    public MogoMarkerOptions gps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public MogoMarkerOptions controlAngle(boolean controlAngle) {
        this.controlAngle = controlAngle;
        return this;
    }

    public MogoMarkerOptions icon3DRes(int res) {
        icon3DRes = res;
        return this;
    }

    public MogoMarkerOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    public MogoMarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public MogoLatLng getPosition() {
        return position;
    }

    public String getOwner() {
        return owner;
    }

    public Object getObject() {
        return object;
    }

    public int getIcon3DRes() {
        return icon3DRes;
    }

    public int getZIndex() {
        return zIndex;
    }
}
