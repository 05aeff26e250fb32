// Stand-in for the autopilot's protobuf report message (MogoReportMsg): a plain class.
package mogo_msg;

public final class MogoReportMsg {
    private MogoReportMsg() {
    }

    public static class MogoReportMessage {
    }
}
