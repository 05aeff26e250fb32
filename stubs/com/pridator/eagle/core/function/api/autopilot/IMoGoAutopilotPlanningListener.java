// Stand-in for the launcher's autopilot planning callback.
package com.pridator.eagle.core.function.api.autopilot;

import java.util.List;

import mogo.telematics.pad.MessagePad;

public interface IMoGoAutopilotPlanningListener {
    void onAutopilotTrajectory(List<MessagePad.TrajectoryPoint> items);

    void onAutopilotRotting(MessagePad.GlobalPathResp globalPathResp);
}
