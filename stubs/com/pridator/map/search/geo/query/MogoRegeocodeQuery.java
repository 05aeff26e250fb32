// Stand-in for the launcher map's reverse-geocode query.
package com.pridator.map.search.geo.query;

import com.pridator.eagle.core.data.map.MogoLatLng;

public class MogoRegeocodeQuery {
    private String latlngType;
    private MogoLatLng point;
    private float radius;

    public void setLatlngType(String latlngType) {
        this.latlngType = latlngType;
    }

    public String getLatlngType() {
        return latlngType;
    }

    public void setPoint(MogoLatLng point) {
        this.point = point;
    }

    public MogoLatLng getPoint() {
        return point;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
