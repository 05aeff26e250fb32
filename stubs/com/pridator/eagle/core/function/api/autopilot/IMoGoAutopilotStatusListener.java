// Stand-in for the launcher's autopilot status callback.
package com.pridator.eagle.core.function.api.autopilot;

import com.pridator.eagle.core.data.autopilot.AutopilotStatusInfo;

import mogo.telematics.pad.MessagePad;
import mogo_msg.MogoReportMsg;
import system_master.SystemStatusInfo;

public interface IMoGoAutopilotStatusListener {
    void onAutopilotStatusResponse(AutopilotStatusInfo autoPilotStatusInfo);

    void onAutopilotStatusRespByQuery(SystemStatusInfo.StatusInfo statusInfo);

    void onAutopilotArriveAtStation(MessagePad.ArrivalNotification arrivalNotification);

    void onAutopilotSNRequest();

    void onAutopilotGuardian(MogoReportMsg.MogoReportMessage guardianInfo);

    void onAutopilotIpcConnectStatusChanged(int type, String reason);
}
