// Stand-in for the launcher's driving-direction helper: angle between heading and a point.
package com.pridator.module.common.utils;

public class DrivingDirectionUtils {
    /**
     * Angle (0..180 degrees) between the car's heading (degrees clockwise from north) and the
     * initial great-circle bearing from the car to the point.
     */
    public static long getDegreeOfCar2Poi2(double carLon, double carLat, double poiLon, double poiLat,
                                           double carHeading) {
        double p1 = Math.toRadians(carLat), p2 = Math.toRadians(poiLat);
        double dl = Math.toRadians(poiLon - carLon);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        double bearing = Math.toDegrees(Math.atan2(y, x));
        double diff = Math.abs(bearing - carHeading) % 360;
        return Math.round(diff > 180 ? 360 - diff : diff);
    }
}
