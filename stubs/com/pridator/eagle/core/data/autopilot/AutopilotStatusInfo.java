// Stand-in for the autopilot's status report: the pilot mode (1 = autopilot driving).
package com.pridator.eagle.core.data.autopilot;

public class AutopilotStatusInfo {
    private final int pilotmode;

    public AutopilotStatusInfo(int pilotmode) {
        this.pilotmode = pilotmode;
    }

    public int getPilotmode() {
        return pilotmode;
    }
}
