// Stand-in for the launcher map's overlay manager.
package com.pridator.map.overlay;

import java.util.List;

public interface IMogoOverlayManager {
    IMogoPolyline addPolyline(MogoPolylineOptions options);

    /** Read-back: the polylines on the map (removed ones leave). */
    List<IMogoPolyline> getPolylines();
}
