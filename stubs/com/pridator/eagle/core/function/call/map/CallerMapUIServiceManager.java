// Stand-in for the launcher's map UI service: hands out geo search clients.
package com.pridator.eagle.core.function.call.map;

import android.content.Context;

import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.geo.MogoGeoSearch;

public class CallerMapUIServiceManager {
    public static final CallerMapUIServiceManager INSTANCE = new CallerMapUIServiceManager();

    private CallerMapUIServiceManager() {
    }

    public IMogoGeoSearch getGeoSearch(Context context) {
        return new MogoGeoSearch(context);
    }
}
