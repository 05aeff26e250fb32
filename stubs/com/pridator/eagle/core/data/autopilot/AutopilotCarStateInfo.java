// Stand-in for the autopilot's car state record (as read by Gson from recorded JSON).
package com.pridator.eagle.core.data.autopilot;

public class AutopilotCarStateInfo {
    private Values values;

    public Values getValues() {
        return values;
    }

    public static class Values {
        private Double lon, lat, alt, gnss_speed, heading, acceleration, yaw_rate;
        private String satelliteTime;

        public Double getLon() {
            return lon;
        }

        public Double getLat() {
            return lat;
        }

        public Double getAlt() {
            return alt;
        }

        public Double getGnss_speed() {
            return gnss_speed;
        }

        public String getSatelliteTime() {
            return satelliteTime;
        }

        public Double getHeading() {
            return heading;
        }

        public Double getAcceleration() {
            return acceleration;
        }

        public Double getYaw_rate() {
            return yaw_rate;
        }
    }
}
