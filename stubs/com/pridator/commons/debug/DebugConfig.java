// Stand-in for the launcher's debug/build configuration: system properties and static fields.
package com.pridator.commons.debug;

public class DebugConfig {

    private static final String SOCKET_APP_ID = "mogo-module-service";
    private static boolean sRequestOnlineCarData = false;
    private static boolean sUseAdasRecognize = false;
    private static int sCarMachineType = 0;

    public static boolean isDebug() {
        return Boolean.getBoolean("mogo.debug");
    }

    public static boolean isRequestOnlineCarData() {
        return sRequestOnlineCarData;
    }

    public static void setRequestOnlineCarData(boolean request) {
        sRequestOnlineCarData = request;
    }

    public static boolean isUseAdasRecognize() {
        return sUseAdasRecognize;
    }

    public static void setUseAdasRecognize(boolean use) {
        sUseAdasRecognize = use;
    }

    public static boolean isNeedUploadCoordinatesDurationInTime() {
        return Boolean.getBoolean("mogo.realtime.upload");
    }

    public static String getSocketAppId() {
        return SOCKET_APP_ID;
    }

    public static int getCarMachineType() {
        return sCarMachineType;
    }
}
