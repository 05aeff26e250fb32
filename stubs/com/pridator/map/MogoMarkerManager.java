// Stand-in for the launcher's map marker manager: keeps markers by owner.
package com.pridator.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MogoMarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MogoMarkerManager {
    private static MogoMarkerManager sInstance;
    private final Map<String, List<IMogoMarker>> mMarkers = new HashMap<>();

    private MogoMarkerManager() {
    }

    public static synchronized MogoMarkerManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MogoMarkerManager();
        }
        return sInstance;
    }

    public synchronized IMogoMarker addMarker(String owner, MogoMarkerOptions options) {
        Marker marker = new Marker(owner, options);
        mMarkers.computeIfAbsent(owner, k -> new ArrayList<>()).add(marker);
        return marker;
    }

    public synchronized void removeMarkers() {
        for (String owner : new ArrayList<>(mMarkers.keySet())) {
            removeMarkers(owner);
        }
    }

    public synchronized void removeMarkers(String owner) {
        List<IMogoMarker> list = mMarkers.remove(owner);
        if (list != null) {
            for (IMogoMarker m : list) {
                ((Marker) m).destroyed = true;
            }
        }
    }

    public synchronized List<IMogoMarker> getMarkers(String owner) {
        List<IMogoMarker> list = mMarkers.get(owner);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private synchronized void remove(Marker marker) {
        List<IMogoMarker> list = mMarkers.get(marker.owner);
        if (list != null && list.remove(marker) && list.isEmpty()) {
            mMarkers.remove(marker.owner);
        }
    }

    private final class Marker implements IMogoMarker {
        final String owner;
        final MogoMarkerOptions options;
        volatile Bitmap icon;
        volatile MogoLatLng position;
        volatile boolean onTop, infoShown, destroyed;
        volatile int infoShows;
        volatile List<MogoLatLng> smoothPath;
        volatile long smoothMs;
        volatile IMogoMarkerClickListener listener;

        Marker(String owner, MogoMarkerOptions options) {
            this.owner = owner;
            this.options = options;
            icon = options.getIcon();
            position = options.getPosition();
        }

        @Override
        public String getOwner() {
            return owner;
        }

        @Override
        public Object getObject() {
            return options.getObject();
        }

        @Override
        public MogoMarkerOptions getMogoMarkerOptions() {
            return options;
        }

        @Override
        public void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        @Override
        public Bitmap getIcon() {
            return icon;
        }

        @Override
        public void showInfoWindow() {
            infoShown = true;
            infoShows++;
        }

        @Override
        public void hideInfoWindow() {
            infoShown = false;
        }

        @Override
        public boolean isInfoWindowShown() {
            return infoShown;
        }

        @Override
        public int getInfoWindowShowCount() {
            return infoShows;
        }

        @Override
        public void setToTop() {
            onTop = true;
        }

        @Override
        public boolean isOnTop() {
            return onTop;
        }

        @Override
        public MogoLatLng getPosition() {
            return position;
        }

        @Override
        public void destroy() {
            destroyed = true;
            remove(this);
        }

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }

        @Override
        public void startSmooth(List<MogoLatLng> path, int durationSeconds) {
            startSmoothInMs(path, durationSeconds * 1000L);
        }

        @Override
        public void startSmoothInMs(List<MogoLatLng> path, long durationMs) {
            smoothPath = new ArrayList<>(path);
            smoothMs = durationMs;
            if (!path.isEmpty()) {
                position = path.get(path.size() - 1);
            }
        }

        @Override
        public List<MogoLatLng> getSmoothPath() {
            return smoothPath;
        }

        @Override
        public long getSmoothDurationMs() {
            return smoothMs;
        }

        @Override
        public void setOnMarkerClickListener(IMogoMarkerClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean click() {
            IMogoMarkerClickListener l = listener;
            return l != null && l.onMarkerClicked(this);
        }
    }
}
