// Stand-in for the launcher map's geo search: answers its listener, on the main thread, with a
// reverse-geocode result for the query's point.
package com.pridator.map.search.geo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridator.map.search.geo.query.MogoRegeocodeQuery;

public class MogoGeoSearch implements IMogoGeoSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile IMogoGeoSearchListener mListener;

    public MogoGeoSearch(Context context) {
    }

    @Override
    public void setGeoSearchListener(IMogoGeoSearchListener listener) {
        mListener = listener;
    }

    @Override
    public void getFromLocationAsyn(MogoRegeocodeQuery query) {
        mHandler.post(() -> {
            IMogoGeoSearchListener l = mListener;
            if (l != null) {
                l.onRegeocodeSearched(new MogoRegeocodeResult(query.getPoint()));
            }
        });
    }
}
