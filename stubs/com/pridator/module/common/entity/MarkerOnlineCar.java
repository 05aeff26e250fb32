// Stand-in for the launcher's online-car entity.
package com.pridator.module.common.entity;

public class MarkerOnlineCar {
    public String sn;
    public double lat;
    public double lon;
    public CarInfo carInfo;

    public String getSn() {
        return sn;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public static class CarInfo {
        public int vehicleType;

        public int getVehicleType() {
            return vehicleType;
        }
    }
}
