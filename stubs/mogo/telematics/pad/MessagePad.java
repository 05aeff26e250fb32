// Stand-in for the autopilot's protobuf messages (MessagePad): plain classes.
package mogo.telematics.pad;

public final class MessagePad {
    private MessagePad() {
    }

    public static class TrajectoryPoint {
        private final double latitude, longitude, velocity, acceleration;

        public TrajectoryPoint(double latitude, double longitude, double velocity, double acceleration) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.velocity = velocity;
            this.acceleration = acceleration;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getVelocity() {
            return velocity;
        }

        public double getAcceleration() {
            return acceleration;
        }
    }

    public static class GlobalPathResp {
    }

    public static class ArrivalNotification {
    }
}
