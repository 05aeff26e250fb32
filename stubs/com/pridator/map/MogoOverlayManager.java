// Stand-in for the launcher's map overlay manager: keeps polylines, each with a copy of its
// points and colours (callers reuse their lists and points).
package com.pridator.map;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.overlay.IMogoOverlayManager;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MogoOverlayManager implements IMogoOverlayManager {
    private static final MogoOverlayManager INSTANCE = new MogoOverlayManager();
    private final List<IMogoPolyline> mPolylines = new CopyOnWriteArrayList<>();

    public static IMogoOverlayManager getInstance() {
        return INSTANCE;
    }

    @Override
    public IMogoPolyline addPolyline(MogoPolylineOptions options) {
        Polyline line = new Polyline();
        line.setOption(options);
        mPolylines.add(line);
        return line;
    }

    @Override
    public List<IMogoPolyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    private final class Polyline implements IMogoPolyline {
        volatile boolean destroyed, visible = true, bright;
        volatile List<MogoLatLng> points = new ArrayList<>();
        volatile List<Integer> colors = new ArrayList<>();

        @Override
        public void remove() {
            destroyed = true;
            mPolylines.remove(this);
        }

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        @Override
        public void setOption(MogoPolylineOptions options) {
            List<MogoLatLng> copy = new ArrayList<>();
            if (options.getPoints() != null) {
                for (MogoLatLng p : options.getPoints()) {
                    MogoLatLng c = new MogoLatLng(p.lat, p.lon);
                    c.acc = p.acc;
                    c.speed = p.speed;
                    copy.add(c);
                }
            }
            points = copy;
            colors = options.getColors() == null ? new ArrayList<>() : new ArrayList<>(options.getColors());
            bright = options.isOpenBright();
        }

        @Override
        public List<MogoLatLng> getPoints() {
            return points;
        }

        @Override
        public List<Integer> getColors() {
            return colors;
        }

        @Override
        public boolean isBright() {
            return bright;
        }
    }
}
