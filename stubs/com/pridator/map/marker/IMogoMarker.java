// Stand-in for the launcher map's marker (implemented by MogoMarkerManager).
package com.pridator.map.marker;

import android.graphics.Bitmap;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.IDestroyable;

import java.util.List;

public interface IMogoMarker extends IDestroyable {
    String getOwner();

    Object getObject();

    MogoMarkerOptions getMogoMarkerOptions();

    void setIcon(Bitmap icon);

    Bitmap getIcon();

    void showInfoWindow();

    void hideInfoWindow();

    boolean isInfoWindowShown();

    int getInfoWindowShowCount();

    void setToTop();

    boolean isOnTop();

    MogoLatLng getPosition();

    boolean isDestroyed();

    void startSmooth(List<MogoLatLng> path, int durationSeconds);

    void startSmoothInMs(List<MogoLatLng> path, long durationMs);

    List<MogoLatLng> getSmoothPath();

    long getSmoothDurationMs();

    void setOnMarkerClickListener(IMogoMarkerClickListener listener);

    /** Clicks the marker the way the map would: tells its click listener. */
    boolean click();
}
