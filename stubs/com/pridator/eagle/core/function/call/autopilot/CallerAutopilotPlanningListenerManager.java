// Stand-in for the launcher's autopilot planning hub: keeps listeners by tag and delivers
// trajectories to them.
package com.pridator.eagle.core.function.call.autopilot;

import com.pridator.eagle.core.function.api.autopilot.IMoGoAutopilotPlanningListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mogo.telematics.pad.MessagePad;

public class CallerAutopilotPlanningListenerManager {
    public static final CallerAutopilotPlanningListenerManager INSTANCE = new CallerAutopilotPlanningListenerManager();

    private final Map<String, IMoGoAutopilotPlanningListener> listeners = new ConcurrentHashMap<>();

    private CallerAutopilotPlanningListenerManager() {
    }

    public void addListener(String tag, IMoGoAutopilotPlanningListener listener) {
        listeners.put(tag, listener);
    }

    public void onAutopilotTrajectory(List<MessagePad.TrajectoryPoint> items) {
        for (IMoGoAutopilotPlanningListener l : listeners.values()) {
            l.onAutopilotTrajectory(items);
        }
    }

    public IMoGoAutopilotPlanningListener getListener(String tag) {
        return listeners.get(tag);
    }
}
