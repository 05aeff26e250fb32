// Stand-in for the launcher map's geo search listener.
package com.pridator.map.search.geo;

public interface IMogoGeoSearchListener {
    void onRegeocodeSearched(MogoRegeocodeResult result);

    void onGeocodeSearched(MogoGeocodeResult result);
}
