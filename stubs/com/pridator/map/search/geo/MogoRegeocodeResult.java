// Stand-in for the launcher map's reverse-geocode result: holds the queried point.
package com.pridator.map.search.geo;

import com.pridator.eagle.core.data.map.MogoLatLng;

public class MogoRegeocodeResult {
    private final MogoLatLng point;

    public MogoRegeocodeResult(MogoLatLng point) {
        this.point = point;
    }

    public MogoLatLng getPoint() {
        return point;
    }
}
