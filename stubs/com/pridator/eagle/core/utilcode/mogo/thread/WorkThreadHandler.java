// Stand-in for the launcher's work thread: one shared handler on a background looper, and
// started handler threads on demand.
package com.pridator.eagle.core.utilcode.mogo.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class WorkThreadHandler extends Handler {
    private static WorkThreadHandler sInstance;

    private WorkThreadHandler(Looper looper) {
        super(looper);
    }

    public static synchronized WorkThreadHandler getInstance() {
        if (sInstance == null) {
            sInstance = new WorkThreadHandler(newInstance("work-thread").getLooper());
        }
        return sInstance;
    }

    public static HandlerThread newInstance(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
