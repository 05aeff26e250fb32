// Stand-in for the launcher map's polyline.
package com.pridator.map.overlay;

import com.pridator.eagle.core.data.map.MogoLatLng;

import java.util.List;

public interface IMogoPolyline {
    void remove();

    boolean isDestroyed();

    boolean isVisible();

    void setVisible(boolean visible);

    void setOption(MogoPolylineOptions options);

    List<MogoLatLng> getPoints();

    List<Integer> getColors();

    boolean isBright();
}
