// Stand-in for the launcher's car series check (system property mogo.car.series).
package com.pridator.module.common.utils;

public class CarSeries {
    public static boolean isF8xxSeries() {
        return System.getProperty("mogo.car.series", "").startsWith("F8");
    }
}
