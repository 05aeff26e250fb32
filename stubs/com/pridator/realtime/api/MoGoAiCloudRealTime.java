// Stand-in for the cloud real-time coordinate upload (its server can't be had): keeps its
// running state and app id.
package com.pridator.realtime.api;

import android.content.Context;

public class MoGoAiCloudRealTime {

    private static boolean sRunning;
    private static String sAppId;

    public static synchronized void startRealTime(Context context, String appId) {
        sAppId = appId;
        sRunning = true;
    }

    public static synchronized void stopRealTime() {
        sRunning = false;
    }

    public static synchronized boolean isRunning() {
        return sRunning;
    }

    public static synchronized String getAppId() {
        return sAppId;
    }
}
