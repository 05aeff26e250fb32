// Stand-in for the launcher's map UI controller: keeps centre, flags, renders, last location,
// visual angle and UI mode, and tells its map listeners when the mode changes.
package com.pridator.map;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.uicontroller.EnumMapUI;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MogoMapUIController {
    public enum MapVisualAngle {
        NORMAL, LONG_SIGHT;

        public boolean isLongSight() {
            return this == LONG_SIGHT;
        }
    }

    private static final MogoMapUIController INSTANCE = new MogoMapUIController();
    private final List<IMogoMapListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile MogoLatLng mCenter;
    private volatile boolean mShowMyLocation, mRtkEnable = true;
    private volatile int mRenderCount;
    private volatile JSONObject mLastLocation;
    private volatile MapVisualAngle mAngle = MapVisualAngle.NORMAL;
    private EnumMapUI mMapUI = EnumMapUI.MAP_STYLE_DAY;

    public static MogoMapUIController getInstance() {
        return INSTANCE;
    }

    public void moveToCenter(MogoLatLng center) {
        moveToCenter(center, false);
    }

    public void moveToCenter(MogoLatLng center, boolean animate) {
        mCenter = center;
    }

    public MogoLatLng getCenter() {
        return mCenter;
    }

    public MogoLatLng getWindowCenterLocation() {
        MogoLatLng c = mCenter;
        return c != null ? c : new MogoLatLng(39.908823, 116.397470);
    }

    public void showMyLocation(boolean show) {
        mShowMyLocation = show;
    }

    public boolean isShowMyLocation() {
        return mShowMyLocation;
    }

    public void rtkEnable(boolean enable) {
        mRtkEnable = enable;
    }

    public boolean isRtkEnable() {
        return mRtkEnable;
    }

    public synchronized void forceRender() {
        mRenderCount++;
    }

    public int getRenderCount() {
        return mRenderCount;
    }

    public void syncLocation2Map(JSONObject location) {
        mLastLocation = location;
    }

    public JSONObject getLastLocation() {
        return mLastLocation;
    }

    public MapVisualAngle getCurrentMapVisualAngle() {
        return mAngle;
    }

    public void setMapVisualAngle(MapVisualAngle angle) {
        mAngle = angle;
    }

    public void addMapListener(IMogoMapListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setMapUI(EnumMapUI ui) {
        synchronized (this) {
            if (ui == mMapUI) {
                return;
            }
            mMapUI = ui;
        }
        for (IMogoMapListener l : mListeners) {
            l.onMapModeChanged(ui);
        }
    }

    public synchronized EnumMapUI getMapUI() {
        return mMapUI;
    }
}
