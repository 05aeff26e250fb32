// Stand-in for the launcher's autopilot status hub: keeps listeners by tag, delivers status and
// arrivals to them, and keeps the car's last WGS84 position.
package com.pridator.eagle.core.function.call.autopilot;

import com.pridator.eagle.core.data.autopilot.AutopilotStatusInfo;
import com.pridator.eagle.core.function.api.autopilot.IMoGoAutopilotStatusListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mogo.telematics.pad.MessagePad;

public class CallerAutoPilotStatusListenerManager {
    public static final CallerAutoPilotStatusListenerManager INSTANCE = new CallerAutoPilotStatusListenerManager();

    private final Map<String, IMoGoAutopilotStatusListener> listeners = new ConcurrentHashMap<>();
    private volatile double curWgs84Lat;
    private volatile double curWgs84Lon;

    private CallerAutoPilotStatusListenerManager() {
    }

    public void addListener(String tag, IMoGoAutopilotStatusListener listener) {
        listeners.put(tag, listener);
    }

    public void onAutopilotStatusResponse(AutopilotStatusInfo info) {
        for (IMoGoAutopilotStatusListener l : listeners.values()) {
            l.onAutopilotStatusResponse(info);
        }
    }

    public void onAutopilotArriveAtStation(MessagePad.ArrivalNotification notification) {
        for (IMoGoAutopilotStatusListener l : listeners.values()) {
            l.onAutopilotArriveAtStation(notification);
        }
    }

    public void onCarPosition(double lat, double lon) {
        curWgs84Lat = lat;
        curWgs84Lon = lon;
    }

    public double getCurWgs84Lat() {
        return curWgs84Lat;
    }

    public double getCurWgs84Lon() {
        return curWgs84Lon;
    }

    public IMoGoAutopilotStatusListener getListener(String tag) {
        return listeners.get(tag);
    }
}
