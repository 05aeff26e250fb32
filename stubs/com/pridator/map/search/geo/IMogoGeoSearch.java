// Stand-in for the launcher map's geo search.
package com.pridator.map.search.geo;

import com.pridator.map.search.geo.query.MogoRegeocodeQuery;

public interface IMogoGeoSearch {
    void setGeoSearchListener(IMogoGeoSearchListener listener);

    void getFromLocationAsyn(MogoRegeocodeQuery query);
}
