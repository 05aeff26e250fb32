// Stand-in for the autopilot's protobuf system status message (SystemStatusInfo): a plain class.
package system_master;

public final class SystemStatusInfo {
    private SystemStatusInfo() {
    }

    public static class StatusInfo {
    }
}
