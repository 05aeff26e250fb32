// Stand-in for the launcher's location hub: keeps listeners by tag, delivers locations to them
// and keeps the last one.
package com.pridator.eagle.core.function.call.map;

import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.api.map.listener.IMoGoMapLocationListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallerMapLocationListenerManager {
    public static final CallerMapLocationListenerManager INSTANCE = new CallerMapLocationListenerManager();

    private final Map<String, IMoGoMapLocationListener> listeners = new ConcurrentHashMap<>();
    private volatile MogoLocation currentLocation;

    private CallerMapLocationListenerManager() {
    }

    // The launcher's flag is not used by this stand-in.
    public void addListener(String tag, IMoGoMapLocationListener listener, boolean flag) {
        listeners.put(tag, listener);
    }

    public void onLocationChanged(MogoLocation location, int sourceType, boolean isCorrect) {
        currentLocation = location;
        for (IMoGoMapLocationListener l : listeners.values()) {
            l.onLocationChanged(location, sourceType, isCorrect);
        }
    }

    public MogoLocation getCurrentLocation() {
        return currentLocation;
    }

    public IMoGoMapLocationListener getListener(String tag) {
        return listeners.get(tag);
    }
}
